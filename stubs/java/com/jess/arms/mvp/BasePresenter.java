// Stand-in for MVPArms' com.jess.arms.mvp.BasePresenter: holds the model and the view, registers
// itself with AndroidEventBus when made (unless useEventBus() says no), and on onDestroy
// unregisters, disposes the subscriptions added with addDispose and releases the model.
package com.jess.arms.mvp;

import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();
    protected CompositeDisposable mCompositeDisposable;
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = Preconditions.checkNotNull(model, IModel.class.getName() + " cannot be null");
        this.mRootView = Preconditions.checkNotNull(rootView, IView.class.getName() + " cannot be null");
        onStart();
    }

    public BasePresenter(V rootView) {
        this.mRootView = Preconditions.checkNotNull(rootView, IView.class.getName() + " cannot be null");
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    @Override
    public void onStart() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unDispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
    }

    public boolean useEventBus() {
        return true;
    }

    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void unDispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
