// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportHelper and its transaction
// delegate): the fragment transactions behind the activity and fragment delegates. Fragments are
// tagged with their class name, as Fragmentation does, so findFragment looks them up by class.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class SupportHelper {
    static final String ARG_CONTAINER = "fragmentation_arg_container";

    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        Fragment fragment = fm.findFragmentByTag(fragmentClass.getName());
        return fragment instanceof ISupportFragment && !fragment.isRemoving() ? (T) fragment : null;
    }

    /** The last added fragment that is still there: the top of the stack. */
    static ISupportFragment getTopFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && !fragment.isRemoving()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    /** The top fragment that the user sees: the last one added that is not hidden. */
    static ISupportFragment getActiveFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isResumed() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    private static void bindContainer(int containerId, ISupportFragment to) {
        Fragment fragment = (Fragment) to;
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putInt(ARG_CONTAINER, containerId);
    }

    private static int containerOf(ISupportFragment fragment) {
        Bundle args = ((Fragment) fragment).getArguments();
        return args != null && args.containsKey(ARG_CONTAINER) ? args.getInt(ARG_CONTAINER) : ((Fragment) fragment).getId();
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        bindContainer(containerId, to);
        String tag = to.getClass().getName();
        fm.beginTransaction().add(containerId, (Fragment) to, tag).addToBackStack(tag).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            bindContainer(containerId, tos[i]);
            ft.add(containerId, (Fragment) tos[i], tos[i].getClass().getName());
            if (i != showPosition) {
                ft.hide((Fragment) tos[i]);
            }
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /** Shows one fragment and hides the others (or only the given one). */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide == null) {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != null && fragment != show) {
                    ft.hide(fragment);
                }
            }
        } else {
            ft.hide((Fragment) hide);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /** Removes the top fragment, then starts the new one in its place. */
    static void startWithPop(FragmentManager fm, ISupportFragment to) {
        ISupportFragment top = getTopFragment(fm);
        if (top == null) {
            return;
        }
        int containerId = containerOf(top);
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        }
        if (((Fragment) top).isAdded()) {
            fm.beginTransaction().remove((Fragment) top).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        bindContainer(containerId, to);
        String tag = to.getClass().getName();
        fm.beginTransaction().add(containerId, (Fragment) to, tag).addToBackStack(tag).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        }
    }

    /** Offers back to the active fragment, then to the fragments below it, until one takes it. */
    static boolean dispatchBackPressed(ISupportFragment active) {
        if (active == null) {
            return false;
        }
        ISupportFragment child = getActiveFragment(((Fragment) active).getChildFragmentManager());
        return dispatchBackPressed(child) || active.onBackPressedSupport();
    }
}
