package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/**
 * Stand-in for the WeChat OpenSDK's request base. A request travels in an intent's extras, as
 * WeChat would send it: toBundle writes it, fromBundle reads it back.
 */
public abstract class BaseReq {
    public static final String KEY_TYPE = "wx_req_type";
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putString("wx_req_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString("wx_req_transaction");
    }
}
