package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.LaunchFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WeChat OpenSDK's factory (WeChat is the sign-in, share and pay service and
 * can't run here). The API it makes keeps each request it sends in SENT, where whoever plays
 * WeChat reads it, and reads WeChat's answers from the intent extras that BaseResp.toBundle and
 * BaseReq.toBundle write.
 */
public class WXAPIFactory {
    public static final List<BaseReq> SENT = new ArrayList<>();

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                synchronized (SENT) {
                    SENT.add(req);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    return false;
                }
                BaseResp resp = null;
                switch (extras.getInt(BaseResp.KEY_TYPE)) {
                    case SendAuth.TYPE:
                        resp = new SendAuth.Resp();
                        break;
                    case SendMessageToWX.TYPE:
                        resp = new SendMessageToWX.Resp();
                        break;
                }
                if (resp != null) {
                    resp.fromBundle(extras);
                    handler.onResp(resp);
                    return true;
                }
                if (extras.getInt(BaseReq.KEY_TYPE) == LaunchFromWX.TYPE) {
                    BaseReq req = new LaunchFromWX.Req();
                    req.fromBundle(extras);
                    handler.onReq(req);
                    return true;
                }
                return false;
            }
        };
    }
}
