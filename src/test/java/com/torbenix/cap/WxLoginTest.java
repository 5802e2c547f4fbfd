package com.torbenix.cap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.torbenix.cap.wxapi.WXLogin;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** WeChat login, login with a stored token, log out. */
public class WxLoginTest extends JobTest {
    private static int codes;

    static SharedPreferences tokens() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Wecat", Context.MODE_PRIVATE);
    }

    static String newCode() {
        return "code-" + System.nanoTime() + "-" + (codes++);
    }

    static String loginResult(int code, String uid) {
        return "Game.CallBack({\"Flag\":\"WXLoginResult\",\"code\":" + code + ",\"uid\":\"" + uid + "\"})";
    }

    /** Logs in through WeChat with the given code and waits for the openid to be stored. */
    static void logIn(MainActivity activity, String code) {
        int asked = sent(SendAuth.Req.class).size();
        activity.WxLogin();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked + 1, sent(SendAuth.Req.class).size());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        answer(resp);
    }

    private MainActivity loggedIn() {
        installWeChat();
        MainActivity activity = startMain();
        logIn(activity, newCode());
        waitFor(() -> unity().size() == 1);
        return activity;
    }

    @Test
    public void loginExchangesWeChatCodeAndReportsOpenid() {
        installWeChat();
        MainActivity activity = startMain();
        activity.WxLogin();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        SendAuth.Req req = sent(SendAuth.Req.class).get(0);
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("app_wechat", req.state);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = newCode();
        answer(resp);
        waitFor(() -> !unity().isEmpty());

        String openid = tokens().getString("WeCatOpenId", "");
        assertTrue(openid.startsWith("o"));
        assertTrue(tokens().contains("WeCatToken"));
        assertTrue(tokens().contains("WeCatRefreshToken"));
        assertEquals(loginResult(0, openid), unity().get(0));
        assertEquals(1, server.received("/hero/v1/weixin/access_token").stream().filter(b -> b.contains(resp.code)).count());
    }

    @Test
    public void withoutWeChatOnlyAToastShows() {
        MainActivity activity = startMain();
        activity.WxLogin();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertTrue(sent(SendAuth.Req.class).isEmpty());
    }

    @Test
    public void loginServerRefusingAUsedCodeAsksWeChatAgain() {
        installWeChat();
        MainActivity activity = startMain();
        String code = newCode();
        logIn(activity, code);
        waitFor(() -> unity().size() == 1);
        activity.LoginOut();

        logIn(activity, code);
        waitFor(() -> sent(SendAuth.Req.class).size() == 3);
        assertEquals(1, unity().size());
        assertFalse(tokens().contains("WeCatOpenId"));
    }

    @Test
    public void storedTokenIsAcceptedRefreshedOrRefused() {
        MainActivity activity = loggedIn();
        String openid = tokens().getString("WeCatOpenId", "");
        String refreshToken = tokens().getString("WeCatRefreshToken", "");

        // sns/auth answers errmsg "ok": the stored openid, WeChat not asked.
        activity.WxLogin();
        waitFor(() -> unity().size() == 2);
        assertEquals(loginResult(0, openid), unity().get(1));
        assertEquals(1, sent(SendAuth.Req.class).size());

        // A token no longer current: refreshed, new tokens stored.
        tokens().edit().putString("WeCatToken", "no-longer-current").commit();
        activity.WxLogin();
        waitFor(() -> unity().size() == 3);
        assertEquals(loginResult(0, openid), unity().get(2));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals("no-longer-current", tokens().getString("WeCatToken", ""));
        assertEquals(refreshToken, tokens().getString("WeCatRefreshToken", ""));
        assertEquals(1, sent(SendAuth.Req.class).size());

        // The refresh refused: WeChat asked again.
        tokens().edit().putString("WeCatToken", "no-longer-current").putString("WeCatRefreshToken", "never-issued").commit();
        activity.WxLogin();
        waitFor(() -> sent(SendAuth.Req.class).size() == 2);
        assertEquals(3, unity().size());
    }

    /** The network goes down after the given number of requests: later ones reach a closed port. */
    private static void networkDownAfter(ProxySelector up, int requests) throws IOException {
        int closedPort;
        try (ServerSocket closed = new ServerSocket(0)) {
            closedPort = closed.getLocalPort();
        }
        Proxy down = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closedPort));
        AtomicInteger left = new AtomicInteger(requests);
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return left.getAndDecrement() > 0 ? up.select(uri) : Collections.singletonList(down);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @Test
    public void networkFailuresEndTheLogin() throws Exception {
        MainActivity activity = loggedIn();
        ProxySelector up = ProxySelector.getDefault();
        try {
            // sns/auth unreachable: WeChat asked again.
            networkDownAfter(up, 0);
            activity.WxLogin();
            waitFor(() -> sent(SendAuth.Req.class).size() == 2);

            // nonce unreachable: the dialog closes and Unity gets a failure.
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = newCode();
            answer(resp);
            waitFor(() -> unity().size() == 2);
            assertEquals(loginResult(2, ""), unity().get(1));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // access_token unreachable once the nonce is in: the same.
            networkDownAfter(up, 1);
            resp.code = newCode();
            answer(resp);
            waitFor(() -> unity().size() == 3);
            assertEquals(loginResult(2, ""), unity().get(2));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            ProxySelector.setDefault(up);
        }
    }

    @Test
    public void aWeChatCodeAfterAProcessRestartStillLogsIn() throws Exception {
        startMain();
        // As after a process restart: no WXLogin yet, so CheckAndAuth never ran.
        Field instance = WXLogin.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = newCode();
        answer(resp);
        waitFor(() -> !unity().isEmpty());
        assertEquals(loginResult(0, tokens().getString("WeCatOpenId", "")), unity().get(0));
    }

    @Test
    public void aCancelBeforeTheWaitingDialogShowsLeavesItClosed() {
        installWeChat();
        MainActivity activity = startMain();
        activity.WxLogin();
        // WeChat's cancel arrives before the main looper shows the dialog that WxLogin posted.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer(resp);
        waitFor(() -> !unity().isEmpty());
        assertEquals(loginResult(1, ""), unity().get(0));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void logOutKeepsOnlyTheRefreshTokenAndTheNextLoginAsksWeChat() {
        MainActivity activity = loggedIn();
        activity.LoginOut();
        assertFalse(tokens().contains("WeCatToken"));
        assertFalse(tokens().contains("WeCatOpenId"));
        assertTrue(tokens().contains("WeCatRefreshToken"));

        activity.WxLogin();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sent(SendAuth.Req.class).size());
    }
}
