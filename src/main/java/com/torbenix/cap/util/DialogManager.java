/*
 * Shows a single non-cancelable, indeterminate progress dialog. showWaitingDialog stores the
 * context, title and message in static fields and posts a message with arg1 1 to a Handler on the
 * main looper, which builds and shows the dialog there. CloseWaitingDialog dismisses the last
 * dialog built.
 */
package com.torbenix.cap.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DialogManager {
    static ProgressDialog waitingDialog;
    static String _title;
    static Context _context;
    static String _message;


    public static void showWaitingDialog(Context context,String title,String message) {
        // Dismisses a dialog already shown, or one still waiting to be shown.
        CloseWaitingDialog();
        _context = context;
        _title = title;
        _message = message;
        Message handlerMessage = new Message();
        handlerMessage.arg1 = 1;
        mHandler.sendMessage(handlerMessage);
    }

    public static void CloseWaitingDialog() {
        // Messages from showWaitingDialog keep the default what of 0, so removing what 0 drops any
        // that have not yet been handled.
        mHandler.removeMessages(0);
        if(waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if(message.arg1 == 1) {
                waitingDialog = new ProgressDialog(_context);
                waitingDialog.setTitle(_title);
                waitingDialog.setMessage(_message);
                waitingDialog.setIndeterminate(true);
                waitingDialog.setCancelable(false);
                waitingDialog.show();
            }
        }
    };
}
