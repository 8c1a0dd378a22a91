/*
 * Detects the soft keyboard showing and hiding by listening to global layout changes on the
 * window's decor view. On each layout it measures the gap between the root height and the bottom
 * of the visible display frame. When that gap crosses a quarter of the root height the shown state
 * flips, and the listener is told once per flip. The constructor registers the listener and
 * destroy removes it.
 */
package com.go2.a3e3e.ui.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出、收起的监听：比较页面可见区域和整个页面的高度差
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mContentView;
    private KeyBoardListener mKeyBoardListener;
    /**
     * Last reported state; starts false, so a keyboard already open is reported on the first
     * layout.
     */
    private boolean mShowing;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.getWindow().getDecorView();
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = mContentView.getRootView().getHeight();
        // For example, root 1920 and visible bottom 1100 give 820, which is above 480, so it
        // counts as shown.
        int keyboardHeight = rootHeight - visible.bottom;
        // 高度差超过页面的四分之一才算键盘弹出（排除导航栏）
        boolean show = keyboardHeight > rootHeight / 4;
        if (show != mShowing) {
            mShowing = show;
            if (mKeyBoardListener != null) {
                // A hide is reported with height 0 rather than the measured gap.
                mKeyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }

    public void destroy() {
        // After destroy no further callbacks arrive, and the instance does not register again.
        mKeyBoardListener = null;
        mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public interface KeyBoardListener {
        /**
         * @param isShow         键盘是否弹出
         * @param keyboardHeight 键盘高度（像素）
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
