package com.torbenix.cap;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.torbenix.cap.servers.ServerReplacement;
import com.torbenix.cap.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * What the tests share: the server replacement, MainActivity as Unity starts it, the answers
 * Unity gets, and WeChat's part, played through the WeChat stand-in and WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected ServerReplacement server;

    @Before
    public void startServer() throws Exception {
        server = ServerReplacement.start();
        synchronized (WXAPIFactory.SENT) {
            WXAPIFactory.SENT.clear();
        }
    }

    /** MainActivity created, started and resumed, and told the game object's name. */
    protected MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.Init("Game");
        return activity;
    }

    protected static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The messages Unity got, as "gameObject.method(message)". */
    protected static List<String> unity() {
        return logs("Unity");
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Runs the main looper until the condition holds, while the servers and threads work. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The requests the app sent to WeChat that are of the given kind, oldest first. */
    protected static <T extends BaseReq> List<T> sent(Class<T> kind) {
        List<T> requests = new ArrayList<>();
        synchronized (WXAPIFactory.SENT) {
            for (BaseReq req : WXAPIFactory.SENT) {
                if (kind.isInstance(req)) {
                    requests.add(kind.cast(req));
                }
            }
        }
        return requests;
    }

    /** WeChat answers: it starts WXEntryActivity with the response in the intent's extras. */
    protected static ActivityController<WXEntryActivity> answer(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return launchEntry(extras);
    }

    protected static ActivityController<WXEntryActivity> launchEntry(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class, intent).create();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
