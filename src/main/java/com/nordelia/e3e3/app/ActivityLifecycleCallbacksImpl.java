/*
 * Application lifecycle callbacks that wire up a shared toolbar layout each time an activity
 * starts. They install public_toolbar as the support ActionBar, fill an empty public_toolbar_title
 * with the activity title, and make public_toolbar_back call onBackPressed. All the other
 * callbacks are empty.
 */
package com.nordelia.e3e3.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nordelia.e3e3.R;

/**
 * 公共标题栏：页面里有 public_toolbar 时把它设为 ActionBar（菜单显示在上面），
 * public_toolbar_title 为空时显示页面标题，public_toolbar_back 点击返回
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(final Activity activity) {
        View toolbar = activity.findViewById(R.id.public_toolbar);
        // This runs on every start, so the check for a null ActionBar ensures setSupportActionBar
        // is called at most once per activity. The title is then cleared so that only the custom
        // title view shows text.
        if (toolbar instanceof Toolbar && activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).getSupportActionBar() == null) {
            ((AppCompatActivity) activity).setSupportActionBar((Toolbar) toolbar);
            ((AppCompatActivity) activity).getSupportActionBar().setTitle("");
        }
        View title = activity.findViewById(R.id.public_toolbar_title);
        // The title view is filled only when empty, so text set in the layout or from code is
        // kept.
        if (title instanceof TextView && TextUtils.isEmpty(((TextView) title).getText())) {
            ((TextView) title).setText(activity.getTitle());
        }
        View back = activity.findViewById(R.id.public_toolbar_back);
        if (back != null) {
            // The listener is set again on every start; each time it replaces the previous one.
            back.setOnClickListener(v -> activity.onBackPressed());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
