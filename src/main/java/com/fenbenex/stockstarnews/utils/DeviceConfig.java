/*
 * Checks whether a package is installed by asking PackageManager for its package info.
 */
package com.fenbenex.stockstarnews.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备配置信息
 */
public class DeviceConfig {

    /**
     * 判断应用是否已安装.
     *
     * @param context     上下文对象
     * @param packageName 包名
     * @return true 已安装, 否则false
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        // A NameNotFoundException means the package is absent, so installed stays false. A
        // successful lookup gives true, and a null context gives false earlier.
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return installed;
    }
}
