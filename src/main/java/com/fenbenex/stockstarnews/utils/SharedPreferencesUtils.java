/*
 * Reads and writes small values, each in its own private SharedPreferences file named by a
 * constant: the phone IP in phone_ip and an integer progress in progress; it also clears
 * user_info. Writes use commit, so they finish synchronously before the method returns.
 */
package com.fenbenex.stockstarnews.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

/**
 * 保存的资料
 */
public class SharedPreferencesUtils {

    public static final String SETTINGS = "settings";
    public static final String USERINFO = "user_info";

    public static final String PHONEIP = "phone_ip";
    public static final String PROGRESS = "progress";
    public static final String ADVERTISEMENT = "advertisement";
    public static final String PRIVACY = "privacy";

    public static String getPhoneip(Context context) {

        SharedPreferences user_info = context.getSharedPreferences(
                PHONEIP, Activity.MODE_PRIVATE);
        // Returns null when no IP has been saved.
        return user_info.getString("phone_ip", null);
    }

    public static void setPhoneip(Context context, String phoneip) {
        SharedPreferences phone_ip = context.getSharedPreferences(
                PHONEIP, Activity.MODE_PRIVATE);
        Editor edit = phone_ip.edit();
        // A null or empty IP is not written, so any previously saved value stays. commit still
        // runs, with no changes.
        if (!TextUtils.isEmpty(phoneip)) {
            edit.putString("phone_ip", phoneip);
        }
        edit.commit();

    }

    public static Integer getProgress(Context context) {
        SharedPreferences progress = context.getSharedPreferences(
                PROGRESS, Activity.MODE_PRIVATE);
        // Defaults to 1 when nothing is stored.
        return progress.getInt("progress", 1);
    }

    public static void saveProgress(Context context, int progressUrl) {
        SharedPreferences settings = context.getSharedPreferences(
                PROGRESS, Activity.MODE_PRIVATE);
        Editor edit = settings.edit();
        // -1 is treated as "no value" and skipped, so the stored progress is left unchanged and -1
        // itself can never be saved.
        if (progressUrl != -1)
            edit.putInt("progress", progressUrl);
        edit.commit();
    }


    public static void clearUserInfo(Context context) {
        SharedPreferences user_info = context.getSharedPreferences(
                USERINFO, Activity.MODE_PRIVATE);
        Editor edit = user_info.edit();
        edit.clear();
        edit.commit();
    }
}
