/*
 * Checks MainActivity's lifecycle hooks, its device id and its popup. The first test also pins the
 * receiver contract: a "myBroad" broadcast of type 3 becomes a shareResult callback to the game
 * object named in Init. The receiver is registered once from setup until destroy.
 */
package com.torbenix.cap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.torbenix.cap.wxapi.WXManager;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start, the device id and the popup. */
public class MainActivityTest extends JobTest {

    /**
     * Counts the registered receivers whose filter has the "myBroad" action, so registration and
     * unregistration can both be seen.
     */
    private static long myBroadReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction("myBroad")).count();
    }

    @Test
    public void startMakesTheApiRegistersTheReceiverAndAnswersToInitsName() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().Init("Game");
        assertNotNull(WXManager.GetWxApi());
        assertEquals(1, myBroadReceivers());

        Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps the broadcast inside this app, the same way AliPay sends its type 2
        // result.
        app.sendBroadcast(new Intent("myBroad").setPackage(app.getPackageName()).putExtra("type", 3).putExtra("code", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Game.CallBack({\"Flag\":\"shareResult\",\"code\":0})"), unity());

        controller.pause().stop().destroy();
        // Each lifecycle step logs its name under "TGSDK", so this list also fixes their order.
        assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onDestroy"), logs("TGSDK"));
        assertEquals(0, myBroadReceivers());
    }

    @Test
    public void uuidIsMadeOnceAndStored() {
        MainActivity activity = startMain();
        String uuid = activity.GetUuid();
        // Parsing and reprinting proves the id is a canonical UUID. The second GetUuid must return
        // the stored value, not a new one.
        assertEquals(uuid, UUID.fromString(uuid).toString());
        assertEquals(uuid, activity.getSharedPreferences("SHARE_UUID", Context.MODE_PRIVATE).getString("SHARE_UUID_KEY", null));
        assertEquals(uuid, activity.GetUuid());
    }

    @Test
    public void popShowsThePayResultLayout() {
        MainActivity activity = startMain();
        activity.Pop();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(400, popup.getWidth());
        assertEquals(600, popup.getHeight());
        assertTrue(popup.getContentView() instanceof FrameLayout);
    }
}
