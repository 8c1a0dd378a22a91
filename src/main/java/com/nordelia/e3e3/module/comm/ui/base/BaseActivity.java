/*
 * Base activity that turns on immersive status-bar styling with dark status-bar text and reports
 * page visits to Umeng analytics. A page name is chosen once per instance: the activity title in
 * onCreate, otherwise the toolbar title text or the class's simple name in onStart. The name is
 * ready before onResume opens the page and onPause closes it. onDestroy also calls LoadingDialog's
 * static teardown.
 */
package com.nordelia.e3e3.module.comm.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.jess.arms.mvp.IPresenter;
import com.nordelia.commonres.dialog.LoadingDialog;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.commonsdk.utils.Utils;
import com.nordelia.e3e3.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<P extends IPresenter> extends AbsActivity<P> {
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Analytics page name; stays null until onCreate or onStart fills it.
     */
    private String titleStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(getTitle())) {
            titleStr = getTitle().toString();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        Utils.setStatusBarFont(immersionBar, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart, after the content view is set, so the toolbar title view can be
        // read; the class name is the last fallback when neither title has text.
        if (TextUtils.isEmpty(titleStr)) {
            titleStr = ((TextView) findViewById(R.id.public_toolbar_title)).getText().toString();
            if (TextUtils.isEmpty(titleStr)) {
                titleStr = getClass().getSimpleName();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(titleStr)) {
            // onPageStart here pairs with onPageEnd in onPause, both using the same name.
            MobclickAgent.onPageStart(titleStr);
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(titleStr)) {
            MobclickAgent.onPageEnd(titleStr);
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Exceptions are only printed; one thrown by super.onDestroy skips
        // LoadingDialog.onDestroy.
        try {
            super.onDestroy();
            LoadingDialog.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
