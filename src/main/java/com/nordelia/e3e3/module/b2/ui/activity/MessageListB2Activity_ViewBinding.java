/*
 * ButterKnife binding that looks up the activity's four views by id under a root view and assigns
 * them to its fields. unbind sets those fields back to null.
 */
package com.nordelia.e3e3.module.b2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.e3e3.R;

public class MessageListB2Activity_ViewBinding implements Unbinder {
    private MessageListB2Activity target;

    @UiThread
    public MessageListB2Activity_ViewBinding(MessageListB2Activity target) {
        // With no explicit root, the window's decor view is searched, so the ids must exist in the
        // content view set for the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageListB2Activity_ViewBinding(MessageListB2Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in the message.
        target.public_toolbar_title = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'public_toolbar_title'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListB2Activity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which is why its status callbacks check
        // for null before use.
        target.public_toolbar_title = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mMultipleStatusView = null;
    }
}
