/*
 * Runs the login screen: account and password fields, a password visibility toggle, and links to
 * the reset and register screens. Login happens in two steps, a login call and then a user-info
 * fetch, and only when both succeed is the login saved, the account stored and a success event
 * posted. Leaving without logging in posts ACTION_CANCEL_LOGIN. A keyboard listener moves the
 * content up when the keyboard would cover it, using the bottom bar height measured after the
 * first layout.
 */
package com.go2.a3e3e.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.manager.SettingsManager;
import com.go2.a3e3e.model.LoginModel;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.widgets.KeyboardChangeListener;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.nordelia.e3e3.app.AppConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * 屏幕键盘监听
 */
public class LoginActivity extends BaseActivity implements TextView.OnEditorActionListener, KeyboardChangeListener.KeyBoardListener {

    /**
     * Intent extra read in initView; when true, success posts "action_auth_success" instead of the
     * login events.
     */
    public static final String KEY_IS_AUTH = "key_is_auth";
    /**
     * Action of the Intent posted on EventBus whenever the screen is left without logging in.
     */
    public static final String ACTION_CANCEL_LOGIN = "key_cancel_login";
    public static final String ACTION_EXIT_LOGIN = "action_exit_login";
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.ivPwdVisible)
    ImageView ivPwdVisible;
    @BindView(R.id.llContent)
    View llContent;
    @BindView(R.id.rl_bottom)
    View rl_bottom;
    /**
     * Stays 0 until the first layout pass measures rl_bottom.
     */
    int bottomHeight;
    //标识是否是认证
    private boolean isAuth = false;

    KeyboardChangeListener mKeyboardChangeListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        isAuth = getIntent().getBooleanExtra(KEY_IS_AUTH, false);
        mKeyboardChangeListener = new KeyboardChangeListener(this);
        mKeyboardChangeListener.setKeyBoardListener(this);
        // The listener removes itself, so the height is measured only once, after the first
        // layout.
        rl_bottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_bottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bottomHeight = rl_bottom.getHeight();
            }
        });
    }

    @Override
    protected void fillData(Bundle extras) {
        super.fillData(extras);
        // The tag holds the visibility state as a Boolean; btnSwitchPwd unboxes it, so it must be
        // set before the first toggle.
        ivPwdVisible.setTag(false);
        etPwd.setOnEditorActionListener(this);
        // The account saved under "sp_account" after a successful login is filled in here, with
        // the cursor placed at its end.
        String account = SettingsManager.getInstance(this).getString("sp_account", null);
        if (!TextUtils.isEmpty(account)) {
            etAccount.setText(account);
            etAccount.setSelection(account.length());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_single_menu, menu);
        MenuItem item = menu.findItem(R.id.menuItem);
        item.setIcon(R.drawable.ic_guanbi);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuItem) {
            // The close item and the back press both post the cancel event before finishing.
            EventBus.getDefault().post(new Intent(ACTION_CANCEL_LOGIN));
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new Intent(ACTION_CANCEL_LOGIN));
        super.onBackPressed();
    }

    @OnClick(R.id.tvLogin)
    public void btnLogin() {
        String account = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        LoginModel loginModel = new LoginModel();
        // The user-info fetch starts only after the login call succeeds; the progress dialog stays
        // open across both calls.
        loginModel.login(LoginActivity.this, account, pwd, true, new HttpCallBack() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResult(Result result) {
                if (result.getCode() == Result.ResultCode.SUCCESS) {
                    //获取登录信息
                    loginModel.getUserInfo(LoginActivity.this, new HttpCallBack() {

                        @Override
                        public void onResult(Result result) {
                            // Closed first, so the dialog goes away whether the fetch succeeds or
                            // fails.
                            closeProgressDialog();
                            if (result.getCode() == Result.ResultCode.SUCCESS) {
                                AppConfig.get()
                                        .setLogin(true)
                                        .save();
                                SettingsManager.getInstance(getApplicationContext()).setValue("sp_account", account);
                                // An auth request gets only the auth event; a normal login posts
                                // on both event buses.
                                if (isAuth) {
                                    EventBus.getDefault().post(new Intent("action_auth_success"));
                                } else {
                                    EventBus.getDefault().post(new Intent("action_login_success"));
                                    org.simple.eventbus.EventBus.getDefault().post(new Object(), "tag_login_success");
                                }
                                finish();
                            } else {
                                App.toast("登录失败");
                            }
                        }
                    });
                } else {
                    // A failed login only closes the dialog here and shows no toast.
                    closeProgressDialog();
                }
            }
        });
    }

    @OnClick(R.id.ivPwdVisible)
    public void btnSwitchPwd() {
        // true means the password is currently shown, so a tap hides it again.
        boolean visible = (boolean) ivPwdVisible.getTag();
        if (visible) {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPwdVisible.setImageResource(R.drawable.pwd_bukejian);
            ivPwdVisible.setTag(false);
        } else {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivPwdVisible.setImageResource(R.drawable.pwd_kejian);
            ivPwdVisible.setTag(true);
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        etPwd.setSelection(etPwd.getText().length());
        etPwd.postInvalidate();
    }

    @OnClick({R.id.tvForgetPwd, R.id.tvRegister})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvForgetPwd:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tvRegister:
                // Cancel is posted before the register screen opens; the forgot-password link
                // posts nothing.
                EventBus.getDefault().post(new Intent(ACTION_CANCEL_LOGIN));
                startActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action from the password field (any actionId) triggers login, and returning
        // true consumes it.
        if (v.getId() == R.id.etPwd) {
            tvLogin.performClick();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keyboard listener created in initView.
        mKeyboardChangeListener.destroy();
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        if (isShow) {
            // If the bottom bar is taller than the keyboard, nothing moves. Example: with
            // bottomHeight 200 and a 700-pixel keyboard, topMargin becomes -500 and the content
            // shifts up by 500.
            if (bottomHeight > keyboardHeight) {
                return;
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llContent.getLayoutParams();
            layoutParams.topMargin = bottomHeight - keyboardHeight;
            llContent.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llContent.getLayoutParams();
            // Resets the margin only when it was changed, which avoids an extra layout request.
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                llContent.setLayoutParams(layoutParams);
            }
        }
    }
}
