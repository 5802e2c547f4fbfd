package com.torbenix.cap.wxapi;

/**
 * The JSON replies of the token exchange, as Gson fills them.
 */
public class WxJsonData {
    public static class WXAccessTokenInfo {
        public String access_token;
        public String openid;
        public String refresh_token;
    }

    public static class WXErrorInfo {
        public String errmsg;
    }
}
