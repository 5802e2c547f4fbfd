package com.ixderia.sgsdk.tgsdklib;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the TGSDK ad SDK. It shows no ads; it logs each lifecycle step it is told of
 * (tag "TGSDK").
 */
public class TGSDK {
    public static void onStart(Activity activity) {
        Log.d("TGSDK", "onStart");
    }

    public static void onStop(Activity activity) {
        Log.d("TGSDK", "onStop");
    }

    public static void onPause(Activity activity) {
        Log.d("TGSDK", "onPause");
    }

    public static void onResume(Activity activity) {
        Log.d("TGSDK", "onResume");
    }

    public static void onDestroy(Activity activity) {
        Log.d("TGSDK", "onDestroy");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d("TGSDK", "onActivityResult " + requestCode + " " + resultCode);
    }
}
