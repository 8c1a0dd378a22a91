// Stand-in for MVPArms' com.jess.arms.mvp.IView: what a presenter asks of its view.
package com.jess.arms.mvp;

import android.content.Intent;

public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
