/*
 * Reads and writes int values in the private "e3e3_app_start" preferences file, which both methods
 * open by name on each call.
 */
package com.nordelia.e3e3.e3e3_b2.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sharedpreference读取写入工具类
 */
public class SharePrefenceUtils {
    private final static String spFileName_Start="e3e3_app_start";

    /**
     * App启动用到的SharedPreference*/
    public static int getInt_start(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(spFileName_Start, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static void putInt_start(Context context, String key, int value) {
        SharedPreferences settings =context.getSharedPreferences(spFileName_Start, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        // commit() writes synchronously and blocks the calling thread until the value reaches
        // disk, unlike apply().
        editor.commit();
    }


}
