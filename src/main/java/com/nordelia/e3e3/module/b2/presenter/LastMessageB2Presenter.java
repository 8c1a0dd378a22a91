/*
 * Loads the latest B2 messages for a fragment-scoped screen, fills LastMessageB2Adapter with them
 * and switches the view between content, empty and error states. initData makes a tapped message
 * open MessageListB2Activity. getB2LastMessage runs the request on an IO thread and applies the
 * result on the main thread. A login-success event reloads the list. The adapter, application and
 * error handler are set by field injection after construction, so these methods need injection to
 * be finished and must not run after onDestroy has nulled the adapter.
 */
package com.nordelia.e3e3.module.b2.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.e3e3.entity.Message;
import com.nordelia.e3e3.module.b2.contract.LastMessageB2Contract;
import com.nordelia.e3e3.module.b2.ui.activity.MessageListB2Activity;
import com.nordelia.e3e3.module.b2.ui.adapter.LastMessageB2Adapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

/**
 * 最新消息 B2 Presenter
 */
@FragmentScope
public class LastMessageB2Presenter extends BasePresenter<LastMessageB2Contract.Model, LastMessageB2Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    LastMessageB2Adapter mAdapter;

    @Inject
    public LastMessageB2Presenter(LastMessageB2Contract.Model model, LastMessageB2Contract.View rootView) {
        super(model, rootView);
    }

    public void initData() {
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            Message item = mAdapter.getItem(i);
            Intent intent = new Intent(mApplication, MessageListB2Activity.class);
            intent.putExtra("key_title", item.getType());
            intent.putExtra("key_type", item.getMessageType());
            mRootView.launchActivity(intent);
        });
    }


    public void getB2LastMessage() {
        mModel.getB2LastMessage()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.finishRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                            // Only a successful result with at least one item counts as content. A
                            // success whose data is null or empty falls through to the empty
                            // state, and a failed result falls through to the error state.
                            if (result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                                mAdapter.setNewData(result.getData());
                                mAdapter.notifyDataSetChanged();
                                mRootView.showContent();
                            } else {
                                // The old rows are cleared in both non-content branches so that
                                // earlier messages do not stay behind the empty or error view.
                                mAdapter.clear();
                                mAdapter.notifyDataSetChanged();
                                if (result.isSuccess()) {
                                    mRootView.showEmpty();
                                } else {
                                    mRootView.showError();
                                }
                            }
                        },
                        new OnErrorConsumer(mErrorHandler) {
                            @Override
                            public void onError(Throwable t) {
                                // An exception from the request is handled like a failed result:
                                // the rows are cleared and the error view is shown.
                                mAdapter.clear();
                                mAdapter.notifyDataSetChanged();
                                mRootView.showError();
                            }
                        });
    }

    /**
     * Handles the event bus post tagged tag_login_success and ignores its payload. The loading
     * view is shown first, so it stays visible until the reload ends in content, empty or error.
     */
    @Subscriber(tag = "tag_login_success")
    public void loginSuccess(Object obj) {
        mRootView.showLoading();
        getB2LastMessage();
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first. The adapter is emptied before its reference is dropped, and any
        // later call to initData or getB2LastMessage would dereference the null adapter.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mAdapter.clear();
        this.mAdapter = null;
    }
}
