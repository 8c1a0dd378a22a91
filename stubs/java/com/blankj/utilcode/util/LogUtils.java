// Stand-in for utilcode's com.blankj.utilcode.util.LogUtils: debug logging of any values.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        dTag(TAG, contents);
    }

    public static void dTag(String tag, Object... contents) {
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (Object o : contents) {
                sb.append(sb.length() == 0 ? "" : " ").append(o);
            }
        }
        // Always logs here; utilcode's version can be switched off.
        Log.d(tag, sb.toString());
    }
}
