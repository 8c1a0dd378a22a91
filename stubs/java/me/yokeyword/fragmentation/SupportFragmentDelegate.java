// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportFragmentDelegate): what an
// ISupportFragment forwards its lifecycle to (onCreate, onActivityCreated, onResume, onPause,
// onHiddenChanged, setUserVisibleHint, onDestroyView). From these it works out when the fragment
// is visible to the user: shown, resumed, with its parent visible. It then calls
// onSupportVisible/onSupportInvisible, onLazyInitView the first time, and passes the change on to
// its child fragments. It also loads and swaps child fragments.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SupportFragmentDelegate {
    private final ISupportFragment mSupportF;
    private final Fragment mFragment;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Bundle mSaveInstanceState;
    private boolean mIsSupportVisible;
    private boolean mIsFirstVisible = true;
    private boolean mInvisibleWhenLeave;
    private Runnable mPendingVisible;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new RuntimeException("Must extends Fragment");
        }
        mSupportF = support;
        mFragment = (Fragment) support;
    }

    /** The fragment is reached through mFragment, so the stand-in needs nothing from its activity. */
    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
        mSaveInstanceState = savedInstanceState;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (!mInvisibleWhenLeave && isFragmentVisible(mFragment)) {
            Fragment parent = mFragment.getParentFragment();
            if (parent == null || isFragmentVisible(parent)) {
                safeDispatchVisible(true);
            }
        }
    }

    public void onResume() {
        if (!mIsFirstVisible && !mIsSupportVisible && !mInvisibleWhenLeave && isFragmentVisible(mFragment)) {
            dispatchSupportVisible(true);
        }
    }

    public void onPause() {
        if (mIsSupportVisible && isFragmentVisible(mFragment)) {
            mInvisibleWhenLeave = false;
            dispatchSupportVisible(false);
        } else {
            mInvisibleWhenLeave = true;
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden && !mFragment.isResumed()) {
            // shown again before it resumed: onResume tells it
            mInvisibleWhenLeave = false;
            return;
        }
        if (hidden) {
            safeDispatchVisible(false);
        } else {
            enqueueDispatchVisible();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mFragment.isResumed() || (!mFragment.isAdded() && isVisibleToUser)) {
            if (!mIsSupportVisible && isVisibleToUser) {
                safeDispatchVisible(true);
            } else if (mIsSupportVisible && !isVisibleToUser) {
                dispatchSupportVisible(false);
            }
        }
    }

    public void onDestroyView() {
        mIsFirstVisible = true;
        if (mPendingVisible != null) {
            mHandler.removeCallbacks(mPendingVisible);
            mPendingVisible = null;
        }
    }

    public boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    private static boolean isFragmentVisible(Fragment fragment) {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    private void safeDispatchVisible(boolean visible) {
        if (mIsFirstVisible) {
            if (visible) {
                enqueueDispatchVisible();
            }
        } else {
            dispatchSupportVisible(visible);
        }
    }

    private void enqueueDispatchVisible() {
        if (mPendingVisible != null) {
            return;
        }
        mPendingVisible = new Runnable() {
            @Override
            public void run() {
                mPendingVisible = null;
                dispatchSupportVisible(true);
            }
        };
        mHandler.post(mPendingVisible);
    }

    private boolean isParentInvisible() {
        Fragment parent = mFragment.getParentFragment();
        if (parent instanceof ISupportFragment) {
            return !((ISupportFragment) parent).isSupportVisible();
        }
        return parent != null && !parent.isVisible();
    }

    void dispatchSupportVisible(boolean visible) {
        if (visible && (isParentInvisible() || !mFragment.isAdded() || !isFragmentVisible(mFragment))) {
            return;
        }
        if (mIsSupportVisible == visible) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            mSupportF.onSupportVisible();
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                mSupportF.onLazyInitView(mSaveInstanceState);
            }
            dispatchChild(true);
        } else {
            dispatchChild(false);
            mSupportF.onSupportInvisible();
        }
    }

    private void dispatchChild(boolean visible) {
        if (!mFragment.isAdded()) {
            return;
        }
        for (Fragment child : mFragment.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment && isFragmentVisible(child)) {
                ((ISupportFragment) child).getSupportDelegate().dispatchSupportVisible(visible);
            }
        }
    }

    private FragmentManager childFm() {
        return mFragment.getChildFragmentManager();
    }

    /** Adds the fragment to a container of this fragment's view, as the root of a child stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRoot(childFm(), containerId, toFragment);
    }

    /** Replaces the top child fragment with the given one, in the same container. */
    public void startChildWithPop(ISupportFragment toFragment) {
        SupportHelper.startWithPop(childFm(), toFragment);
    }
}
