/*
 * Opens the login screen in auth mode and, once an auth-success Intent arrives over EventBus,
 * passes the user id and token to the page by calling the JavaScript function
 * vue.getUserIdAndToken. The instance stays registered as a subscriber from execute until that
 * success event is handled.
 */
package com.go2.a3e3e.jsbridge.execute;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.ui.activity.LoginActivity;
import com.just.library.AgentWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginExecute extends BaseExecute {
    public LoginExecute(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public void execute(String... args) {
        // The guard keeps repeated execute calls from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("key_is_auth", true);
        mActivity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginCallBack(Intent intent) {
        if ("action_auth_success".equals(intent.getAction())) {
            // Unregistering here ends the round trip; an Intent with any other action leaves the
            // subscriber registered and waiting.
            EventBus.getDefault().unregister(this);
            UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
            String token = userInfoBean.getEncryptToken();
            String userid = userInfoBean.getEncryptUserId();
            // If either value is empty the page is not called at all.
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userid)) {
                return;
            }
            StringBuffer sb = new StringBuffer();
            // The argument is a query-style string, e.g. user id u1 and token t9 give
            // userId=u1&token=t9.
            sb.append("userId=").append(userid).append("&").append("token=").append(token);
            mAgentWeb.getJsEntraceAccess().quickCallJs("vue.getUserIdAndToken", sb.toString());
        }
    }
}
