/*
 * Returns a per-install random UUID string, created on the first call and kept in
 * SharedPreferences under a fixed file and key, so later calls return the stored value.
 */
package com.torbenix.cap.util;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class UuidUtil {

    public static String GetUuid(Context context) {
        String uuid = (String) ShareUtil.GetValue(context,shareUuidName,shareUuidKey,"");
        Log.e("","uuid:"+uuid);
        if(uuid == "") {
            uuid = UUID.randomUUID().toString();
            Log.e("","uuid new:"+uuid);
            ShareUtil.SetValue(context,shareUuidName,shareUuidKey,uuid);
        }
        return uuid;
    }

    private static String shareUuidName = "SHARE_UUID";
    private static String shareUuidKey = "SHARE_UUID_KEY";

}
