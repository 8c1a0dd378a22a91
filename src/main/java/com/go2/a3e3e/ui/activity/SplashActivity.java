/*
 * Shows a full-screen splash that waits one second and then opens the main screen. initDataExt
 * starts that timer after syncing cookies and asking for the text config version. onDestroy
 * disposes the timer.
 */
package com.go2.a3e3e.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.go2.a3e3e.R;
import com.jess.arms.di.component.AppComponent;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.util.TextConfig;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AbsActivity {

    /**
     * Kept so that onDestroy can cancel the pending timer.
     */
    private Disposable timerDisposable;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void onBackPressedSupport() {

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Makes the status bar transparent so the splash layout draws beneath it.
        immersionBar.transparentStatusBar().init();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initDataExt(Bundle savedInstanceState) {

        // Both calls are made before the timer starts; whether they finish within that second is
        // not awaited.
        EUtils.syncCookie();
        TextConfig.getInstance(this).getTextVersion();

        // After one second, the main screen opens and the splash finishes. An error is swallowed,
        // and then the splash stays. onDestroy disposes the timer, so a splash destroyed sooner
        // opens nothing.
        timerDisposable = Observable.timer(1, TimeUnit.SECONDS).subscribe(aLong -> {

            ActivityUtils.startActivity(com.nordelia.e3e3.module.comm.ui.activity.MainActivity.class);
            finish();

        }, throwable -> {

        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before initDataExt has set up the timer.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }
}
