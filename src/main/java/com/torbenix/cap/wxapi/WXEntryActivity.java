/*
 * Receives WeChat SDK callbacks for this app and turns them into in-app broadcasts. On creation or
 * on a new intent, the intent is handed to the shared IWXAPI from WXManager, which calls back
 * onReq or onResp. onResp closes the waiting dialog opened by the login flow. It then maps the
 * error code and response type to a broadcast carrying a type (1 login, 3 share), a code (0
 * success, 1 cancel, 2 denied or failed) and, for a successful login, the authorization code.
 * Finally it finishes and shows a toast. The nested ApiCallback is the callback shape used by the
 * HTTP helpers in WXLogin.
 */
package com.torbenix.cap.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.torbenix.cap.R;
import com.torbenix.cap.util.DialogManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    private static String WEIXIN_SHAREPREFERENCES_NAME = "Wecat";
    private static String WEIXIN_REFRESH_TOKEN_KEY = "WeCatRefreshToken";
    private static String WEIXIN_ACCESS_TOKEN_KEY = "WeCatToken";
    private static String WEIXIN_OPENID_KEY = "WeCatOpenId";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        WXManager.GetWxApi().handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent now being handled.
        setIntent(intent);
        WXManager.GetWxApi().handleIntent(intent, this);

    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // Only type 6, marked as a launch from WeChat, produces a toast; other request types are
        // ignored.
        switch (req.getType()) {
            case 6: // 由微信启动
                Toast.makeText(this, R.string.launch_from_wx, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        // Stays empty when no case below matches, so the closing toast then shows empty text.
        String result = "";
        Log.e("","resp"+resp.errCode+"type:"+resp.getType());
        DialogManager.CloseWaitingDialog();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Type 1 is treated as a login response: the cast to SendAuth.Resp exposes the
                // one-time authorization code, which is sent as the broadcast data.
                if(resp.getType() == 1){
                    result = "登录成功";
                    SendAuth.Resp  r = (SendAuth.Resp)resp;
                    String data = r.code;
                    Log.e("","data:"+data);
                    SendBroadCast(1,0,data);
                    finish();
                }else if(resp.getType() == 2){
                    SendBroadCast(3,0,"");
                    finish();
                    result = "分享成功";
                    Log.e("","分享成功");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if(resp.getType() == 1){
                    SendBroadCast(1,1,"");
                    result = "取消登录";
                    finish();
                }else if(resp.getType() == 2){
                    SendBroadCast(3,1,"");
                    finish();
                    result = "分享取消";
                    Log.e("","分享取消");
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if(resp.getType() == 1) {
                    SendBroadCast(1, 2, "");
                    result = "授权失败";
                    finish();
                }
                break;
            // A login response is sent as a login failure, any other as a share failure.
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                SendBroadCast(resp.getType() == 1 ? 1 : 3, 2, "");
                finish();
                result = resp.getType() == 1 ? "登录失败" : "分享失败";
                Log.e("","分享失败");
                break;
            default:
                break;
        }

        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        return;
    }
    /**
     * Broadcasts with action myBroad limited to this app's own package, so only receivers in this
     * app get the type, code and data extras.
     */
    void SendBroadCast(int type, int code, String data)
    {
        Intent i = new Intent("myBroad");
        i.setPackage(getPackageName());
        i.putExtra("type",type);
        i.putExtra("code",code);
        i.putExtra("data",data);
        sendBroadcast(i);
    }

    /**
     * Callback contract for WXLogin's requests: httpRequest calls onError with the HTTP status
     * code and message for a non-success status, onFailure for a connection or body-read error,
     * and onSuccess with the body text.
     */
    public interface ApiCallback<T> {
        void onSuccess(T response);

        void onError(int errCode, String errMsg);

        void onFailure(IOException e);

    }



}
