/*
 * Loads the newest message of each type into the injected list adapter, and opens the per-type
 * message list when a row is tapped. The view calls initData once to attach the click handler,
 * then calls getLastNotice to fetch. A tagged event-bus event triggers a reload after login. Each
 * fetch either replaces or clears the adapter contents, switches the view to content, empty or
 * error, and ends the view's refresh indicator. onDestroy clears four injected references, so
 * calls made after it find them null.
 */
package com.nordelia.e3e3.module.b1.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.e3e3.entity.Message;
import com.nordelia.e3e3.module.b1.contract.LastMessageB1Contract;
import com.nordelia.e3e3.module.b1.ui.activity.MessageListB1Activity;
import com.nordelia.e3e3.module.b1.ui.adapter.LastMessageB1Adapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class LastMessageB1Presenter extends BasePresenter<LastMessageB1Contract.Model, LastMessageB1Contract.View> {
    /**
     * These fields are assigned by field injection after the constructor returns, so the
     * constructor cannot use any of them.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    LastMessageB1Adapter mAdapter;

    @Inject
    public LastMessageB1Presenter(LastMessageB1Contract.Model model, LastMessageB1Contract.View rootView) {
        super(model, rootView);
    }

    /**
     * 初始化
     */
    public void initData() {
        // Reads the Message at the tapped position and passes its title and key as the "key_title"
        // and "key_type" extras. The Intent is built from the Application context and started
        // through the view.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Message message = mAdapter.getItem(position);
            Intent intent = new Intent(mApplication, MessageListB1Activity.class);
            intent.putExtra("key_title", message.getTitle());
            intent.putExtra("key_type", message.getKey());
            mRootView.launchActivity(intent);
        });
    }

    /**
     * 获取所有类型的最新消息
     */
    public void getLastNotice() {
        // The request is subscribed on the io scheduler, and results are observed on the main
        // thread because the callbacks change the adapter and the view. doFinally ends the refresh
        // indicator after success, error or disposal, so no branch below needs to do it.
        mModel.getLastNotice()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.finishRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(messageListResult -> {
                    // Only a successful result with a non-empty list replaces the adapter data. A
                    // null or empty list and a failed result both clear the list; they differ only
                    // in whether the empty or the error state is shown.
                    if (messageListResult.isSuccess() && messageListResult.getData() != null && !messageListResult.getData().isEmpty()) {
                        mAdapter.setNewData(messageListResult.getData());
                        mAdapter.notifyDataSetChanged();
                        mRootView.showContent();
                    } else {
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                        if (messageListResult.isSuccess()) {
                            mRootView.showEmpty();
                        } else {
                            mRootView.showError();
                        }
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    // A thrown error is handled like a failed result: the list is emptied and the
                    // error state is shown.
                    @Override
                    public void onError(Throwable throwable) {
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                        mRootView.showError();
                    }
                });
    }

    /**
     * Called by the event bus for events posted with the tag "tag_login_success", provided this
     * presenter is registered with it. The payload is ignored. The loading state is shown first,
     * and the fetch later replaces it with content, empty or error.
     */
    @Subscriber(tag = "tag_login_success")
    public void loginSuccess(Object nothing) {
        mRootView.showLoading();
        getLastNotice();
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs first, then four injected references are cleared; mAdapter is
        // left in place.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
