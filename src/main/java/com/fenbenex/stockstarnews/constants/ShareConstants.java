/*
 * App id and key strings kept as compile-time constants in one class.
 */
package com.fenbenex.stockstarnews.constants;

public class ShareConstants {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String SINA_WEIBO_APP_KEY = "YOUR_SINA_WEIBO_APP_KEY";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
}
