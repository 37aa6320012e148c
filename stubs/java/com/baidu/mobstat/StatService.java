// Stand-in for the Baidu mobile statistics SDK (not served by any registry here; nothing is reported): keeps what it was told.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static String appChannel;
    public static boolean saveChannel;

    public static void setAppChannel(Context context, String channel, boolean saveChannelWithCode) {
        appChannel = channel;
        saveChannel = saveChannelWithCode;
    }
}
