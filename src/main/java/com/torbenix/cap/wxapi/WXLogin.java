/*
 * Drives WeChat login and keeps its tokens in shared preferences. CheckAndAuth reuses a stored
 * access token by checking it with WeChat's auth endpoint, falls back to the stored refresh token,
 * and otherwise starts a fresh SendAuth request through loginWeixin. After WeChat returns an
 * authorization code, StartGetAccessToken fetches a nonce from the login server and exchanges code
 * and nonce for tokens. It then saves them and reports the openid through
 * MainActivity.WXLoginResult. The context field is shared by all steps and set by CheckAndAuth,
 * LoginOut or StartGetAccessToken, so one of these must run before any callback uses it. Responses
 * from httpRequest are delivered on the main thread.
 */
package com.torbenix.cap.wxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torbenix.cap.MainActivity;
import com.torbenix.cap.util.DialogManager;
import com.torbenix.cap.util.OKHttpUtil;
import com.torbenix.cap.util.ShareUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXLogin {
    /**
     * Created lazily by Instance; later calls return this same object.
     */
    static WXLogin _instance;
    private static String WEIXIN_SHAREPREFERENCES_NAME = "Wecat";
    private static String WEIXIN_REFRESH_TOKEN_KEY = "WeCatRefreshToken";
    private static String WEIXIN_ACCESS_TOKEN_KEY = "WeCatToken";
    private static String WEIXIN_OPENID_KEY = "WeCatOpenId";
    private Handler mHandler ;
    Context context;
    /**
     * JSON key that validateSuccess inspects for an ok result.
     */
    String errFlag = "errmsg";     //错误信息
    private OkHttpClient mHttpClient = new OkHttpClient();

    /**
     * Bound to the main looper so httpRequest callbacks can show toasts and dialogs.
     */
    private Handler mCallbackHandler = new Handler(Looper.getMainLooper());
    private static final int LOGINSUCCESS = 1;

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    public static WXLogin Instance()
    {
        if(_instance==null){
            _instance = new WXLogin();
        }
        return _instance;
    }

    public void CheckAndAuth(Context context)
    {
        this.context = context;
        // The default none marks a missing token; any other value, even an expired one, is sent to
        // the server for validation first.
        String accessToken = (String)ShareUtil.GetValue(context,
                WEIXIN_SHAREPREFERENCES_NAME,
                WEIXIN_ACCESS_TOKEN_KEY, "none");
        String openid = (String)ShareUtil.GetValue(context,
                WEIXIN_SHAREPREFERENCES_NAME,
                WEIXIN_OPENID_KEY, "");
        Log.e("test", "hasAccessToken:" + !"none".equals(accessToken)+"Openid"+openid);
        if (!"none".equals(accessToken)) {
            //检测token是否过期
            DialogManager.showWaitingDialog(context, "", "");
            isExpireAccessToken(accessToken, openid);
        } else {
            //登录
            loginWeixin(context, WXManager.GetWxApi());
        }
    }
    /**
     * Only shows a toast when WeChat is not installed; otherwise it opens a waiting dialog and
     * sends an auth request whose result arrives in WXEntryActivity.onResp.
     */
    public static void loginWeixin(Context context,IWXAPI api){
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context.getApplicationContext(), "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
        }else {
            DialogManager.showWaitingDialog(context,"","开始授权");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "app_wechat";
            api.sendReq(req);
        }
    }
    public void LoginOut(Context context)
    {
        this.context = context;
        // Only the access token and openid are removed; the refresh token stays, but CheckAndAuth
        // then reads the default none and goes straight to a new authorization.
        ShareUtil.DeleteData(context,WEIXIN_SHAREPREFERENCES_NAME,new String[]{WEIXIN_ACCESS_TOKEN_KEY,WEIXIN_OPENID_KEY});
    }
    /**
     * 检查token是否过期
     */
    private void isExpireAccessToken(String accessToken,String openid) {
        // Asks WeChat's sns/auth endpoint whether the token is still valid for this openid. A
        // valid answer ends the flow with getUserInfo, an invalid one moves to refreshAccessToken,
        // and an HTTP or network error restarts full authorization.
        String url = "https://api.weixin.qq.com/sns/auth?access_token=" + accessToken
                + "&openid=" + openid;
        httpRequest(url, new WXEntryActivity.ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                WeCatDebug(response);
                if (validateSuccess(response)) {
                    getUserInfo(openid);
                } else {
                    refreshAccessToken();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                WeCatDebug(errMsg);
                WeCatError("错误信息: " + errMsg);
                loginWeixin(context, WXManager.GetWxApi());
            }

            @Override
            public void onFailure(IOException e) {
                WeCatDebug(e.getMessage());
                WeCatError("登录失败");
                loginWeixin(context, WXManager.GetWxApi());
            }
        });
    }
    /**
     * 刷新token
     */
    private void refreshAccessToken() {
        String refreshToken = (String) ShareUtil.GetValue(context,
                WEIXIN_SHAREPREFERENCES_NAME,
                WEIXIN_REFRESH_TOKEN_KEY, "");
        // An empty or missing refresh token skips the request and restarts authorization.
        if (!TextUtils.isEmpty(refreshToken)) {
            String url = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=" +
                    "YOUR_WECHAT_APP_ID&grant_type=refresh_token&refresh_token=" + refreshToken;
            httpRequest(url, new WXEntryActivity.ApiCallback<String>() {
                //刷新token
                @Override
                public void onSuccess(String response) {
                    WeCatDebug("refreshAccessToken: "+response);
                    // The toast appears only for a valid reply; processGetAccessTokenResult
                    // repeats the check and either stores the new tokens or restarts
                    // authorization.
                    if (validateSuccess(response)) {
                        Toast.makeText(context,"登录成功",Toast.LENGTH_SHORT).show();
                    }
                    processGetAccessTokenResult(response);
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    WeCatDebug(errMsg);
                    WeCatError("错误信息: " + errMsg);
                    loginWeixin(context, WXManager.GetWxApi());
                }

                @Override
                public void onFailure(IOException e) {
                    WeCatDebug(e.getMessage());
                    WeCatError("登录失败");
                    // login again
                    loginWeixin(context, WXManager.GetWxApi());
                }
            });
        } else {
            loginWeixin(context, WXManager.GetWxApi());
        }
    }

    /**
     * 用微信授权返回的code换取token
     *
     * @param code
     */
    public void StartGetAccessToken(Context context,String code) {
       // Stores the context used by later callbacks and keeps a waiting dialog open until
       // getUserInfo or a failure path closes it.
       this.context = context;
       DialogManager.showWaitingDialog(context,"","正在验证用户");
       getNonce(code);
    }

    /**
     * First of two login-server calls: the nonce obtained here must be sent together with the code
     * in getAccessToken.
     */
    public void getNonce(String code){
        String url = "https://login-server.example:18888/hero/v1/weixin/nonce";
        OKHttpUtil.PostData(url, "", new WXEntryActivity.ApiCallback<String>() {
            @Override
            public void onSuccess(String Nonce) {
                String nonceStr = "";
                try {
                    // If the reply is not JSON or lacks a nonce field, the exception is printed
                    // and an empty nonce is passed on.
                    nonceStr = new JSONObject(Nonce).getString("nonce");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getAccessToken(nonceStr,code);
            }

            @Override
            public void onFailure(IOException e) {
                // Both failure paths close the dialog and report result 2 with an empty openid.
                DialogManager.CloseWaitingDialog();
                MainActivity.WXLoginResult(2,"");
            }

            @Override
            public void onError(int errCode, String errMsg) {
                DialogManager.CloseWaitingDialog();
                MainActivity.WXLoginResult(2,"");
            }
        });
    }

    /**
     * Posts the code and nonce as one JSON object. A successful reply goes through
     * processGetAccessTokenResult just like a WeChat refresh reply, so it is parsed for the same
     * access_token, openid and refresh_token fields.
     */
    public void getAccessToken(String Nonce,String code){
        String url = "https://login-server.example:18888/hero/v1/weixin/access_token";
        JSONObject json = new JSONObject();
        Log.e("","nonce:"+Nonce);
        try {
            json.put("code", code);
            json.put("nonce", Nonce);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKHttpUtil.PostData(url, json.toString(), new WXEntryActivity.ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                WeCatDebug(response);
                processGetAccessTokenResult(response);
            }

            @Override
            public void onFailure(IOException e) {
                DialogManager.CloseWaitingDialog();
                MainActivity.WXLoginResult(2,"");
            }

            @Override
            public void onError(int errCode, String errMsg) {
                DialogManager.CloseWaitingDialog();
                MainActivity.WXLoginResult(2,"");
            }
        });
    }



    /**
     * 日志输出
     */
    private void WeCatDebug(String WeCatDebugLog) {
        Log.d("WeCat", WeCatDebugLog);
    }
    private void WeCatError(String WeCatDebugLog) {
        Log.e("WeCat", WeCatDebugLog);
    }

    /**
     * Parses a reply in WeChat's token format. On success the access token, openid and refresh
     * token are stored and the openid is reported; on an error reply its errmsg is logged and
     * authorization restarts.
     */
    private void processGetAccessTokenResult(String response) {
        Gson gson = new Gson();
        if (validateSuccess(response)) {
            //正常返回时data解析成WXAccessTokenInfo对象
            WxJsonData.WXAccessTokenInfo wxAccessTokenInfo = gson.fromJson(response, WxJsonData.WXAccessTokenInfo.class);
            WeCatDebug(wxAccessTokenInfo.toString());
            saveAccessInfotoLocation(wxAccessTokenInfo);
            getUserInfo(wxAccessTokenInfo.openid);
        } else {
            //异常返回时data解析成WXErrorInfo对象
            WxJsonData.WXErrorInfo wxErrorInfo = gson.fromJson(response, WxJsonData.WXErrorInfo.class);
            WeCatDebug(wxErrorInfo.toString());
            WeCatError("错误信息: " + wxErrorInfo.errmsg);
            loginWeixin(context, WXManager.GetWxApi());
        }
    }

    /**
     * ShareData is an inner class, so its instances are built from a ShareUtil object; all three
     * keys are written in one SetValue call.
     */
    void saveAccessInfotoLocation(WxJsonData.WXAccessTokenInfo wxAccessTokenInfo)
    {
        ShareUtil shareUtil = new ShareUtil();
        ArrayList<ShareUtil.ShareData> shareDataList = new ArrayList<>();
        shareDataList.add(shareUtil.new ShareData(WEIXIN_ACCESS_TOKEN_KEY,wxAccessTokenInfo.access_token));
        shareDataList.add(shareUtil.new ShareData(WEIXIN_OPENID_KEY,wxAccessTokenInfo.openid));
        shareDataList.add(shareUtil.new ShareData(WEIXIN_REFRESH_TOKEN_KEY,wxAccessTokenInfo.refresh_token));
        ShareUtil.SetValue(context,
                WEIXIN_SHAREPREFERENCES_NAME,
                shareDataList);
    }
    /**
     * Makes no request: it only closes the waiting dialog and reports result 0 with the openid to
     * MainActivity.
     */
    void getUserInfo(String openId) {
        Log.d("loginSuccess","loginSuccess");
        DialogManager.CloseWaitingDialog();
        MainActivity.WXLoginResult(0,openId);
    }


    /**
     * Treats a reply as successful when its errmsg field equals ok, or when the raw text contains
     * neither errcode nor errmsg; since && binds tighter than ||, either test alone suffices. For
     * example, {"errcode":0,"errmsg":"ok"} passes the first test,
     * {"errcode":40001,"errmsg":"invalid"} fails both, and a token reply with only access_token
     * and openid passes the second.
     */
    private boolean validateSuccess(String response) {
        boolean isValidate = false;
        WeCatDebug(response);
        WeCatDebug(" "+response.indexOf("ok"));
        JSONObject ob =null;
        boolean hasErrFlag = false;
        String errFlagValue = "";
        // Text that is not a JSON object lands in the catch, leaving hasErrFlag false so only the
        // substring test decides.
        try {
            ob = new JSONObject(response);
            if(ob.has(errFlag))
            {
                hasErrFlag = true;
                WeCatDebug("has errflag");
                errFlagValue = ob.getString(errFlag);
                WeCatDebug(errFlagValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WeCatDebug("errFlag.contains(response)+" + hasErrFlag + "2:" + errFlagValue.equals("ok"));
        WeCatDebug("1+"+(!response.contains("errcode"))+"2:"+(!response.contains(errFlag)));
        if (hasErrFlag &&
                errFlagValue.equals("ok") ||
                (!response.contains("errcode") && !response.contains(errFlag))) {
            isValidate = true;
        }
        return isValidate;
    }




    /**
     * 自身封装的关于网络请求的接口
     */
    public void httpRequest(String urlStr, final WXEntryActivity.ApiCallback<String> callback) {
        // Sends a GET on OkHttp's background thread and posts the outcome to the main thread
        // through mCallbackHandler. A non-success status calls onError with its code and message,
        // a readable body calls onSuccess, and a connection or read error calls onFailure. With a
        // null callback nothing is delivered.
        WeCatDebug("url: " + urlStr);
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(urlStr)
                .build();
        WeCatDebug("url222: 2");
        Call mCall = mOkHttpClient.newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Log.e(" ", "onResponse");
                if (callback != null) {
                    // For a non-2xx status the body is never read, so the response is closed here
                    // after the error is posted.
                    if (!response.isSuccessful()) {
                        //访问不通
                        mCallbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(response.code(), response.message());
                            }
                        });
                        response.close();

                    } else {
                        //访问通了
                        // The body is read here, off the main thread; a read failure goes to
                        // onFailure.
                        final String body;
                        try {
                            body = response.body().string();
                        } catch (IOException e) {
                            // Reusing this Callback's onFailure routes a body read error to
                            // callback.onFailure on the main thread.
                            onFailure(call, e);
                            return;
                        }
                        mCallbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(body);
                            }
                        });
                    }
                }
            }

            //访问不通
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e(" ", "onFailure");
                if (callback != null) {
                    mCallbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }


        });
    }
}
