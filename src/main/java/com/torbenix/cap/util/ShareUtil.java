package com.torbenix.cap.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public class ShareUtil {

    /**
     * A non-static inner class, so creating one needs a ShareUtil instance.
     */
    public class ShareData {
        public String key;
        public Object vaule;

        public ShareData(String key,Object vaule) {
            this.key = key;
            this.vaule = vaule;
        }
    }

    /**
     * Picks the put method from the boxed type of vaule. Null, Double and any other type are
     * skipped, but commit still runs.
     */
    static public void SetVaule(Context context,String preferencesName,String key,Object vaule) {
        SharedPreferences sharePreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreferences.edit();

        if(vaule instanceof Integer) {
            int value = (Integer) vaule;
            editor.putInt(key, value);
        } else if(vaule instanceof String) {
            String s = (String)vaule;
            editor.putString(key, s);
        } else if(vaule instanceof Float) {
            float f = (Float)vaule;
            editor.putFloat(key, f);
        } else if(vaule instanceof Long) {
            long l = (Long)vaule;
            editor.putLong(key, l);
        } else if(vaule instanceof Boolean) {
            boolean b = (Boolean)vaule;
            editor.putBoolean(key, b);
        }
        // commit() writes synchronously and blocks until the change is saved.
        editor.commit();
    }


    /**
     * The type of defVaule picks the getter and must match the stored type, or SharedPreferences
     * throws ClassCastException. A null or unsupported default returns null.
     */
    static public Object GetVaule(Context context,String preferencesName,String key,Object defVaule) {
        SharedPreferences sharePreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

        if(defVaule instanceof Integer) {
            return sharePreferences.getInt(key, (Integer) defVaule);
        } else if(defVaule instanceof String) {
            return sharePreferences.getString(key,(String)defVaule);
        } else if(defVaule instanceof Float) {
            return sharePreferences.getFloat(key,(Float)defVaule);
        } else if(defVaule instanceof Long) {
            return sharePreferences.getLong(key,(Long)defVaule);
        } else if(defVaule instanceof Boolean) {
            return sharePreferences.getBoolean(key,(Boolean)defVaule);
        }
        return null;
    }


    static public void DeleteData(Context context,String preferencesName,String key) {
        SharedPreferences sharePreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * All removals go into one commit.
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
     * Writes the whole list in one commit. If two entries share a key, the later one wins.
     */
    static public void SetVaule(Context context,String preferencesName,List<ShareData> dataList) {
        SharedPreferences sharePreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreferences.edit();

        for(int i = 0;i < dataList.size();i++) {
            String key = dataList.get(i).key;
            Object vaule = dataList.get(i).vaule;

            if (vaule instanceof Integer) {
                int value = (Integer) vaule;
                editor.putInt(key, value);
            } else if (vaule instanceof String) {
                String s = (String) vaule;
                editor.putString(key, s);
            } else if (vaule instanceof Float) {
                float f = (Float) vaule;
                editor.putFloat(key, f);
            } else if (vaule instanceof Long) {
                long l = (Long) vaule;
                editor.putLong(key, l);
            } else if (vaule instanceof Boolean) {
                boolean b = (Boolean) vaule;
                editor.putBoolean(key, b);
            }
        }

        editor.commit();
    }
}
