package com.torbenix.cap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.torbenix.cap.servers.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Android (Robolectric) creates MainActivity, and this plays the game's C# scripts,
 * calling what they call and printing what Unity gets back. Its name keeps it out of the test
 * run; the README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    /** Runs the main looper until Unity has got that many answers, for ten seconds at most. */
    private static void settle(int answers) throws InterruptedException {
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("Unity").size() < answers; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void play() throws Exception {
        ServerReplacement.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        activity.Init("GameManager");
        System.out.println("GetUuid() -> " + activity.GetUuid());

        activity.WxLogin();
        settle(0);
        System.out.println("WxLogin() -> toast: " + ShadowToast.getTextOfLatestToast());

        activity.Pay("game", "1", "1001", "60钻石", "player-1", 600, 1, "app");
        settle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Pay(...) -> pay dialog; the player taps 支付宝支付");
        dialog.findViewById(R.id.mydialog_alipay_view).performClick();
        settle(1);

        activity.Share(1, "text", "/sdcard/missing.png");
        System.out.println("Share(1, ...) -> toast: " + ShadowToast.getTextOfLatestToast());
        activity.LoginOut();
        System.out.println("LoginOut() -> tokens cleared");

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity got: " + item.msg);
        }
    }
}
