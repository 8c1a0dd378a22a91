/*
 * Base for the app's activities. onCreate builds the content view, either a shared toolbar frame
 * with the subclass layout inflated inside it or the subclass layout alone, then binds views,
 * optionally registers with EventBus, and calls initView, registerListener and fillData in that
 * order. It also forwards results and back presses to fragments, keeps the font scale at 1.0 and
 * offers a reusable progress dialog. onDestroy undoes this setup.
 */
package com.go2.a3e3e.ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.widgets.HideUtil;
import com.lzy.okgo.OkGo;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends RxAppCompatActivity {
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    private Dialog mProgressDialog;
    private Unbinder mUnbinder;
    /**
     * Set only when the default header is used, and setCustomTitle checks it to know whether a
     * toolbar exists.
     */
    protected Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any content view is set. A value of 0 means the subclass has no layout of
        // its own.
        int layoutRes = getLayoutId();
        if (isUseDefaultHeader()) {
            setContentView(R.layout.base_activity);
            initToolbar();
            // Inflating with llRoot as the parent attaches the subclass layout inside the frame,
            // below the toolbar.
            if (layoutRes != 0) {
                // 解析子布局，并添加到baseActivity中进行显示
                LayoutInflater.from(
                        getBaseContext()).inflate(layoutRes, (ViewGroup) findViewById(R.id
                        .llRoot));
            }
            // Binding after the inflate lets ButterKnife find views from both the frame and the
            // subclass layout.
            mUnbinder = ButterKnife.bind(this);
        } else {
            if (layoutRes != 0) {
                setContentView(layoutRes);
                mUnbinder = ButterKnife.bind(this);
            }else{
                setContentView(R.layout.public_activity_layout);
                mUnbinder = ButterKnife.bind(this);
            }
        }

        // A subclass that returns true needs EventBus subscriber methods, because EventBus rejects
        // a subscriber that has none.
        if (useEventBus()) {
            // 注册eventbus事件
            EventBus.getDefault().register(this);
        }

        // Views and bindings exist by this point, so the three hooks may use them, and listeners
        // are registered before data is filled.
        initView(savedInstanceState);
        registerListener();
       fillData(savedInstanceState);

        HideUtil.init(this);
    }

    private void initToolbar() {
        mToolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setCustomTitle(@StringRes int resId) {
        if (mToolbar == null) return;

        getSupportActionBar().setTitle("");
        TextView textView = findViewById(R.id.tvTopTitle);
        textView.setText(resId);
    }

    protected void setCustomTitle(CharSequence title) {
        if (mToolbar == null) return;

        getSupportActionBar().setTitle("");
        TextView textView = findViewById(R.id.tvTopTitle);
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
        }
    }

    /**
     * Runs on every resource lookup and resets fontScale to 1.0, so the system font size setting
     * does not scale text served through this activity.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    protected boolean useEventBus() {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each non-null fragment in the support manager gets the result first, and then the
        // activity's own handling runs.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Each BaseFragment is asked whether it handled the press, and the default back action
        // runs only when value ends up false.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        boolean value = false;
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                    value = baseFragment.onBackPressed();
                }
            }
        }

        if (!value) {
            super.onBackPressed();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // NO_USER_ACTION keeps the system from calling onUserLeaveHint on this activity for this
        // launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }




    //是否使用默认的title

    protected boolean isUseDefaultHeader() {
        return true;
    }

    /**
     * 获取布局文件id
     *
     * @return id
     */
    protected abstract @LayoutRes
    int getLayoutId();

    /**
     * 初始化View
     *
     * @param savedInstanceState Bundle
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 注册事件
     */
    protected void registerListener(){}

    /**
     * 填充数据
     */
    protected void fillData(Bundle savedInstanceState){}

    /**
     * Can be called off the UI thread because all of the work is posted with runOnUiThread. The
     * dialog is built once and shown only when it is not already showing, so repeated calls do not
     * stack dialogs.
     */
    public void showProgressDialog() {
        runOnUiThread(
         () -> {
             if (mProgressDialog == null) {
                             mProgressDialog = new Dialog(BaseActivity.this);
                             mProgressDialog.setContentView(R.layout.dialog_custom_progressbar);
                             mProgressDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_common_progress);
           }
           mProgressDialog.setCanceledOnTouchOutside(false);
           if (!mProgressDialog.isShowing()) {
              mProgressDialog.show();
              Window window = mProgressDialog.getWindow();
              WindowManager.LayoutParams lp = window.getAttributes();
            // The 120dp side is converted to pixels once and cached in width, and the dialog
            // window is then made square at that size.
            if (width == 0) {
                  width = SizeUtils.dp2px(120);
        }
              lp.height = lp.width = width;
              window.setAttributes(lp);
        }
        }
        );
    }
    /**
     * Cached pixel side of the square progress dialog, which stays 0 until the dialog is first
     * shown.
     */
    private int width;

    public void closeProgressDialog() {
        // The showing check runs on the calling thread, and the dismiss is posted to the UI
        // thread.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            runOnUiThread(
                    () -> {
                        mProgressDialog.dismiss();
                    });
        }
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // The dialog is closed first, then OkGo requests tagged with this activity are cancelled,
        // EventBus is unregistered and view bindings are released, with the framework's own
        // destroy last.
        closeProgressDialog();
        OkGo.getInstance().cancelTag(this);

        if (EventBus.getDefault().isRegistered(this)) {
            // 注销事件总线
            EventBus.getDefault().unregister(this);
        }

        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }

        super.onDestroy();
    }
}
