/*
 * Normalises an image URL so that both null and an empty string come back as null for Picasso
 * loads.
 */
package com.fenbenex.stockstarnews.utils;

import android.text.TextUtils;

/**
 * Picasso工具类
 *
 */
public class PicassoHelper {

    /**
     * 解析Url，将null或""转换为null
     *
     * @param url 链接图片url
     * @return
     */
    public static String parseUrl(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        return url;
    }

}
