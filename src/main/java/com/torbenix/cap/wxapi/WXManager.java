/*
 * Holds one process-wide IWXAPI created by InitApi with the app id; GetWxApi returns null until
 * InitApi has run.
 */
package com.torbenix.cap.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXManager {
    /**
     * Wexin AIP Singleton
     **/
    private static IWXAPI api;

    public static IWXAPI GetWxApi()
    {
        return api;
    }

    public static void InitApi(Context context)
    {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }


}
