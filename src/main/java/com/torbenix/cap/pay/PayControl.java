/*
 * Creates a payment order on a remote server, then launches WeChat Pay or Alipay with what the
 * server returns. The Pay overloads, or a choice in the showPayDialog list, copy purchase data
 * into an OrderProperties with currency CNY. GetData posts that as JSON through OkHttp and passes
 * the reply body to CreateOrderCallBack on an OkHttp background thread. The callback parses code,
 * channel and ext, then starts Alipay with order_str or sends a WeChat PayReq built from the
 * nested prepay fields. The callback uses the static _context, so overlapping payments share the
 * context set most recently.
 */
package com.torbenix.cap.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.AliPay;
import com.torbenix.cap.wxapi.WXEntryActivity;
import com.torbenix.cap.wxapi.WXManager;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PayControl {
    public enum Channel {
        WEIXIN, ALIPAY
    }

    public static int PAY_CODE_SUCCESS = 0;// 成功
    public static int PAY_CODE_CANCEL = 1;// 取消
    public static int PAY_CODE_FAIL = 2;// 失败


    /**
     * Written by showPayDialog and both Pay overloads, and read by CreateOrderCallBack when the
     * reply arrives; because it is static, all instances share one value.
     */
    static Context _context = null;
    /**
     * Content type of the create-order POST body.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    static AlertDialog.Builder listDialog;

    /**
     * Posts order as JSON asynchronously and returns at once. The raw body string goes to
     * callBack.onSuccess whatever the HTTP status. An I/O failure goes to onFailure, and an
     * exception thrown by enqueue goes to onError with code 1.
     */
    public void GetData(OrderProperties order, final Channel channel, final WXEntryActivity.ApiCallback<String> callBack) {
        Gson gson = new Gson();
        String Url = "https://order-server.example:18888/hero/v1/create_order";
        String json = gson.toJson(order);
        Log.e("", "json:" + json);

        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(Url)
                .post(requestBody).build();
        try {
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callBack.onFailure(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // string() reads the whole body in one go and can be called only once per
                    // response.
                    String orderData = response.body().string();
                    Log.e("test", "PreplyId:" + orderData);
                    callBack.onSuccess(orderData);
                }
            });
        } catch (Exception e) {
            callBack.onError(1, e.toString());
            Log.e("", e.toString());
        }
    }


    public void showPayDialog(final Context context, final PayData paydata) {
        _context = context;
        // Index 0 is WeChat and index 1 is Alipay; the switch in onClick relies on this order.
        String[] items = new String[]{"微信支付", "支付宝支付"};
        listDialog=new AlertDialog.Builder(context);
        listDialog.setTitle("请选择支付方式");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Pay(context,paydata.game,paydata.server,paydata.productId,paydata.productDesc,paydata.Uid,paydata.price,paydata.amount,paydata.appname,Channel.WEIXIN.ordinal());
                        break;
                    case 1:
                        Pay(context,paydata.game,paydata.server,paydata.productId,paydata.productDesc,paydata.Uid,paydata.price,paydata.amount,paydata.appname,Channel.ALIPAY.ordinal());
                        break;
                }
            }
        });
        listDialog.show();
    }


    /**
     * Copies payData into the order and sets channel to the constant's name, which is the same
     * string CreateOrderCallBack matches in the reply.
     */
    public void Pay(final Context context, final PayData payData, final Channel channelType) {
        _context = context;
        OrderProperties order = new OrderProperties();
        order.game = payData.game;
        order.server = payData.server;
        switch (channelType) {
            case WEIXIN:
                order.channel = "WEIXIN";
                break;
            case ALIPAY:
                order.channel = "ALIPAY";
                break;
        }
        order.product_id = payData.productId;
        order.product_desc = payData.productDesc;
        order.uid = payData.Uid;
        order.price = payData.price;
        order.amount = payData.amount;
        order.appname = payData.appname;
        // Currency is always CNY; price and amount are copied unchanged, with no unit conversion.
        order.currency = "CNY";

        // A new instance sends the request, and this instance's CreateOrderCallBack handles the reply,
        // using the shared static _context.
        PayControl pay = new PayControl();
        pay.GetData(order, channelType, CreateOrderCallBack);
    }

    /**
     * channel must be a Channel ordinal (0 WEIXIN, 1 ALIPAY). Any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void Pay(final Context context, final String game, final String server, final String productId, final String productDesc, final String Uid, final int price, final int amount, final String appname,int channel) {
        _context = context;
        OrderProperties order = new OrderProperties();
        order.game = game;
        order.server = server;
        Channel channelType = Channel.values()[channel];
        switch (channelType) {
            case WEIXIN:
                order.channel = "WEIXIN";
                break;
            case ALIPAY:
                order.channel = "ALIPAY";
                break;
        }
        order.product_id = productId;
        order.product_desc = productDesc;
        order.uid = Uid;
        order.price = price;
        order.amount = amount;
        order.appname = appname;
        order.currency = "CNY";

        // As in the other overload, the reply reaches this instance's CreateOrderCallBack, not the
        // new instance's.
        PayControl pay = new PayControl();
        pay.GetData(order, channelType, CreateOrderCallBack);
    }


    /**
     * Runs on the OkHttp thread. It acts only when the reply parses and its code is 0. Then
     * channel picks the branch, and ext, a JSON object encoded as a string, is parsed a second
     * time. A missing field or malformed JSON ends the call with a printed stack trace.
     */
    public WXEntryActivity.ApiCallback<String> CreateOrderCallBack = new WXEntryActivity.ApiCallback<String>() {
        @Override
        public void onSuccess(String s) {
            JSONObject json = null;
            try {
                json = new JSONObject(s);
                int code = json.getInt("code");
                if (code == 0) {
                    String channel = json.getString("channel");
                    String ext = json.getString("ext");
                    JSONObject extJson = new JSONObject(ext);
                    // A channel other than ALIPAY or WEIXIN does nothing.
                    if (channel.equals("ALIPAY")) {
                        String order_str = extJson.getString("order_str");
                        // Gives this worker thread a message queue, which Toast and Handler-based
                        // code need off the main thread. Looper.loop then processes messages and
                        // does not return until the looper quits.
                        Looper.prepare();
                        AliPay paDemo = new AliPay();
                        paDemo.StartAlipay(_context, order_str);
                        Looper.loop();
                    } else if (channel.equals("WEIXIN")) {
                        String prepay = extJson.getString("prepay");
                        // prepay is a further JSON string that holds the WeChat payment fields.
                        JSONObject prepayJson = new JSONObject(prepay);
                        String timestamp = prepayJson.getString("timestamp");
                        String sign = prepayJson.getString("sign");
                        String prepayid = prepayJson.getString("prepayid");
                        String partnerid = prepayJson.getString("partnerid");
                        String packageStr = prepayJson.getString("package");
                        String noncestr = prepayJson.getString("noncestr");
                        String appid = prepayJson.getString("appid");

                        // Each field is copied as received; the JSON key package goes to
                        // packageValue.
                        PayReq req = new PayReq();
                        req.appId = appid;
                        req.partnerId = partnerid;
                        req.prepayId = prepayid;
                        req.nonceStr = noncestr;
                        req.timeStamp = timestamp;
                        req.packageValue = packageStr;
                        req.sign = sign;
                        Looper.prepare();
                        Toast.makeText(_context, "正常调起支付", Toast.LENGTH_SHORT).show();
                        WXManager.GetWxApi().sendReq(req);
                        Looper.loop();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Both failure paths from GetData end here and take no further action.
        @Override
        public void onFailure(IOException e) {

        }

        @Override
        public void onError(int code, String summary) {

        }
    };

}
