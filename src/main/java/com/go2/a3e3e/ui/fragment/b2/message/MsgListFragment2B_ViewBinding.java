/*
 * Sets and clears MsgListFragment2B's llContent field; unbind must come after the constructor and
 * may run only once.
 */
package com.go2.a3e3e.ui.fragment.b2.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

/**
 * Binds MsgListFragment2B's row container.
 */
public class MsgListFragment2B_ViewBinding implements Unbinder {
    private MsgListFragment2B target;

    @UiThread
    public MsgListFragment2B_ViewBinding(final MsgListFragment2B target, View source) {
        this.target = target;
        // Throws if the layout has no llContent or that view is not a LinearLayout.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgListFragment2B target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
    }
}
