/*
 * Hosts the message screen and chooses which child to show from the logged-in user's type:
 * LastMessageB1Fragment for B1 users, LastMessageB2Fragment for B2 users. The choice is made in
 * initData and again whenever a tag_login_success event arrives. A user who logs in later, or as
 * another type, therefore gets the matching child in the llRoot container.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.nordelia.commonsdk.ui.AbsFragment;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.module.b1.ui.fragment.LastMessageB1Fragment;
import com.nordelia.e3e3.module.b2.ui.fragment.LastMessageB2Fragment;

import me.yokeyword.fragmentation.ISupportFragment;

import org.simple.eventbus.Subscriber;

public class MessageContainerFragment extends AbsFragment {
    public static MessageContainerFragment newInstance() {
        return new MessageContainerFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_container, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addMessageFragment();
    }

    @Subscriber(tag = "tag_login_success")
    public void loginSuccess(Object o) {
        addMessageFragment();
    }

    /**
     * Does nothing when no one is logged in or when neither user type applies. B1 is checked
     * first, so it wins if both flags are true.
     */
    private void addMessageFragment() {
        AppConfig appConfig = AppConfig.get();
        if (!appConfig.isLogin()) {
            return;
        }
        if (appConfig.isB1User()) {
            ISupportFragment supportFragment1 = findChildFragment(LastMessageB1Fragment.class);
            ISupportFragment supportFragment2 = findChildFragment(LastMessageB2Fragment.class);
            // If the B1 child already exists, nothing changes, so repeated login events never add
            // a duplicate. If only the B2 child exists, startChildWithPop replaces it. If there is
            // neither, the B1 child is loaded as the root.
            if (supportFragment1 == null) {
                if (supportFragment2 == null) {
                    loadRootFragment(R.id.llRoot, LastMessageB1Fragment.newInstance());
                } else {
                    getSupportDelegate().startChildWithPop(LastMessageB1Fragment.newInstance());
                }
            }
        } else if (appConfig.isB2User()) {
            ISupportFragment supportFragment1 = findChildFragment(LastMessageB1Fragment.class);
            ISupportFragment supportFragment2 = findChildFragment(LastMessageB2Fragment.class);
            // Same as the B1 branch with the two fragment types swapped.
            if (supportFragment2 == null) {
                if (supportFragment1 == null) {
                    loadRootFragment(R.id.llRoot, LastMessageB2Fragment.newInstance());
                } else {
                    getSupportDelegate().startChildWithPop(LastMessageB2Fragment.newInstance());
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
