// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar). Cosmetic: the status bar is made
// see-through so the page draws under it, and each title bar given to titleBar() is padded down by the
// status bar's height so its content stays below the bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();
    private final Activity mActivity;
    private final View mRoot;
    private final List<View> mTitleBars = new ArrayList<>();
    private final List<Integer> mTitleBarIds = new ArrayList<>();
    private boolean mDarkFont;

    private ImmersionBar(Activity activity, View root) {
        mActivity = activity;
        mRoot = root;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    /** The fragment's title bars are looked up in its own view. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment.getView());
    }

    public ImmersionBar titleBar(View view) {
        mTitleBars.add(view);
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        mTitleBarIds.add(viewId);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    public void init() {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        for (Integer id : mTitleBarIds) {
            View view = mRoot != null ? mRoot.findViewById(id) : mActivity.findViewById(id);
            if (view != null) {
                mTitleBars.add(view);
            }
        }
        mTitleBarIds.clear();
        int statusBarHeight = getStatusBarHeight(mActivity);
        for (View view : mTitleBars) {
            // 每个标题栏只加一次状态栏高度
            if (view == null || PADDED.containsKey(view)) {
                continue;
            }
            PADDED.put(view, Boolean.TRUE);
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
            if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
                view.getLayoutParams().height += statusBarHeight;
            }
        }
    }

    /** The stand-in keeps no activity in a registry, so there is nothing to release. */
    public void destroy() {
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
