/*
 * Logs the saved user in again through LoginModel with the stored account and password, then
 * replays the wrapped HttpRequest with the mode and method it last used. The replay runs in
 * onFinish, so it happens whether the login succeeded or failed, and onResult ignores the outcome.
 */
package com.go2.a3e3e.http;

import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.model.LoginModel;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;

public class HttpToken {
    private HttpRequest mHttpRequest;
    private Object mTag;

    public HttpToken(HttpRequest httpRequest, Object tag) {
        this.mHttpRequest = httpRequest;
        this.mTag = tag;
    }

    public void getToken(){
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        LoginModel loginModel = new LoginModel();
        loginModel.login(mTag, userInfo.getAccount(), userInfo.getPwd(), false, new HttpCallBack() {
            @Override
            public void onResult(Result result) {

            }

            @Override
            public void onFinish() {
                mHttpRequest.request(mHttpRequest.mHttpModel,mHttpRequest.mMethod);
            }
        });
    }

}
