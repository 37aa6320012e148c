// Stand-in for the WeChat open SDK's factory (not served by any registry here; no WeChat is installed): keeps what it was told.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public class WXAPIFactory {
    public static String appId;
    public static WXLaunchMiniProgram.Req lastReq;

    /** The API keeps the last request and answers false: WeChat is not there to take it. */
    public static IWXAPI createWXAPI(Context context, String appId) {
        WXAPIFactory.appId = appId;
        return new IWXAPI() {
            @Override
            public boolean sendReq(WXLaunchMiniProgram.Req req) {
                lastReq = req;
                return false;
            }
        };
    }
}
