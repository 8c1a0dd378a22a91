/*
 * Hides the soft keyboard when the user presses outside the focused input field. init wraps the
 * activity's content view in a FrameLayout subclass that inspects each ACTION_DOWN before passing
 * it on. If the focused view is an EditText and the press lies outside its visible rectangle, it
 * asks InputMethodManager to hide the keyboard. init needs a child already under
 * android.R.id.content, so it only has effect after the content view is set.
 */
package com.go2.a3e3e.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 点击输入框以外的地方时收起软键盘
 */
public class HideUtil {

    public static void init(Activity activity) {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        // Nothing to wrap yet, so the call does nothing.
        if (contentParent == null || contentParent.getChildCount() == 0) {
            return;
        }
        View content = contentParent.getChildAt(0);
        // Already wrapped; a second init call does not add another layer.
        if (content instanceof HideLayout) {
            return;
        }
        // 用一层布局包住页面内容，按下时先判断要不要收起键盘
        contentParent.removeView(content);
        HideLayout layout = new HideLayout(activity);
        // The content was detached above because a view can have only one parent.
        layout.addView(content);
        contentParent.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class HideLayout extends FrameLayout {
        private final Activity mActivity;

        HideLayout(Activity activity) {
            super(activity);
            mActivity = activity;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View focus = mActivity.getCurrentFocus();
                // Only an EditText holding focus is checked; other focused views never hide the
                // keyboard.
                if (focus instanceof EditText) {
                    Rect rect = new Rect();
                    focus.getGlobalVisibleRect(rect);
                    // The field's visible rectangle is compared with the event's raw coordinates.
                    if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                        }
                    }
                }
            }
            // The event is always passed on, so the press still reaches its target after the
            // keyboard is hidden.
            return super.dispatchTouchEvent(ev);
        }
    }
}
