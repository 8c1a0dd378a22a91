/*
 * Screen for setting a payment password. It shows the current user's mobile number as returned by
 * CommonUtils.getMobilePart and lets the user request an SMS code. The toolbar's single menu item
 * sends both password entries and the code to the presenter. Dagger injects that presenter in
 * setupActivityComponent. The presenter then calls back through the contract methods to show or
 * close the loading dialog, drive the SMS button's countdown, toast messages, start other
 * activities or finish this one.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.nordelia.commonres.dialog.LoadingDialog;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.module.comm.contract.SettingPayPwdContract;
import com.nordelia.e3e3.module.comm.di.component.DaggerSettingPayPwdComponent;
import com.nordelia.e3e3.module.comm.di.module.SettingPayPwdModule;
import com.nordelia.e3e3.module.comm.presenter.SettingPayPwdPresenter;

/**
 * Description：设置支付密码
 *
 */
public class SettingPayPwdActivity extends AbsActivity<SettingPayPwdPresenter> implements SettingPayPwdContract.View {


    /**
     * These fields are filled by SettingPayPwdActivity_ViewBinding and set to null by its unbind,
     * which is why the SMS button callbacks check for null.
     */
    @BindView(R.id.etPayPwd)
    EditText etPayPwd;
    @BindView(R.id.etConfirmPayPwd)
    EditText etConfirmPayPwd;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.etSmsCode)
    EditText etSmsCode;
    @BindView(R.id.tvSmsCode)
    TextView tvSmsCode;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets the immersion bar up with the shared toolbar as its title bar.
        immersionBar.titleBar(R.id.public_toolbar).init();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view and injects
        // mPresenter; presenter calls work only after this.
        DaggerSettingPayPwdComponent
                .builder()
                .appComponent(appComponent)
                .settingPayPwdModule(new SettingPayPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_pay_pwd;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_single_menu, menu);
        // The shared single-item menu is reused with its title set to "完成" (Done).
        menu.findItem(R.id.menuItem).setTitle("完成");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuItem) {
            // Passes the three entries as typed, with no checks in this method; returning true
            // marks the tap as handled.
            mPresenter.modifyPayPwd(etPayPwd.getText().toString(), etConfirmPayPwd.getText().toString(), etSmsCode.getText().toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initDataExt(Bundle savedInstanceState) {
        // A null result from getUserInfo would throw here, so a signed-in user is assumed.
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        tvMobile.setText(CommonUtils.getMobilePart(userInfoBean.getMobile()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped silently rather than shown as a blank toast.
        if (TextUtils.isEmpty(message))
            return;
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.tvSmsCode)
    public void clickGetSmsCode(){
        mPresenter.getSmsCode();
    }

    @Override
    public void showProgress(String msg) {
        // Shows the shared LoadingDialog for this activity; closeProgress dismisses it.
        LoadingDialog.show(this);
    }

    @Override
    public void closeProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    public void countDownTimer(int second) {
        // The check skips ticks that arrive after unbind has cleared the view; for second 59 the
        // label reads "59s".
        if (null != tvSmsCode) {
            tvSmsCode.setText(second + "s");
        }
    }

    @Override
    public void countDownFinish() {
        if (null != tvSmsCode) {
            // Puts back the idle label "获取验证码" (get verification code).
            tvSmsCode.setText("获取验证码");
        }
    }

    @Override
    public void setSmsCodeEnable(boolean b) {
        // Toggles whether the SMS button takes taps, guarded in the same way as the countdown.
        if (null != tvSmsCode) {
            tvSmsCode.setEnabled(b);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
