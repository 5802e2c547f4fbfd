/*
 * Posts a JSON body with OkHttp and delivers the outcome on the main thread. PostData enqueues the
 * call, so OkHttp runs it off the caller's thread. Each path reads what it needs there and posts a
 * Runnable to mCallbackHandler, so the ApiCallback methods run on the main looper.
 */
package com.torbenix.cap.util;

import android.os.Handler;
import android.os.Looper;

import com.torbenix.cap.wxapi.WXEntryActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts JSON without blocking and hands the outcome to the callback on the main thread.
 */
public class OKHttpUtil {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static Handler mCallbackHandler = new Handler(Looper.getMainLooper());

    /**
     * onSuccess gets the body of a successful reply, onError the status and message of any other
     * reply, and onFailure the exception when no reply could be read.
     */
    public static void PostData(String url, String json, final WXEntryActivity.ApiCallback<String> callback) {
        // A new client is built for each post, so posts share no connection pool or settings.
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mCallbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Status, message and body are read on the OkHttp thread, so the posted Runnable
                // captures only plain values. string() consumes the body.
                final int code = response.code();
                final String message = response.message();
                final boolean successful = response.isSuccessful();
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    // A body that cannot be read is reported through onFailure even though a
                    // status arrived. The return keeps onSuccess or onError from also firing.
                    onFailure(call, e);
                    return;
                }
                mCallbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (successful) {
                            callback.onSuccess(body);
                        } else {
                            callback.onError(code, message);
                        }
                    }
                });
            }
        });
    }
}
