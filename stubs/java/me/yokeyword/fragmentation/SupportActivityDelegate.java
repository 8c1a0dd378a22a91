// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportActivityDelegate): what an
// ISupportActivity forwards to. The activity must be a FragmentActivity; its onBackPressed calls
// onBackPressed() here, and its onBackPressedSupport() may call the default below.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class SupportActivityDelegate {
    private final ISupportActivity mSupport;
    private final FragmentActivity mActivity;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        mSupport = support;
        mActivity = (FragmentActivity) support;
    }

    /** The stand-in keeps no transaction state of its own, so there is nothing to set up or release. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    private FragmentManager fm() {
        return mActivity.getSupportFragmentManager();
    }

    /** Back goes to the visible fragments first (innermost first), then to the activity. */
    public void onBackPressed() {
        if (SupportHelper.dispatchBackPressed(SupportHelper.getActiveFragment(fm()))) {
            return;
        }
        mSupport.onBackPressedSupport();
    }

    /** The default back: pops the fragment stack, or finishes when only its root is left. */
    public void onBackPressedSupport() {
        if (fm().getBackStackEntryCount() > 1) {
            pop();
        } else {
            mActivity.finish();
        }
    }

    /** Adds the fragment to the container as the root of a stack (tagged with its class name). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRoot(fm(), containerId, toFragment);
    }

    /** Adds all fragments to one container; only the one at showPosition stays shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultipleRoot(fm(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    /** Shows one fragment and hides hideFragment, or every other fragment when that is null. */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHide(fm(), showFragment, hideFragment);
    }

    public void pop() {
        SupportHelper.pop(fm());
    }
}
