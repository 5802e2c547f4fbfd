/*
 * Static helpers over private SharedPreferences files, addressed by file name and key. The runtime
 * type of the value, or of the default when reading, selects the typed put or get method, covering
 * Integer, String, Float, Long and Boolean. Each write opens its own editor and finishes with
 * commit. The list form of SetValue stores all its entries in one commit.
 */
package com.torbenix.cap.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public class ShareUtil {

    /**
     * Key and value pair for the list form of SetValue; as a non-static inner class it can only be
     * created through a ShareUtil instance.
     */
    public class ShareData {
        public String key;
        public Object value;

        public ShareData(String key,Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Picks the put method from the boxed type of value. Null, Double and any other type are
     * skipped, but commit still runs.
     */
    static public void SetValue(Context context,String preferencesName,String key,Object value) {
        SharedPreferences sharePreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreferences.edit();

        if(value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if(value instanceof String) {
            editor.putString(key, (String) value);
        } else if(value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if(value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if(value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        // commit writes synchronously on the calling thread, and its boolean result is not
        // returned.
        editor.commit();
    }


    /**
     * The type of defValue picks the getter and must match the stored type, or SharedPreferences
     * throws ClassCastException. A null or unsupported default returns null.
     */
    static public Object GetValue(Context context,String preferencesName,String key,Object defValue) {
        SharedPreferences sharePreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

        // The result is boxed to the default's type; for example, a default of 0L reads with
        // getLong and returns a Long.
        if(defValue instanceof Integer) {
            return sharePreferences.getInt(key, (Integer) defValue);
        } else if(defValue instanceof String) {
            return sharePreferences.getString(key,(String)defValue);
        } else if(defValue instanceof Float) {
            return sharePreferences.getFloat(key,(Float)defValue);
        } else if(defValue instanceof Long) {
            return sharePreferences.getLong(key,(Long)defValue);
        } else if(defValue instanceof Boolean) {
            return sharePreferences.getBoolean(key,(Boolean)defValue);
        }
        return null;
    }


    /**
     * Removing an absent key still commits and leaves the file unchanged.
     */
    static public void DeleteData(Context context,String preferencesName,String key) {
        SharedPreferences sharePreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * All removals go into one commit; an empty array commits with nothing changed.
     */
    static public void DeleteData(Context context,String preferencesName,String[] keys) {
        SharedPreferences sharePreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreferences.edit();

        for(int i = 0;i < keys.length;i++) {
            editor.remove(keys[i]);
        }

        editor.commit();
    }

    /**
     * Entries are applied in list order, so for a repeated key the last entry wins; null and
     * unsupported values are skipped, as in the single-value form.
     */
    static public void SetValue(Context context,String preferencesName,List<ShareData> dataList) {
        SharedPreferences sharePreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreferences.edit();

        for(int i = 0;i < dataList.size();i++) {
            String key = dataList.get(i).key;
            Object value = dataList.get(i).value;

            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        }

        editor.commit();
    }
}
