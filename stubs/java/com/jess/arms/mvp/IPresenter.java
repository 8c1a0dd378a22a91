// Stand-in for MVPArms' com.jess.arms.mvp.IPresenter: a presenter, started when made and released
// with onDestroy.
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
