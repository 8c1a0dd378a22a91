/*
 * Loads a paged list of messages of one type for an activity-scoped screen and feeds it to
 * MessageListB2Adapter. It supports both pull-to-refresh and load-more. init stores the type and
 * installs click handling for views inside list items. getMessageList computes the page, runs the
 * request on an IO thread and applies the result on the main thread. The type and page fields are
 * state shared between calls. type stays null until init runs, and no method may run after
 * onDestroy has nulled the adapter.
 */
package com.nordelia.e3e3.module.b2.presenter;

import android.app.Application;

import com.go2.a3e3e.tools.CommonUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.entity.Message;
import com.nordelia.e3e3.module.b2.contract.MessageListB2Contract;
import com.nordelia.e3e3.module.b2.ui.adapter.MessageListB2Adapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 消息列表
 */
@ActivityScope
public class MessageListB2Presenter extends BasePresenter<MessageListB2Contract.Model, MessageListB2Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    MessageListB2Adapter mAdapter;

    private String type;

    /**
     * Holds the most recently requested page, counted from 1. A refresh resets it to 1, and a
     * load-more that fails or comes back empty rolls it back.
     */
    private int page;


    @Inject
    public MessageListB2Presenter(MessageListB2Contract.Model model, MessageListB2Contract.View rootView) {
        super(model, rootView);
    }

    public void init(String type) {
        this.type = type;
        // Reacts only to clicks on child views of an item. For corplog entries, the notice text
        // opens the product page by message id and the avatar opens the store home by user id. For
        // corpnews entries only the avatar reacts, and other message types ignore the click.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            Message item = mAdapter.getItem(i);
            if ("corplog".equals(item.getMessageType())) {
                int id = view.getId();
                if (id == R.id.tvNotice) {
                    CommonUtils.startProductInfo(mApplication, item.getId());
                } else if (id == R.id.ivHead) {
                    EUtils.startStoreHome(mApplication, item.getUser_id());
                }
            } else if ("corpnews".equals(item.getMessageType())) {
                if (view.getId() == R.id.ivHead) {
                    EUtils.startStoreHome(mApplication, item.getUser_id());
                }
            }
        });
    }

    public void getMessageList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // The page is advanced before the request so that the query asks for the next page.
            // For example, after pages 1 to 3 the field is 3, and a load-more requests page 4.
            page++;
        }

        mModel.getMessageList(page, this.type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isRefresh) {
                        mRootView.finishRefresh();
                    } else {
                        mRootView.finishLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                            if (result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                                if (isRefresh) {
                                    mAdapter.setNewData(result.getData());
                                    mAdapter.notifyDataSetChanged();
                                    mRootView.showContent();
                                } else {
                                    // The count is read before addAll, so it is the first inserted
                                    // position. For example, 20 rows plus 10 new ones notify
                                    // positions 20 to 29 without redrawing the existing rows.
                                    int size = mAdapter.getItemCount();
                                    mAdapter.addAll(result.getData());
                                    mAdapter.notifyItemRangeInserted(size, result.getData().size());
                                }
                            } else {
                                if (isRefresh) {
                                    mAdapter.clear();
                                    mAdapter.notifyDataSetChanged();
                                    if (result.isSuccess()) {
                                        mRootView.showEmpty();
                                    } else {
                                        mRootView.showError();
                                    }
                                } else {
                                    // Undoes the increment so the next load-more asks for the same
                                    // page again. For example, if page 4 returns nothing the field
                                    // drops back to 3 and the retry requests 4, while the rows
                                    // already shown stay in place.
                                    page--;
                                }
                            }
                        },
                        new OnErrorConsumer(mErrorHandler) {
                            @Override
                            public void onError(Throwable t) {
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

    @Override
    public void onDestroy() {
        // The adapter is emptied before its reference is dropped. Any later call to init or
        // getMessageList would dereference the null adapter.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mAdapter.clear();
        this.mAdapter = null;
    }
}
