package com.go2.a3e3e;

import android.app.Application;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * 应用入口
 */
public class App extends Application {

    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static void toast(String msg) {
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(@StringRes int resId) {
        Toast.makeText(app, resId, Toast.LENGTH_SHORT).show();
    }
}
