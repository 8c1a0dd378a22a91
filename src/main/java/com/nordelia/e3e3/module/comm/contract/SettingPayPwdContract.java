/*
 * Supports changing a payment password: the Model requests an SMS code and then submits that code
 * with the old and new passwords, while the View shows progress and drives the resend countdown.
 */
package com.nordelia.e3e3.module.comm.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

public interface SettingPayPwdContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void showProgress(String msg);

        void closeProgress();

        void countDownFinish();

        void countDownTimer(int seconds);

        void setSmsCodeEnable(boolean b);

        /**
         * Exposes the hosting Activity to callers that need an Android context.
         */
        Activity getActivity();
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {
        Observable<HttpResult1> getSmsCode( );

        Observable<HttpResult1> modifyPayPwd(String smsCode, String oldPwd, String newPwd);
    }
}
