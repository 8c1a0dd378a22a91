// Stand-in for Stetho's com.facebook.stetho.common.LogUtil: debug lines go to Android's log.
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
