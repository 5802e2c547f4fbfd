/*
 * Plays WeChat's answers into WXEntryActivity and checks what Unity and the user see. A cancelled
 * login shows a toast and finishes the activity. The four error answers map to login codes 1 and 2
 * and share codes 1 and 2. A launch from WeChat shows its own toast and sends Unity nothing.
 */
package com.torbenix.cap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.LaunchFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's answers as WXEntryActivity passes them on, and a launch from WeChat. */
public class WXEntryActivityTest extends JobTest {

    /**
     * Sets the error code on the response and returns it, so each answer can be built inline.
     */
    private static BaseResp resp(BaseResp resp, int errCode) {
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void cancelledDeniedAndFailedAnswersReachUnityWithTheirCodes() {
        startMain();
        assertTrue(answer(resp(new SendAuth.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL)).get().isFinishing());
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        answer(resp(new SendAuth.Resp(), BaseResp.ErrCode.ERR_AUTH_DENIED));
        answer(resp(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL));
        answer(resp(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_SENT_FAILED));
        // All four callbacks are waited for together before their order and codes are checked.
        waitFor(() -> unity().size() == 4);
        assertEquals(WxLoginTest.loginResult(1, ""), unity().get(0));
        assertEquals(WxLoginTest.loginResult(2, ""), unity().get(1));
        assertEquals("Game.CallBack({\"Flag\":\"shareResult\",\"code\":1})", unity().get(2));
        assertEquals("Game.CallBack({\"Flag\":\"shareResult\",\"code\":2})", unity().get(3));
    }

    @Test
    public void launchFromWeChatShowsItsToast() {
        startMain();
        Bundle extras = new Bundle();
        new LaunchFromWX.Req().toBundle(extras);
        launchEntry(extras);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.launch_from_wx), ShadowToast.getTextOfLatestToast());
        assertTrue(unity().isEmpty());
    }
}
