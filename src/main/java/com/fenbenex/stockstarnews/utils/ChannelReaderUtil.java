package com.fenbenex.stockstarnews.utils;

import android.content.Context;

import com.fenbenex.stockstarnews.MyApplication;

/**
 * The channel MyApplication read from the manifest meta-data BaiduMobAd_CHANNEL.
 */
public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return ((MyApplication) context.getApplicationContext()).getChannelName();
    }
}
