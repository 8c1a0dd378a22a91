/*
 * Changes the login password. It validates three fields, then posts the old password, the new
 * password and its confirmation to the account password endpoint with automatic token fetching. On
 * success the new password is stored in the in-memory UserInfoBean and in the matching LitePal
 * row, and the screen closes. A progress dialog covers the request from onStart to onFinish.
 */
package com.go2.a3e3e.ui.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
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

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.etOriginalPwd)
    EditText etOriginalPwd;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etConfirmPwd)
    EditText etConfirmPwd;
    @BindView(R.id.tvConfirm)
    RoundTextView tvConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.change_pwd);
        // When is1BUser() is false, the status bar, toolbar and confirm button use colorPrimary2b,
        // the same rule as the bind-phone screen.
        if (!UserManager.getInstance().is1BUser()) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary2b), 0);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary2b));
            tvConfirm.getDelegate().setBackgroundColor(getResources().getColor(R.color.colorPrimary2b));
        }
    }

    @OnClick(R.id.tvConfirm)
    public void btnModifyPwd() {
        if (!NetworkUtils.isConnected()) {
            App.toast(R.string.tip_no_network);
            return;
        }
        // The fields are read untrimmed. Trimming is used only for the blank checks, so
        // surrounding spaces are sent and count toward the length: " abcde" has 6 characters and
        // passes.
        String oldPwd = etOriginalPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();
        if (TextUtils.isEmpty(oldPwd.trim())) {
            App.toast(R.string.tip_oldpwd_is_null);
            return;
        }
        if (TextUtils.isEmpty(newPwd.trim())) {
            App.toast(R.string.tip_newpwd_is_null);
            return;
        }
        // Passwords shorter than 6 characters are rejected: "12345" fails and "123456" passes.
        if (newPwd.length() < 6) {
            App.toast(R.string.tip_newpwd_length_is_error);
            return;
        }
        // The comparison is exact, so case and spaces must match between the new and confirm
        // fields.
        if (!newPwd.equals(confirmPwd)) {
            App.toast(R.string.tip_confirmpwd_error);
            return;
        }
        KeyboardUtils.hideSoftInput(etOriginalPwd);

        String url = CommonUtils.getUrl("/app/common/account/password");
        HttpParams params = new HttpParams();
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);
        // The confirmation is sent as well, under newPassword2.
        params.put("newPassword2", confirmPwd);
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // The success toast is given null instead of the response body, while the error
                // branch passes the body.
                CommonUtils.toast(null, "修改密码成功");
                UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
                // The stored password is updated in memory and then asynchronously in every
                // UserInfoBean row whose userid matches, without waiting before finish().
                userInfo.setPwd(newPwd);
                ContentValues values = new ContentValues();
                values.put("pwd", newPwd);
                LitePal.updateAllAsync(UserInfoBean.class, values, "userid=?", userInfo.getUserId()).listen(null);
                finish();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "修改密码失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
        request.exeAsyncPost();
    }
}
