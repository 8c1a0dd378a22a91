/*
 * Sets and clears MsgListFragment's llContent field; the constructor must run before unbind, and
 * unbind may run only once.
 */
package com.go2.a3e3e.ui.fragment.b1.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

/**
 * Binds MsgListFragment's row container.
 */
public class MsgListFragment_ViewBinding implements Unbinder {
    private MsgListFragment target;

    @UiThread
    public MsgListFragment_ViewBinding(final MsgListFragment target, View source) {
        this.target = target;
        // Throws if the layout has no llContent or it is not a LinearLayout.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgListFragment target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
    }
}
