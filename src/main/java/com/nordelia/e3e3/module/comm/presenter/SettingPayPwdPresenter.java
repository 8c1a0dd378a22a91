/*
 * Backs the pay-password setup screen, which works in two steps. getSmsCode asks the model to send
 * a verification code and, on success, starts a 60-second countdown for the send button.
 * modifyPayPwd checks the form, encrypts both passwords with AES and submits them together with
 * the code. After a successful change it records in AppConfig that a pay password is set, returns
 * RESULT_OK and closes the screen. The countdown timer is shared between getSmsCode and onDestroy,
 * which cancels it.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Activity;
import android.app.Application;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.utils.AESUtils;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.module.comm.contract.SettingPayPwdContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SettingPayPwdPresenter extends BasePresenter<SettingPayPwdContract.Model, SettingPayPwdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Counts down 60 000 ms in steps of 1 000 ms. onTick turns the remaining milliseconds into
     * whole seconds by integer division, so 42 700 ms shows as 42.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mRootView.countDownTimer((int) (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // When the minute ends the button is enabled again, so the user can ask for a new
            // code.
            mCountDownTimer.cancel();
            mRootView.countDownFinish();
            mRootView.setSmsCodeEnable(true);
        }
    };

    @Inject
    public SettingPayPwdPresenter(SettingPayPwdContract.Model model, SettingPayPwdContract.View rootView) {
        super(model, rootView);
    }

    public void getSmsCode() {
        // Disabled before sending so repeated taps cannot send several requests. It is re-enabled
        // only by a failed result, a request error or when the countdown finishes.
        mRootView.setSmsCodeEnable(false);
        mModel.getSmsCode()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 RxLifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<HttpResult1>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.setSmsCodeEnable(true);
                        mRootView.showMessage("获取验证码失败");
                    }

                    @Override
                    public void onNext(HttpResult1 result) {
                        if (result.isSuccess()) {
                            mRootView.showMessage(mApplication.getString(R.string.tip_verifycode_get_success));
                            // Shows the full 60 at once, before the timer's first tick updates it.
                            mRootView.countDownTimer(60);
                            mCountDownTimer.start();
                        } else {
                            mRootView.setSmsCodeEnable(true);
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The checks run in a fixed order, and the first failure shows its message and returns without
     * any request. The order is blank password, password shorter than 6 characters ("12345" stops
     * here, "123456" passes), blank confirmation, mismatch, empty code.
     */
    public void modifyPayPwd(String payPwd, String confirmPayPwd, String smsCode) {
        if (StringUtils.isTrimEmpty(payPwd)) {
            mRootView.showMessage("请输入支付密码");
            return;
        }
        if (payPwd.length() < 6) {
            mRootView.showMessage("密码长度小于6位");
            return;
        }
        if (StringUtils.isTrimEmpty(confirmPayPwd)) {
            mRootView.showMessage("请再次确认支付密码");
            return;
        }
        if (!payPwd.equals(confirmPayPwd)) {
            mRootView.showMessage("两次密码不一致");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            mRootView.showMessage("验证码不能为空");
            return;
        }
        // Both passwords are sent only in AES-encrypted form; the code is sent as typed.
        mModel.modifyPayPwd(smsCode, AESUtils.encryptAES(payPwd), AESUtils.encryptAES(confirmPayPwd))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(t -> new HttpResult1<>())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    mRootView.showProgress(null);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.closeProgress();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HttpResult1>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("修改支付密码失败");
                    }

                    @Override
                    public void onNext(HttpResult1 result) {
                        if (result.isSuccess()) {
                            AppConfig appConfig = AppConfig.get();
                            // Marks in the shared AppConfig that a pay password is set, then saves
                            // it.
                            appConfig.setSetPayPwd(true);
                            appConfig.save();
                            // The result is set before killMyself so that the calling activity
                            // receives RESULT_OK.
                            mRootView.getActivity().setResult(Activity.RESULT_OK);
                            mRootView.killMyself();
                        } else {
                            // Uses a fixed failure message when the reply carries no message text.
                            if (TextUtils.isEmpty(result.getMsg())) {
                                mRootView.showMessage("修改支付密码失败");
                            } else {
                                mRootView.showMessage(result.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // Cancelling stops further onTick and onFinish calls, which would otherwise reach a view
        // that is being destroyed.
        mCountDownTimer.cancel();
    }
}
