/*
 * Sets up the process once at start: it initializes the utility and LitePal database libraries,
 * builds the dependency graph with a base URL chosen by a boolean resource, and points OkGo at
 * that graph's OkHttpClient so both HTTP stacks share one client. It then loads AppConfig and
 * registers activity lifecycle callbacks. The static instance gives the toast helpers, and any
 * other caller, the Application context.
 */
package com.go2.a3e3e;

import android.app.Application;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.lzy.okgo.OkGo;
import com.nordelia.e3e3.app.ActivityLifecycleCallbacksImpl;
import com.nordelia.e3e3.app.AppConfig;

import org.litepal.LitePal;

/**
 * 应用入口：初始化 utilcode、LitePal、MVPArms 的 AppComponent（接口地址取 url_base，
 * 开发环境取 dev_url_base）、OkGo（与 Retrofit 共用 OkHttpClient）、本地配置 AppConfig 和公共标题栏
 */
public class App extends Application implements com.jess.arms.base.App {

    /**
     * Assigned in onCreate and null before then, so getApp and both toast helpers must not run
     * earlier.
     */
    private static App app;
    private AppComponent mAppComponent;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        com.blankj.utilcode.util.Utils.init(this);
        LitePal.initialize(this);
        // The graph takes dev_url_base when is_dev_environment is true and url_base otherwise.
        mAppComponent = DaggerAppComponent.builder()
                .application(this)
                .baseUrl(getString(getResources().getBoolean(R.bool.is_dev_environment) ? R.string.dev_url_base : R.string.url_base))
                .build();
        // Must come after the component is built, because it reads the client from it.
        OkGo.getInstance().setOkHttpClient(mAppComponent.okHttpClient());
        // The return value is discarded; the call only makes sure the config instance is obtained
        // during startup.
        AppConfig.get();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public static void toast(String msg) {
        // Uses the application context, so no Activity is needed; like any Toast, it must be shown
        // from the main thread.
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(@StringRes int resId) {
        Toast.makeText(app, resId, Toast.LENGTH_SHORT).show();
    }
}
