// Stand-in for the WeChat open SDK's API interface (not served by any registry here): only the members this app calls.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public interface IWXAPI {
    /** Returns whether WeChat took the request. */
    boolean sendReq(WXLaunchMiniProgram.Req req);
}
