/*
 * Binds a new mobile number to the signed-in account in two server steps. The first step requests
 * an SMS verification code for the typed number, and the second posts that number together with
 * the code. Both click handlers check connectivity and input before building an HttpRequest to a
 * path resolved by CommonUtils.getUrl, with automatic token fetching switched on. After a code is
 * sent, the code button is swapped for a 60-second CountdownView until the timer ends. A
 * successful bind writes the number into the in-memory UserInfoBean and the LitePal table, then
 * returns it to the caller with RESULT_OK.
 */
package com.go2.a3e3e.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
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
import com.blankj.utilcode.util.RegexUtils;
import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.http.callback.JSONCallBack;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.litepal.LitePal;

public class BindNewPhoneActivity extends BaseActivity {

    @BindView(R.id.etNewTel)
    EditText etNewTel;
    @BindView(R.id.etNewCode)
    EditText etNewCode;
    @BindView(R.id.tvSure)
    RoundTextView tvSure;
    @BindView(R.id.cdvSecond)
    CountdownView cdvSecond;
    @BindView(R.id.btn_sms_security)
    TextView verificationCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone_new_1b;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("绑定手机号");
        // When is1BUser() is false, the status bar, toolbar and confirm button are recolored to
        // colorPrimary2b; otherwise the layout's default colors stay.
        if (!UserManager.getInstance().is1BUser()) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary2b), 0);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary2b));
            tvSure.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary2b));
        }
    }

    /**
     * Before sending, the number is checked only for being blank after trimming, and the untrimmed
     * text is what goes into the "mobile" parameter; the pattern check exists only in bindMobile.
     */
    @OnClick(R.id.btn_sms_security)
    public void getVerificationCode() {
        if (!NetworkUtils.isConnected()) {
            App.toast(R.string.tip_no_network);
            return;
        }
        String mobile = etNewTel.getText().toString();
        if (TextUtils.isEmpty(mobile.trim())) {
            App.toast(R.string.tip_mobile_is_null);
            return;
        }
        String url = CommonUtils.getUrl("/app/common/account/bind-mobile-verify-code");
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), getString(R.string.tip_verifycode_get_success));
                // The send button is hidden and the countdown shown for 60 * 1000 = 60000 ms, so
                // that button cannot request another code until the countdown ends.
                cdvSecond.setVisibility(View.VISIBLE);
                verificationCode.setVisibility(View.GONE);
                cdvSecond.start(60 * 1000);
                // When the countdown reaches zero, the two views swap back and the user can
                // request a fresh code.
                cdvSecond.setOnCountdownEndListener(cv -> {
                    cdvSecond.stop();
                    verificationCode.setVisibility(View.VISIBLE);
                    cdvSecond.setVisibility(View.GONE);
                });
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failure only shows a toast, and the send button stays visible, so the user can
                // retry at once.
                CommonUtils.toast(response.body(), "获取验证码失败");
            }
        });
        request.exeAsyncPost();
    }

    /**
     * Checks run in order: network, blank number, RegexUtils.isMobileSimple, then blank code. The
     * first failing check shows a toast and returns without sending a request. Both fields are
     * trimmed before they are checked and sent.
     */
    @OnClick(R.id.tvSure)
    public void bindMobile() {
        if (!NetworkUtils.isConnected()) {
            App.toast(R.string.tip_no_network);
            return;
        }
        String mobile = etNewTel.getText().toString().trim();
        String verifyCode = etNewCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            App.toast(R.string.tip_mobile_is_null);
            return;
        }
        if (!RegexUtils.isMobileSimple(mobile)) {
            App.toast(R.string.tip_mobile_is_correct);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            App.toast(R.string.tip_verifycode_is_null);
            return;
        }
        KeyboardUtils.hideSoftInput(etNewCode);

        String url = CommonUtils.getUrl("/app/common/account/bind-mobile");
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("mobileVerifyCode", verifyCode);
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog opened here is closed in onFinish, so it is dismissed on
                // both success and error.
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "绑定手机号成功");
                // The local copy mirrors the server change. The shared UserInfoBean is edited
                // directly, then every stored UserInfoBean row whose userid matches is updated
                // asynchronously with no listener, so finish() does not wait for the write.
                UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
                userInfo.setMobile(mobile);
                ContentValues values = new ContentValues();
                values.put("mobile", mobile);
                LitePal.updateAllAsync(UserInfoBean.class, values, "userid=?", userInfo.getUserId()).listen(null);
                // The caller reads the new number from the "mobile" extra of the result intent.
                Intent intent = new Intent();
                intent.putExtra("mobile", mobile);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "绑定手机号失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
        request.exeAsyncPost();
    }
}
