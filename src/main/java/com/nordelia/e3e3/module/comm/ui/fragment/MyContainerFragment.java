/*
 * Hosts the account screen: StoreManagerFragment for B1 users or MyB2Fragment for B2 users, shown
 * inside llRoot. The choice is made in initData and again on each tag_login_success event. The
 * switching rules are the same as in MessageContainerFragment. An existing matching child is kept,
 * the other type's child is replaced through startChildWithPop, and the first child is loaded as
 * the root.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.go2.a3e3e.ui.dialog.OnLineTransactionDialog;
import com.go2.a3e3e.ui.fragment.b1.StoreManagerFragment;
import com.jess.arms.di.component.AppComponent;
import com.nordelia.commonsdk.ui.AbsFragment;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.module.b2.ui.fragment.MyB2Fragment;

import me.yokeyword.fragmentation.ISupportFragment;

import org.simple.eventbus.Subscriber;

public class MyContainerFragment extends AbsFragment {
    public static MyContainerFragment newInstance() {
        return new MyContainerFragment();
    }
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_container, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addMyFragment();
    }

    @Subscriber(tag = "tag_login_success")
    public void loginSuccess(Object o) {
        addMyFragment();
        // The dialog opens on every login event, even when addMyFragment returned early or kept an
        // existing child.
        new  OnLineTransactionDialog(getActivity()).showOnLine(true);
    }

    private void addMyFragment() {
        AppConfig appConfig = AppConfig.get();
        // A logged-out user sees an empty container until a login event arrives.
        if (!appConfig.isLogin()) {
            return;
        }
        // B1 is tested before B2, so a user flagged as both gets StoreManagerFragment, and a user
        // with neither flag gets no child.
        if (appConfig.isB1User()) {
            ISupportFragment supportFragment1 = findChildFragment(StoreManagerFragment.class);
            ISupportFragment supportFragment2 = findChildFragment(MyB2Fragment.class);
            if (supportFragment1 == null) {
                if (supportFragment2 == null) {
                    loadRootFragment(R.id.llRoot, StoreManagerFragment.newInstance());
                } else {
                    getSupportDelegate().startChildWithPop(StoreManagerFragment.newInstance());
                }
            }
        } else if (appConfig.isB2User()) {
            ISupportFragment supportFragment1 = findChildFragment(StoreManagerFragment.class);
            ISupportFragment supportFragment2 = findChildFragment(MyB2Fragment.class);
            // Same as the B1 branch: keep an existing MyB2Fragment, replace a
            // StoreManagerFragment, or else load MyB2Fragment as the root.
            if (supportFragment2 == null) {
                if (supportFragment1 == null) {
                    loadRootFragment(R.id.llRoot, MyB2Fragment.newInstance());
                } else {
                    getSupportDelegate().startChildWithPop(MyB2Fragment.newInstance());
                }
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
