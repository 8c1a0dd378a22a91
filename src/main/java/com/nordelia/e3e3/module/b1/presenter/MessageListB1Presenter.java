/*
 * Pages through the messages of one type and feeds them to the injected adapter for a list that
 * supports refresh and load-more. The view sets the type with setType, then calls getMessageList,
 * which either restarts at page 1 or requests the next page. The page counter is shared across
 * calls. It is rolled back when a load-more yields nothing, so the next attempt requests the same
 * page again. Each request ends by stopping its own indicator, and onDestroy empties the adapter
 * and drops it.
 */
package com.nordelia.e3e3.module.b1.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.e3e3.entity.wapper.NoticeB1Wapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.module.b1.contract.MessageListB1Contract;
import com.nordelia.e3e3.module.b1.ui.adapter.MessageListB1Adapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MessageListB1Presenter extends BasePresenter<MessageListB1Contract.Model, MessageListB1Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    MessageListB1Adapter mAdapter;

    /**
     * Holds the last page requested, counted from 1. It is 0 until the first refresh, so a
     * load-more before any refresh asks for page 1.
     */
    private int page;
    /**
     * Sent with every request; it is null until setType is called.
     */
    private String type;

    @Inject
    public MessageListB1Presenter(MessageListB1Contract.Model model, MessageListB1Contract.View rootView) {
        super(model, rootView);
    }

    /**
     * 初始化
     */
    public void initData() {
    }

    /**
     * 消息列表
     */
    public void getMessageList(boolean isRefresh) {
        // Example: after pages 1 and 2 are shown, a load-more asks for page 3. A refresh resets
        // the counter to 1 no matter how far paging went.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        // The first subscribeOn runs the request on the io scheduler. The later subscribeOn(main)
        // moves the doOnSubscribe callback onto the main thread. Results are observed on the main
        // thread because they change the adapter.
        mModel.getNotices(page, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // isRefresh is captured per call, so a refresh and a load-more that overlap
                    // each stop their own indicator.
                    if (isRefresh) {
                        mRootView.finishRefresh();
                    } else {
                        mRootView.finishLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<HttpResult1<NoticeB1Wapper>>() {
                    @Override
                    public void accept(HttpResult1<NoticeB1Wapper> wapper) {
                        NoticeB1Wapper msgWapper = wapper.getData();
                        // Data counts only when the result succeeded and its wrapper holds a
                        // non-empty message list; anything else goes to the else branch.
                        if (wapper.isSuccess() && msgWapper != null && msgWapper.getMessages() != null && !msgWapper.getMessages().isEmpty()) {
                            if (isRefresh) {
                                mAdapter.setNewData(msgWapper.getMessages());
                                mAdapter.notifyDataSetChanged();
                                mRootView.showContent();
                            } else {
                                // The count is read before adding so that the insert notice starts
                                // where the old rows end. With 20 rows and 10 new messages, rows
                                // 20 to 29 are reported as inserted.
                                int mAdapterItemCount = mAdapter.getItemCount();
                                mAdapter.addAll(msgWapper.getMessages());
                                mAdapter.notifyItemRangeInserted(mAdapterItemCount, msgWapper.getMessages().size());
                            }
                        } else {
                            // A refresh that returns nothing clears the list and shows empty or
                            // error, depending on the success flag. A load-more that returns
                            // nothing keeps the rows already shown.
                            if (isRefresh) {
                                mAdapter.clear();
                                mAdapter.notifyDataSetChanged();
                                if (wapper.isSuccess()) {
                                    mRootView.showEmpty();
                                } else {
                                    mRootView.showError();
                                }
                            } else {
                                // Undoes the increment so the next load-more asks for the same
                                // page again. If page 3 comes back empty, the counter drops to 2,
                                // and the next load-more requests page 3 again.
                                page--;
                            }
                        }
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Thrown errors follow the same split as unusable results: a refresh
                        // clears the list and shows the error state, while a load-more only rolls
                        // the page back.
                        if (isRefresh) {
                            mAdapter.clear();
                            mAdapter.notifyDataSetChanged();
                            mRootView.showError();
                        } else {
                            page--;
                        }
                    }
                });
    }


    /**
     * Must be called before getMessageList, because the type is read each time a request is built.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // The adapter is emptied before its reference is dropped; the other four fields are only
        // nulled.
        this.mAdapter.clear();
        this.mAdapter = null;
    }
}
