// Stand-in for the support library's android.support.v4.app.Fragment: a part of a screen that a
// FragmentManager attaches to a FragmentActivity and runs through its lifecycle (attach, create,
// view, activity-created, start, resume and back), with arguments, hidden state and a child manager.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int mState = INITIALIZING;
    Bundle mArguments;
    Bundle mSavedFragmentState;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    Fragment mParentFragment;
    int mFragmentId;
    int mContainerId;
    String mTag;
    ViewGroup mContainer;
    View mView;
    boolean mAdded;
    boolean mRemoving;
    boolean mHidden;
    boolean mDetached;
    boolean mHasMenu;
    boolean mMenuVisible = true;
    boolean mUserVisibleHint = true;

    public Fragment() {
    }

    /** Thrown when a fragment class named by a string can't be created. */
    public static class InstantiationException extends RuntimeException {
        public InstantiationException(String msg, Exception cause) {
            super(msg, cause);
        }
    }

    public static Fragment instantiate(Context context, String fname) {
        return instantiate(context, fname, null);
    }

    public static Fragment instantiate(Context context, String fname, Bundle args) {
        try {
            Class<?> clazz = context.getClassLoader().loadClass(fname);
            Fragment f = (Fragment) clazz.getConstructor().newInstance();
            if (args != null) {
                args.setClassLoader(f.getClass().getClassLoader());
                f.setArguments(args);
            }
            return f;
        } catch (Exception e) {
            throw new InstantiationException("Unable to instantiate fragment " + fname
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        }
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    final FragmentActivity requireHost() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return mHost;
    }

    public final Resources getResources() {
        return requireHost().getResources();
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    /** The manager of the fragments placed inside this one; it follows this fragment's state. */
    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            if (mHost == null) {
                throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
            }
            mChildFragmentManager = new FragmentManager(mHost, this);
            mChildFragmentManager.moveToState(mState);
        }
        return mChildFragmentManager;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final int getId() {
        return mFragmentId;
    }

    public final String getTag() {
        return mTag;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final boolean isRemoving() {
        return mRemoving;
    }

    public final boolean isResumed() {
        return mState >= RESUMED;
    }

    public final boolean isVisible() {
        return isAdded() && !isHidden() && mView != null && mView.getWindowToken() != null
                && mView.getVisibility() == View.VISIBLE;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public void onHiddenChanged(boolean hidden) {
    }

    /**
     * This stub invalidates the host menu on every call while the fragment is added and shown; the
     * support library does so only when the value changes.
     */
    public void setHasOptionsMenu(boolean hasMenu) {
        mHasMenu = hasMenu;
        if (isAdded() && !isHidden()) {
            mHost.invalidateOptionsMenu();
        }
    }

    /**
     * This stub only stores the flag; the support library's setMenuVisibility also invalidates the
     * host's options menu when the value changes while the fragment has a menu, is added and is
     * not hidden.
     */
    public void setMenuVisibility(boolean menuVisible) {
        mMenuVisible = menuVisible;
    }

    /**
     * This stub only stores the hint; in the support library a false hint can defer the fragment's
     * start, and setting it back to true runs that deferred start.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireHost());
    }

    public View getView() {
        return mView;
    }

    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    public void startActivity(Intent intent, Bundle options) {
        requireHost().startActivityFromFragment(this, intent, -1, options);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        requireHost().startActivityFromFragment(this, intent, requestCode, options);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost != null && mHost.shouldShowRequestPermissionRationale(permission);
    }

    public void onAttach(Context context) {
        if (mHost != null) {
            onAttach((android.app.Activity) mHost);
        }
    }

    /** @deprecated use {@link #onAttach(Context)}. */
    @Deprecated
    public void onAttach(android.app.Activity activity) {
    }

    /**
     * Lifecycle overrides need not call super in this stub, unlike the support library, which
     * throws SuperNotCalledException when they don't.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append('{').append(Integer.toHexString(System.identityHashCode(this)));
        if (mFragmentId != 0) {
            sb.append(" id=0x").append(Integer.toHexString(mFragmentId));
        }
        if (mTag != null) {
            sb.append(' ').append(mTag);
        }
        return sb.append('}').toString();
    }
}
