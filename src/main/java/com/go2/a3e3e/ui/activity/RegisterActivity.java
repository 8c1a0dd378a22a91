/*
 * Registers an account by phone number in three steps: a captcha-guarded SMS code request, then
 * the registration POST, then an automatic login. getVerificationCode shows the captcha dialog,
 * and only a passing result sends the code request; success starts a 60-second countdown that
 * takes the button's place. btnRegister checks the fields and posts the registration; its success
 * hands the same phone and password to login. login then loads the user info, announces the login
 * and moves on. One progress dialog covers the registration and both login calls.
 */
package com.go2.a3e3e.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.manager.SettingsManager;
import com.go2.a3e3e.model.LoginModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.http.callback.JSONCallBack;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.entity.TextInfo;
import com.nordelia.e3e3.module.InterimActivity;
import com.nordelia.e3e3.util.TextConfig;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tvRegisterTip)
    TextView tvRegisterTip;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerification;
    @BindView(R.id.et_pws)
    EditText etPws;
    @BindView(R.id.mCountdownView)
    CountdownView mCountdownView;
    @BindView(R.id.btn_verification_code)
    TextView verificationCode;

    /**
     * Kept so the request callbacks can dismiss the captcha dialog after the code is sent.
     */
    private TCaptchaDialog mCaptchaDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.register);

        // Fills the tip's format placeholder with the customer-service phone from getText.
        tvRegisterTip.setText(String.format(getString(R.string.tip_register), getText()));

        // When the countdown runs out, the countdown is hidden and the code button comes back so
        // the user can ask for a new code.
        mCountdownView.setOnCountdownEndListener(cv -> {
            mCountdownView.stop();

            verificationCode.setVisibility(View.VISIBLE);
            mCountdownView.setVisibility(View.GONE);
        });

    }

    /**
     * Uses the remotely configured service phone when it is non-empty, and otherwise the bundled
     * string.
     */
    private String getText() {
        TextInfo textInfo = TextConfig.getInstance(this).getTextInfo();
        if (textInfo != null && textInfo.getCustomerService_phone() != null && !textInfo.getCustomerService_phone().isEmpty()) {
            return textInfo.getCustomerService_phone();
        } else {
            return getString(R.string.txt_customer_service_mobile);
        }
    }

    /**
     * Both rows share this handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.llLogin, R.id.llProtocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLogin:
                startActivity(LoginActivity.class);
                break;
            case R.id.llProtocol:
                startActivity(UserProtocolActivity.class);
                break;
        }
    }

    /**
     * Checks the network and then a non-blank phone before any captcha is shown, so the dialog
     * never opens without something to send.
     */
    @OnClick(R.id.btn_verification_code)
    public void getVerificationCode() {
        if (!NetworkUtils.isConnected()) {
            App.toast(R.string.tip_no_network);
            return;
        }
        String mobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile.trim())) {
            App.toast(R.string.tip_mobile_is_null);
            return;
        }
        // The mobile value is captured when the button is clicked; edits made while the captcha is
        // open are not sent.
        mCaptchaDialog = new TCaptchaDialog(this, "CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                try {
                    int ret = jsonObject.getInt("ret");
                    // Only ret 0 counts as passed; its ticket and randstr go to the server with
                    // the phone so the server can check the captcha.
                    if (ret == 0) {
                        String ticket = jsonObject.getString("ticket");
                        String randstr = jsonObject.getString("randstr");
                        String url = CommonUtils.getUrl("/app/common/register/verify-code");
                        HttpParams params = new HttpParams();
                        params.put("mobile", mobile);
                        params.put("ticket", ticket);
                        params.put("randstr", randstr);
                        HttpRequest request = new HttpRequest(this, url, params);
                        request.setAutoGetToken(true);
                        request.setCallback(new JSONCallBack() {
                            @Override
                            public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                                try {
                                    // The toast uses the server body, with the given text as a
                                    // fallback; the countdown then takes the button's place.
                                    CommonUtils.toast(response.body(), getString(R.string.tip_verifycode_get_success));
                                    mCountdownView.setVisibility(View.VISIBLE);
                                    verificationCode.setVisibility(View.GONE);
                                    if (mCaptchaDialog != null) {
                                        mCaptchaDialog.dismiss();
                                    }
                                    // 60 * 1000 = 60000 ms, so the code button is hidden for one
                                    // minute unless registration fails first.
                                    mCountdownView.start(60 * 1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // If updating the UI throws, the dialog is still dismissed so
                                    // it does not stay on screen.
                                    if (mCaptchaDialog != null) {
                                        mCaptchaDialog.dismiss();
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<com.alibaba.fastjson.JSONObject> response) {
                                // On a failed code request the captcha dialog is not dismissed
                                // here, and the button stays visible.
                                CommonUtils.toast(response.body(), "获取验证码失败");
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                        request.exeAsyncPost();
                    } else if (ret == -1001) {
                        jsonObject.getString("info");
                        ToastUtils.showShort("验证出错,请重试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
        mCaptchaDialog.show();
    }

    /**
     * Checks run in order: network, then phone, password and code, each with its own toast; the
     * first failure stops the method.
     */
    @OnClick(R.id.btn_register)
    public void btnRegister() {
        if (!NetworkUtils.isConnected()) {
            App.toast(R.string.tip_no_network);
            return;
        }
        String mobile = etPhone.getText().toString();
        String pwd = etPws.getText().toString();
        String verifyCode = etVerification.getText().toString();
        if (TextUtils.isEmpty(mobile.trim())) {
            App.toast(R.string.tip_mobile_is_null);
            return;
        }
        if (TextUtils.isEmpty(pwd.trim())) {
            App.toast(R.string.tip_pwd_is_null);
            return;
        }
        if (TextUtils.isEmpty(verifyCode.trim())) {
            App.toast(R.string.tip_verifycode_is_null);
            return;
        }

        // The countdown is stopped before posting; on failure onError brings the code button back.
        mCountdownView.stop();
        KeyboardUtils.hideSoftInput(etVerification);

        String url = CommonUtils.getUrl("/app/common/register/register");
        HttpParams params = new HttpParams();
        // Besides the user's fields, the request sends fixed values: type 0, a preset username and
        // the device tag.
        params.put("type", 0);
        params.put("username", "采购商");
        params.put("mobile", mobile);
        params.put("password", pwd);
        params.put("verify_code", verifyCode);
        params.put("reg_device", "android");
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<com.alibaba.fastjson.JSONObject, ? extends Request> request) {
                // The dialog opened here stays open through both login calls and is closed on
                // every ending of that chain.
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                // Registration success does not close the dialog; login closes it once its own
                // calls finish.
                login(mobile, pwd);
            }

            @Override
            public void onError(Response<com.alibaba.fastjson.JSONObject> response) {
                closeProgressDialog();
                verificationCode.setVisibility(View.VISIBLE);
                mCountdownView.setVisibility(View.GONE);
                CommonUtils.toast(response.body(), "注册失败");
            }

            @Override
            public void onFinish() {

            }
        });
        request.exeAsyncPost();
    }

    /**
     * Runs two requests in a chain: login, then user info, which is only requested after login
     * succeeds. A failed login closes the dialog without a toast, and a failed user-info call
     * shows a toast.
     */
    private void login(String account, String password) {
        LoginModel loginModel = new LoginModel();
        loginModel.login(RegisterActivity.this, account, password, true, new HttpCallBack() {
            @Override
            public void onResult(Result result) {
                if (result.getCode() == Result.ResultCode.SUCCESS) {
                    loginModel.getUserInfo(RegisterActivity.this, new HttpCallBack() {
                        @Override
                        public void onResult(Result result) {
                            closeProgressDialog();
                            if (result.getCode() == Result.ResultCode.SUCCESS) {
                                // The order matters: the login flag and account are stored before
                                // the events go out, so listeners see the new state; then the
                                // login screen is closed, the next screen opens and this one
                                // finishes.
                                AppConfig.get().setLogin(true).save();
                                SettingsManager.getInstance(getApplicationContext()).setValue("sp_account", account);

                                // The success is announced on two separate event buses, one as an
                                // Intent action and one as a tagged object, so subscribers on
                                // either bus are notified.
                                EventBus.getDefault().post(new Intent("action_login_success"));
                                org.simple.eventbus.EventBus.getDefault().post(new Object(), "tag_login_success");

                                ActivityUtils.finishActivity(LoginActivity.class);
                                ActivityUtils.startActivity(InterimActivity.class);
                                finish();
                            } else {
                                App.toast("登录失败");
                            }
                        }
                    });
                } else {
                    closeProgressDialog();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
