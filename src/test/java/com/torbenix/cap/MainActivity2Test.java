/*
 * Drives the test screen end to end. Two buttons open the pay dialog, one shares a missing file,
 * one logs in through WeChat's answer and one logs out. Each step waits on or checks what it
 * leaves behind: a log line, a toast or the stored tokens.
 */
package com.torbenix.cap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The test screen's five buttons and its receiver. */
public class MainActivity2Test extends JobTest {

    /**
     * Both pay buttons open the same dialog with the fixed description "productDesc" and price
     * "0元". The dialog is returned so the caller can dismiss it or tap a row.
     */
    private static Dialog tapForDialog(MainActivity2 activity, int button) {
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("productDesc", ((TextView) dialog.findViewById(R.id.mydialog_title)).getText().toString());
        assertEquals("0元", ((TextView) dialog.findViewById(R.id.mydialog_price)).getText().toString());
        return dialog;
    }

    @Test
    public void buttonsPayShareLogInAndOutAndTheReceiverFinishesEach() {
        installWeChat();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();

        tapForDialog(activity, R.id.goto_send_btn).dismiss();
        tapForDialog(activity, R.id.reg_btn).findViewById(R.id.mydialog_alipay_view).performClick();
        // The Alipay row's path ends in the line "coder:1" logged under the empty tag, which is
        // what this waits for.
        waitFor(() -> logs("").contains("coder:1"));

        activity.findViewById(R.id.launch_wx_btn).performClick();
        assertEquals("找不到文件 path = ", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.goto_pay_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = WxLoginTest.newCode();
        // Exactly one SendAuth request must be out before WeChat's answer is played back with a
        // fresh code.
        assertEquals(1, sent(SendAuth.Req.class).size());
        answer(resp);
        waitFor(() -> WxLoginTest.tokens().contains("WeCatOpenId"));

        activity.findViewById(R.id.goto_fav_btn).performClick();
        assertFalse(WxLoginTest.tokens().contains("WeCatOpenId"));
        assertTrue(WxLoginTest.tokens().contains("WeCatRefreshToken"));
    }
}
