/*
 * Process-wide singleton over one SharedPreferences file named user_info, giving typed reads and
 * writes with defaults. getInstance creates the instance once, holding only the application
 * context, and every method looks up the same file with the mode chosen in the constructor.
 * setValue picks the typed put from the runtime class of the value, and every write, removal and
 * clear is committed synchronously before the method returns.
 */
package com.go2.a3e3e.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

public class SettingsManager {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SettingsManager sSettingsManager;
    private int                             mode;
    private static String SETTING_NAME = "user_info";
    private Context mContext;

    private SettingsManager(Context context) {
        this.mContext = context.getApplicationContext();
        // From HONEYCOMB (API 11) on, MODE_MULTI_PROCESS is used so getSharedPreferences rechecks
        // the file for changes made by other processes; older versions fall back to MODE_PRIVATE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mode = Context.MODE_MULTI_PROCESS;
        } else {
            mode = Context.MODE_PRIVATE;
        }
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static SettingsManager getInstance(Context context) {
        if (sSettingsManager == null) {
            synchronized (SettingsManager.class) {
                if (sSettingsManager == null) {
                    sSettingsManager = new SettingsManager(context.getApplicationContext());
                }
            }
        }
        return sSettingsManager;
    }

    public void setValue(String key, Object value) {
        // Empty keys and null values are dropped silently, as is any value that is not String,
        // Integer, Boolean, Long or Float; e.g. a Double falls through every branch and nothing is
        // written.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        SharedPreferences.Editor edit = mContext.getSharedPreferences(SETTING_NAME, mode).edit();
        if (value instanceof String) {
            edit.putString(key, (String) value).commit();
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value).commit();
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value).commit();
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value).commit();
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value).commit();
        }
    }

    public String getString(String key, String defaultValue) {
        SharedPreferences perf = mContext.getSharedPreferences(SETTING_NAME, mode);
        return perf.getString(key, defaultValue);
    }

    /**
     * defaultValue is unboxed when passed to SharedPreferences.getFloat, so it must not be null.
     */
    public float getFloat(String key, Float defaultValue) {
        SharedPreferences perf = mContext.getSharedPreferences(SETTING_NAME, mode);
        return perf.getFloat(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        SharedPreferences perf = mContext.getSharedPreferences(SETTING_NAME, mode);
        return perf.getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        SharedPreferences perf = mContext.getSharedPreferences(SETTING_NAME, mode);
        return perf.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences perf = mContext.getSharedPreferences(SETTING_NAME, mode);
        return perf.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        // commit blocks until the change is written, so a read right after remove or clear sees
        // the default.
        mContext.getSharedPreferences(SETTING_NAME, mode).edit().remove(key).commit();
    }

    public void clear() {
        // Every key in user_info is removed, whichever caller wrote it.
        mContext.getSharedPreferences(SETTING_NAME, mode).edit().clear().commit();
    }

}
