/*
 * Binds a SearchSupplierResultActivity to its views through ButterKnife. The constructor finds the
 * search text view and the two tappable bars under a root view and sends taps on those bars to the
 * activity's handlers. unbind undoes all of it, and it may run only once per binding.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelia.e3e3.R;

public class SearchSupplierResultActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; set to null by unbind, which marks the
     * binding as used up.
     */
    private SearchSupplierResultActivity target;

    /**
     * The bars are held here only so unbind can detach the listeners set on them.
     */
    private View view2131296673;
    private View view2131296659;

    @UiThread
    public SearchSupplierResultActivity_ViewBinding(SearchSupplierResultActivity target) {
        // Uses the window's decor view as root, so lookups cover the whole window; the content
        // view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchSupplierResultActivity_ViewBinding(final SearchSupplierResultActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, if the id is absent or the view has another
        // type.
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llSearchBar, "method 'btnClickSearchBar'");
        view2131296673 = view;
        // The debouncing listener drops repeat taps that land before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClickSearchBar();
            }
        });
        view = Utils.findRequiredView(source, R.id.llKeyWord, "method 'btnClickKeyWord'");
        view2131296659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClickKeyWord();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSupplierResultActivity target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;

        // Removing listeners stops the views from keeping the activity reachable through the
        // anonymous classes.
        view2131296673.setOnClickListener(null);
        view2131296673 = null;
        view2131296659.setOnClickListener(null);
        view2131296659 = null;
    }
}
