/*
 * Checks how RequestCallback routes an HttpResult or an error onto its callbacks. It subscribes a
 * logging callback to Observable.just or Observable.error and compares the logged order of calls.
 */
package com.fenbenex.stockstarnews.entry;

import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;

public class RequestCallbackTest {
    /**
     * No scheduler is involved, so both sources emit during subscribe and the log is complete when
     * returned; the expected logs hold no "start", so this path does not reach onRequestStart.
     */
    private static List<String> route(Observable<HttpResult<String>> o) {
        List<String> log = new ArrayList<>();
        o.subscribe(new RequestCallback<String>() {
            public void onRequestStart() { log.add("start"); }
            public void onRequestEnd() { log.add("end"); }
            public void onSuccess(HttpResult<String> r) { log.add("success " + r.getData()); }
            public void onFailure(int code, String msg, Throwable e) { log.add("failure " + code + " " + msg + " " + e); }
        });
        return log;
    }

    private static Observable<HttpResult<String>> reply(String json) {
        // The TypeToken keeps the generic type, so data is read as a String.
        return Observable.just(new Gson().fromJson(json, new TypeToken<HttpResult<String>>() {}.getType()));
    }

    // Rule: ret 0 -> onSuccess; other ret -> onFailure(ret, msg, null); an error -> onFailure(-1, null, e); end follows each
    @Test
    public void retRoutesToSuccessOrFailure() {
        assertEquals("[success ok, end]", route(reply("{\"ret\":0,\"msg\":\"\",\"data\":\"ok\"}")).toString());
        assertEquals("[failure 2 文章不存在 null, end]", route(reply("{\"ret\":2,\"msg\":\"文章不存在\",\"data\":\"x\"}")).toString());
        // The Throwable is appended through its toString, which gives the class name followed by
        // the message.
        assertEquals("[failure -1 null java.io.IOException: down, end]", route(Observable.error(new IOException("down"))).toString());
    }
}
