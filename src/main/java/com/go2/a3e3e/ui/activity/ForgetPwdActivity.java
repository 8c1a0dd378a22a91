/*
 * Runs the reset-password screen: the user enters a phone number, asks for an SMS code, then
 * submits the code with a new password twice. getVerificationCode and btnConfirm are click
 * handlers, and each one sends its own asynchronous POST through HttpRequest. Both read the phone
 * number from evOldTel. The code request swaps the request button for a 60-second countdown, and a
 * successful reset closes the screen.
 */
package com.go2.a3e3e.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 功能：重置密码
 */
public class ForgetPwdActivity extends BaseActivity {

    /**
     * Phone number field, read by both the code request and the reset request.
     */
    @BindView(R.id.evOldTel)
    EditText evOldTel;

    @BindView(R.id.etNewCode)
    EditText etNewCode;

    @BindView(R.id.newPwd)
    EditText newPwd;

    @BindView(R.id.etConfirmPwd)
    EditText etConfirmPwd;

    /**
     * cdvSecond and verificationCode take turns: while the countdown runs the button is hidden,
     * and when it ends the button comes back.
     */
    @BindView(R.id.cdvSecond)
    CountdownView cdvSecond;

    @BindView(R.id.btn_sms_security)
    TextView verificationCode;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("重置密码");
    }

    @OnClick(R.id.btn_sms_security)
    public void getVerificationCode() {
        // Checked first, so with no connection nothing else is validated and no request is built.
        if (!NetworkUtils.isConnected()) {
            App.toast(R.string.tip_no_network);
            return;
        }
        String mobile = evOldTel.getText().toString();
        // Text made only of whitespace counts as empty, but the value sent is the untrimmed text.
        if (TextUtils.isEmpty(mobile.trim())) {
            App.toast(R.string.tip_mobile_is_null);
        } else {
            String url = CommonUtils.getUrl("/app/common/register/verify-code-forget");
            HttpParams params = new HttpParams();
            params.put("mobile", mobile);
            HttpRequest request = new HttpRequest(ForgetPwdActivity.this, url, params);
            request.setAutoGetToken(true);
            request.setCallback(new JSONCallBack() {
                @Override
                public void onSuccess(Response<JSONObject> response) {
                    CommonUtils.toast(response.body(), getString(R.string.tip_verifycode_get_success));
                    // Hides the request button so no second code can be requested while the
                    // countdown runs.
                    cdvSecond.setVisibility(View.VISIBLE);
                    verificationCode.setVisibility(View.GONE);
                    // 60 * 1000 = 60000 milliseconds, so the countdown runs for one minute.
                    cdvSecond.start(60 * 1000);
                    cdvSecond.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            // Stops the view and shows the request button again, so the user can
                            // ask for a new code.
                            cdvSecond.stop();
                            verificationCode.setVisibility(View.VISIBLE);
                            cdvSecond.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onError(Response<JSONObject> response) {
                    CommonUtils.toast(response.body(), "获取验证码失败");
                }

                @Override
                public void onFinish() {
                }
            });
            request.exeAsyncPost();
        }
    }

    @OnClick(R.id.tvConfirm)
    public void btnConfirm() {

        if (!NetworkUtils.isConnected()) {
            App.toast(R.string.tip_no_network);
            return;
        }
        String oldTelString = evOldTel.getText().toString();
        String codeString = etNewCode.getText().toString();
        String pwdString = newPwd.getText().toString();
        String confirmPwdString = etConfirmPwd.getText().toString();

        // Checks run in this order and the first one to fail shows a toast and returns, so no
        // request is sent.
        if (TextUtils.isEmpty(oldTelString.trim())) {
            App.toast(R.string.tip_mobile_is_null);
            return;
        }
        if (TextUtils.isEmpty(codeString.trim())) {
            App.toast(R.string.tip_verifycode_is_null);
            return;
        }
        if (TextUtils.isEmpty(pwdString.trim())) {
            App.toast(R.string.tip_pwd_is_null);
            return;
        }
        // Counts the untrimmed characters: "abc12" (5) is rejected and "abc123" (6) passes.
        if (pwdString.length() < 6) {
            App.toast(R.string.tip_newpwd_length_is_error);
            return;
        }
        // An exact, case-sensitive match; "Abc123" against "abc123" fails.
        if (!pwdString.equals(confirmPwdString)) {
            App.toast(R.string.tip_confirmpwd_error);
            return;
        }

        KeyboardUtils.hideSoftInput(etConfirmPwd);

        String url = CommonUtils.getUrl("/app/common/register/reset-password");
        HttpParams params = new HttpParams();
        params.put("mobile", oldTelString);
        params.put("code", codeString);
        params.put("newPassword", pwdString);
        // Both passwords are sent, even though they were already checked to be equal here.
        params.put("newPassword2", confirmPwdString);
        HttpRequest request = new HttpRequest(ForgetPwdActivity.this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                super.onStart(request);
                // The dialog opened here is closed in onFinish.
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {

                CommonUtils.toast(response.body(), "重置密码成功");
                // Closes the reset screen once the server accepts the reset.
                finish();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "重置密码失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
        request.exeAsyncPost();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_new_pwd;
    }
}
