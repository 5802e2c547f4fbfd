/*
 * Exercises the order flow from Unity's Pay call: the pay dialog, the order posted to ORDERS on
 * the server replacement, and the hand-off to PayTask or WeChat. Results are checked where they
 * surface: the JSON bodies the server received, the order string logged under "PayTask", the
 * requests sent to WeChat and the lines logged for Unity. PayTask's static resultStatus picks the
 * Alipay outcome. It is set back to "6001", which the other tests read as cancel.
 */
package com.torbenix.cap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torbenix.cap.pay.PayControl;
import com.torbenix.cap.pay.PayData;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order flow with Alipay or WeChat. */
public class PayTest extends JobTest {
    private static final String ORDERS = "/hero/v1/create_order";

    /**
     * Builds the line Unity gets for a pay result; code 3, for instance, gives
     * Game.CallBack({"Flag":"payResult","code":3}).
     */
    static String payResult(int code) {
        return "Game.CallBack({\"Flag\":\"payResult\",\"code\":" + code + "})";
    }

    /** Unity's Pay, then the tap on one row of the dialog it opens. */
    private Dialog pay(MainActivity activity, int price, int view) {
        // Price is in hundredths: 600 shows as "6元" and reaches Alipay as total_amount 6.00.
        // Amount 2 goes into the order unchanged.
        activity.Pay("game", "s1", "1001", "60钻石", "u42", price, 2, "app");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(view).performClick();
        return dialog;
    }

    /**
     * Parses the newest body posted to ORDERS; with none received, get throws.
     */
    private JsonObject lastOrder() {
        List<String> orders = server.received(ORDERS);
        return JsonParser.parseString(orders.get(orders.size() - 1)).getAsJsonObject();
    }

    @Test
    public void alipayOrderReachesPayTaskAndTheResultReachesUnity() {
        MainActivity activity = startMain();
        Dialog dialog = pay(activity, 600, R.id.mydialog_alipay_view);
        assertEquals("60钻石", ((TextView) dialog.findViewById(R.id.mydialog_title)).getText().toString());
        assertEquals("6元", ((TextView) dialog.findViewById(R.id.mydialog_price)).getText().toString());
        assertFalse(dialog.isShowing());

        waitFor(() -> !unity().isEmpty());
        // With resultStatus left at "6001", the Alipay result maps to the cancel code.
        assertEquals(payResult(PayControl.PAY_CODE_CANCEL), unity().get(0));
        JsonObject order = lastOrder();
        assertEquals("ALIPAY", order.get("channel").getAsString());
        assertEquals("CNY", order.get("currency").getAsString());
        assertEquals("1001", order.get("product_id").getAsString());
        assertEquals("60钻石", order.get("product_desc").getAsString());
        assertEquals("u42", order.get("uid").getAsString());
        assertEquals(600, order.get("price").getAsInt());
        assertEquals(2, order.get("amount").getAsInt());
        String orderStr = logs("PayTask").get(0);
        assertTrue(orderStr, orderStr.contains("method=alipay.trade.app.pay"));
        // The order string carries the amount URL-encoded, so it is matched in that form.
        assertTrue(orderStr, orderStr.contains("%22total_amount%22%3A%226.00%22"));
    }

    @Test
    public void eachAlipayResultMapsToItsPayCode() throws Exception {
        // resultStatus is a private static field, so reflection sets it with a null target.
        Field status = PayTask.class.getDeclaredField("resultStatus");
        status.setAccessible(true);
        MainActivity activity = startMain();
        try {
            status.set(null, "9000");
            pay(activity, 600, R.id.mydialog_alipay_view);
            // Waiting for each answer before changing the status keeps the first payment from
            // reading the second value.
            waitFor(() -> unity().size() == 1);
            status.set(null, "4000");
            pay(activity, 600, R.id.mydialog_alipay_view);
            waitFor(() -> unity().size() == 2);
        } finally {
            // Restored in finally so a failed wait cannot leave later tests with a success or fail
            // status.
            status.set(null, "6001");
        }
        assertEquals(payResult(PayControl.PAY_CODE_SUCCESS), unity().get(0));
        assertEquals(payResult(PayControl.PAY_CODE_FAIL), unity().get(1));
    }

    @Test
    public void weChatOrderSendsThePrepayToWeChat() {
        MainActivity activity = startMain();
        pay(activity, 600, R.id.mydialog_wx_view);
        waitFor(() -> !sent(PayReq.class).isEmpty());
        PayReq req = sent(PayReq.class).get(0);
        assertEquals("WEIXIN", lastOrder().get("channel").getAsString());
        assertEquals("YOUR_WECHAT_APP_ID", req.appId);
        assertEquals("Sign=WXPay", req.packageValue);
        // Only the shape of these values is checked: a "wx" prefix, a 32-character sign and a
        // non-empty partner id, nonce and timestamp.
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals(32, req.sign.length());
        assertTrue(!req.partnerId.isEmpty() && !req.nonceStr.isEmpty() && !req.timeStamp.isEmpty());
        waitFor(() -> "正常调起支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payMethodListSendsTheOrderWithTheChosenChannel() {
        MainActivity activity = startMain();
        PayData data = new PayData();
        data.game = "game";
        data.server = "s1";
        data.productId = "1001";
        data.productDesc = "60钻石";
        data.Uid = "u42";
        data.price = 600;
        data.amount = 1;
        data.appname = "app";

        new PayControl().showPayDialog(activity, data);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // The list puts WeChat at index 0 and Alipay at index 1, which the clicks below rely on.
        assertEquals("微信支付", shadowOf(list).getItems()[0].toString());
        assertEquals("支付宝支付", shadowOf(list).getItems()[1].toString());
        shadowOf(list).clickOnItem(0);
        waitFor(() -> !sent(PayReq.class).isEmpty());
        assertEquals("WEIXIN", lastOrder().get("channel").getAsString());

        new PayControl().showPayDialog(activity, data);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> !unity().isEmpty());
        assertEquals("ALIPAY", lastOrder().get("channel").getAsString());
        assertEquals(payResult(PayControl.PAY_CODE_CANCEL), unity().get(0));
    }

    @Test
    public void orderTheServerRefusesStartsNoPayment() throws Exception {
        MainActivity activity = startMain();
        int before = server.received(ORDERS).size();
        // A price of 0 gives an order the server refuses, so neither PayTask nor Unity should hear
        // anything.
        pay(activity, 0, R.id.mydialog_alipay_view);
        waitFor(() -> server.received(ORDERS).size() > before);
        // The sleep and extra idle give a late PayTask call or callback time to show up before the
        // emptiness checks.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("PayTask").isEmpty());
        assertTrue(unity().isEmpty());
    }
}
