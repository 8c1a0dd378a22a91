// Stand-in for MVPArms' com.jess.arms.base.BaseActivity_MembersInjector (Dagger-generated in the
// library): sets BaseActivity's mPresenter for the app's own injectors.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
