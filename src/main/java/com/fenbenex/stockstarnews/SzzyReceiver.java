/*
 * Receives the push library's broadcasts, logs each action together with a dump of its extras, and
 * acts only when the user opens a notification. That path parses the notification's JSON extra and
 * branches on its category field. Depending on the category, it opens NewsDetailActivity with the
 * news id, launches a WeChat mini program, or sends an ACTION_VIEW intent for a URL. The
 * NotificationManager and LocalBroadcastManager are fetched on the first broadcast and cached on
 * the receiver instance.
 */
package com.fenbenex.stockstarnews;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.fenbenex.stockstarnews.activity.NewsDetailActivity;
import com.fenbenex.stockstarnews.log.Logger;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SzzyReceiver extends BroadcastReceiver {
    private static final String TAG = "SzzyReceiver";

    private NotificationManager nm;
    private LocalBroadcastManager broadcastManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (null == broadcastManager) {
            broadcastManager = LocalBroadcastManager.getInstance(context);
        }

        Bundle bundle = intent.getExtras();
        // printBundle runs on every broadcast before the action is checked, so extras are logged
        // even for unhandled actions.
        Logger.debug(TAG, "onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Actions are compared as literal strings. Registration and custom-message actions are
        // only logged; received notifications go to receivingNotification, and opened ones go to
        // openNotification.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.debug(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.debug(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.debug(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.debug(TAG, "用户点击打开了通知");
            openNotification(context, bundle);

        } else {
            Logger.debug(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    //接收通知
    private void receivingNotification(Context context, Bundle bundle) {

    }

    //打开通知
    private void openNotification(Context context, Bundle bundle) {
        // category starts at 0, which matches none of the branches below, so a missing category or
        // an unparsable extra opens nothing.
        int category = 0;
        String news_id = null,ad_url = null,mpid = null,mpath = null;

        String extra = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject json = new JSONObject(extra);
            // optInt and optString do not throw for missing keys. A missing category becomes 0 and
            // a missing string becomes "", so news_id can end up empty rather than null.
            category = json.optInt("category");
            json.optInt("cid");

            news_id = json.optString("nid");

            mpid = json.optString("mpid");
            mpath = json.optString("mpath");

            ad_url = json.optString("ad_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Example: an extra of {"category":1,"nid":"123"} starts NewsDetailActivity with news_id
        // "123". FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity.
        if (category == 1){ //新闻分类
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("news_id",news_id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if (category == 2){ //小程序
            // Category 2 builds a launch request from mpid and mpath and sends it through a WeChat
            // API object created for this call.
            IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req ();
            req.userName = mpid; // 填小程序原始id
            req.path = mpath;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0;// 正式版
            api.sendReq(req);
        }else if (category == 3){ //广告
            // Category 3 hands ad_url to whatever app handles ACTION_VIEW for that Uri, again from
            // a new task.
            Intent intent = new Intent();
            intent.setData(Uri.parse(ad_url));//Url 就是你要打开的网址
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent); //启动浏览器
        }
    }

    //打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra, each starting with a newline. The getter is chosen by key:
        // the notification id is read as an int, the connection flag as a boolean, and every other
        // key as a String.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string is skipped. Otherwise each JSON field is appended on its
                // own line under the EXTRA key, and a parse failure is logged and leaves that key
                // out.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String subkey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + subkey + " - " + json.optString(subkey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
