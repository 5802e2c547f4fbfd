/*
 * Starts an Alipay payment on a worker thread and turns the SDK's result map into a pay code
 * broadcast to this app only. StartAlipay stores the context before the thread starts. The handler
 * later sends the broadcast with that context, so a result cannot arrive before it is set. The
 * worker thread calls payV2 and hands the map back through mHandler.
 */
package com.alipay.sdk.pay.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.torbenix.cap.pay.PayControl;

import java.util.Map;

/**
 * Runs an Alipay order and reports its result by the "myBroad" broadcast, type 2.
 */
public class AliPay {
    private Context mContext;

    /**
     * The caller's thread must have a Looper: the result comes back on it.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> result = (Map<String, String>) msg.obj;
            String resultStatus = result.get("resultStatus");
            int code;
            // Status 9000 gives success and 6001 gives cancel. Any other status, including a
            // missing one, gives fail.
            if ("9000".equals(resultStatus)) {
                code = PayControl.PAY_CODE_SUCCESS;
            } else if ("6001".equals(resultStatus)) {
                code = PayControl.PAY_CODE_CANCEL;
            } else {
                code = PayControl.PAY_CODE_FAIL;
            }
            Intent i = new Intent("myBroad");
            i.setPackage(mContext.getPackageName());
            i.putExtra("type", 2);
            i.putExtra("code", code);
            mContext.sendBroadcast(i);
        }
    };

    public void StartAlipay(Context context, final String orderStr) {
        mContext = context;
        // The context must be an Activity, since PayTask is built from it; any other context makes
        // this cast throw.
        final Activity activity = (Activity) context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderStr, true);
                mHandler.sendMessage(mHandler.obtainMessage(0, result));
            }
        }).start();
    }
}
