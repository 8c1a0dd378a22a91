/*
 * Loads product attributes into ProductAttrAdapter and lets the user toggle them into the
 * adapter's selection list. The caller sets filterType and typeParam, calls initData to wire taps,
 * and then calls getAttrs. A filterType of "type_filter_search" loads search attributes, and any
 * other value, including null, loads the attributes for typeParam. A failed request leaves the
 * adapter as it was.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.e3e3.entity.local.ProductAttrNew;
import com.nordelia.e3e3.module.comm.contract.FirstHandAttrFilterContract;
import com.nordelia.e3e3.module.comm.ui.adapter.ProductAttrAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class FirstHandAttrFilterPresenter extends BasePresenter<FirstHandAttrFilterContract.Model, FirstHandAttrFilterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    ProductAttrAdapter mAdapter;
    /**
     * Sent to getProductAttrs, so it must be set before getAttrs when not searching.
     */
    private String typeParam;

    public void setTypeParam(String typeParam) {
        this.typeParam = typeParam;
    }

    private String filterType;

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    @Inject
    public FirstHandAttrFilterPresenter(FirstHandAttrFilterContract.Model model, FirstHandAttrFilterContract.View rootView) {
        super(model, rootView);
    }

    public void initData() {
        // Tapping an item flips its membership in the selection list, so tapping twice leaves it
        // unselected. contains and remove depend on how ProductAttrNew defines equality.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductAttrNew item = mAdapter.getItem(position);
            // Items with a null or empty pid can't be selected and are skipped on tap.
            if (TextUtils.isEmpty(item.getPid())) {
                return;
            }

            if (mAdapter.getSelectList().contains(item)) {
                mAdapter.getSelectList().remove(item);
            } else {
                mAdapter.getSelectList().add(item);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    public void getAttrs(){
        // The constant comes first so that a null filterType goes to the else branch without
        // throwing.
        if("type_filter_search".equals(filterType)){
            getSearchAttrs();
        }else {
            getProductAttr();
        }
    }

    private void getProductAttr(){
        mModel.getProductAttrs(typeParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    // A successful result replaces the whole list, and an unsuccessful one keeps
                    // the previous list. This method does not touch the selection list.
                    if (result.isSuccess()) {
                        mAdapter.setNewData(result.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    // Errors need nothing beyond the shared consumer here, and the adapter keeps
                    // its current items.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    private void getSearchAttrs(){
        mModel.getSearchAttrs()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    // Handled the same way as getProductAttr, differing only in the model call,
                    // which takes no type.
                    if (result.isSuccess()) {
                        mAdapter.setNewData(result.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable throwable) {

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
        // Empties the adapter before the reference is dropped, so the adapter no longer holds
        // attributes from this screen.
        this.mAdapter.clear();
        this.mAdapter = null;
    }
}
