package com.fenbenex.stockstarnews.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenbenex.stockstarnews.MyApplication;

import java.util.HashMap;

/**
 * 构造HttpRequest参数
 *
 */
public class ParamMap extends HashMap<String, String> {

    //添加传参的键值对
    public ParamMap add(String key, String value) {
        // Returns this so calls can be chained; a repeated key overwrites the earlier value.
        put(key, value);
        return this;
    }

    //添加参数 source，对应值为3
    public ParamMap addSource() {
        put("source", "3");
        return this;
    }

    //添加用户ip地址clientip
    public ParamMap addIp() {
        SharedPreferences settings = MyApplication.getInstance().getSharedPreferences(
                "privacy",
                Context.MODE_PRIVATE);
        // The device IP is read only when a privacy_version is stored (the privacy dialog stores it
        // as a string in the "privacy" file); otherwise a fixed clientip is sent. An empty device
        // IP leaves the key unset.
        boolean hasPrivacyVersion= !TextUtils.isEmpty(settings.getString("privacy_version", ""));
        if (hasPrivacyVersion) {
            String clientip = NetUtil.getPhoneIp();
            if (!TextUtils.isEmpty(clientip)) {
                put("clientip", clientip);
            }
        } else {
            put("clientip", "1.1.1.1");
        }
        return this;
    }

}
