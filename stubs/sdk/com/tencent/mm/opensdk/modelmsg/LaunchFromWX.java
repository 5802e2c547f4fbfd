package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Stand-in for the WeChat OpenSDK's request by which WeChat launches the app, type 6. */
public class LaunchFromWX {
    public static final int TYPE = 6;

    public static class Req extends BaseReq {
        @Override
        public int getType() {
            return TYPE;
        }
    }
}
