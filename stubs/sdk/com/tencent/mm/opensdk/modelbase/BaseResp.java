package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/**
 * Stand-in for the WeChat OpenSDK's response base. A response travels in an intent's extras, as
 * WeChat would send it: toBundle writes it, fromBundle reads it back.
 */
public abstract class BaseResp {
    public static final String KEY_TYPE = "wx_resp_type";
    public int errCode;
    public String transaction;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
    }

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt("wx_resp_errcode", errCode);
        bundle.putString("wx_resp_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wx_resp_errcode");
        transaction = bundle.getString("wx_resp_transaction");
    }
}
