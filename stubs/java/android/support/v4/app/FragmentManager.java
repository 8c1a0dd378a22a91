// Stand-in for the support library's android.support.v4.app.FragmentManager: keeps the fragments
// of an activity (or of a parent fragment), puts their views into container views, runs committed
// transactions and the back stack, and moves every fragment to the state of its host.
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity mHost;
    final Fragment mParent;
    final ArrayList<Fragment> mActive = new ArrayList<>();
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    final ArrayList<FragmentTransaction> mBackStack = new ArrayList<>();
    final Handler mHandler = new Handler(Looper.getMainLooper());
    int mCurState = Fragment.INITIALIZING;
    boolean mExecPosted;

    private final Runnable mExecCommit = new Runnable() {
        @Override
        public void run() {
            mExecPosted = false;
            execPendingActions();
        }
    };

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public boolean executePendingTransactions() {
        return execPendingActions();
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    /** The fragments currently added, in the order they were added. */
    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    public boolean popBackStackImmediate() {
        execPendingActions();
        if (mBackStack.isEmpty()) {
            return false;
        }
        popTransaction(mBackStack.remove(mBackStack.size() - 1));
        return true;
    }

    // ---- running transactions

    void enqueueAction(FragmentTransaction t) {
        // This stub always queues the transaction; the support library throws
        // IllegalStateException when a transaction is queued after the host's onSaveInstanceState
        // or after the activity has been destroyed.
        mPending.add(t);
        if (t.mAddToBackStack) {
            t.mIndex = mBackStack.size() + mPending.size() - 1;
        }
        if (!mExecPosted) {
            mExecPosted = true;
            mHandler.post(mExecCommit);
        }
    }

    /** Runs every committed transaction now; true when there was any. */
    boolean execPendingActions() {
        // This stub runs the queue from any thread and also when called from inside a running
        // transaction; the support library throws IllegalStateException for a call off the host's
        // main thread or for a recursive entry.
        boolean didSomething = false;
        while (!mPending.isEmpty()) {
            ArrayList<FragmentTransaction> batch = new ArrayList<>(mPending);
            mPending.clear();
            for (FragmentTransaction t : batch) {
                execSingleAction(t);
            }
            didSomething = true;
        }
        return didSomething;
    }

    void execSingleAction(FragmentTransaction t) {
        ArrayList<FragmentTransaction.Op> done = new ArrayList<>();
        for (FragmentTransaction.Op op : t.mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    addFragment(f);
                    done.add(op);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(mAdded)) {
                        if (old != f && old.mContainerId == f.mContainerId) {
                            removeFragment(old, t.mAddToBackStack);
                            done.add(new FragmentTransaction.Op(FragmentTransaction.OP_REMOVE, old));
                        }
                    }
                    if (!mAdded.contains(f)) {
                        addFragment(f);
                        done.add(new FragmentTransaction.Op(FragmentTransaction.OP_ADD, f));
                    }
                    break;
                case FragmentTransaction.OP_REMOVE:
                    removeFragment(f, t.mAddToBackStack);
                    done.add(op);
                    break;
                case FragmentTransaction.OP_HIDE:
                    setHidden(f, true);
                    done.add(op);
                    break;
                case FragmentTransaction.OP_SHOW:
                    setHidden(f, false);
                    done.add(op);
                    break;
                case FragmentTransaction.OP_DETACH:
                    detachFragment(f);
                    done.add(op);
                    break;
                case FragmentTransaction.OP_ATTACH:
                    attachFragment(f);
                    done.add(op);
                    break;
                default:
                    break;
            }
        }
        if (t.mAddToBackStack) {
            t.mOps.clear();
            t.mOps.addAll(done);
            mBackStack.add(t);
        }
    }

    private void popTransaction(FragmentTransaction t) {
        for (int i = t.mOps.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = t.mOps.get(i);
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    removeFragment(f, false);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    addFragment(f);
                    break;
                case FragmentTransaction.OP_HIDE:
                    setHidden(f, false);
                    break;
                case FragmentTransaction.OP_SHOW:
                    setHidden(f, true);
                    break;
                case FragmentTransaction.OP_DETACH:
                    attachFragment(f);
                    break;
                case FragmentTransaction.OP_ATTACH:
                    detachFragment(f);
                    break;
                default:
                    break;
            }
        }
    }

    private void addFragment(Fragment f) {
        if (mAdded.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        if (!mActive.contains(f)) {
            mActive.add(f);
        }
        mAdded.add(f);
        f.mAdded = true;
        f.mRemoving = false;
        f.mDetached = false;
        moveToState(f, mCurState);
    }

    /** Takes a fragment out; one kept for the back stack stays created so a pop can bring it back. */
    private void removeFragment(Fragment f, boolean keepForBackStack) {
        mAdded.remove(f);
        f.mAdded = false;
        f.mRemoving = true;
        if (keepForBackStack) {
            moveToState(f, Fragment.CREATED);
        } else {
            moveToState(f, Fragment.INITIALIZING);
            mActive.remove(f);
        }
    }

    private void setHidden(Fragment f, boolean hidden) {
        if (f.mHidden == hidden) {
            return;
        }
        f.mHidden = hidden;
        if (f.mView != null) {
            f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        if (f.mAdded && f.mHasMenu && f.mMenuVisible) {
            mHost.invalidateOptionsMenu();
        }
        f.onHiddenChanged(hidden);
    }

    private void detachFragment(Fragment f) {
        if (f.mDetached) {
            return;
        }
        f.mDetached = true;
        if (f.mAdded) {
            mAdded.remove(f);
            f.mAdded = false;
        }
        moveToState(f, Fragment.CREATED);
    }

    private void attachFragment(Fragment f) {
        if (!f.mDetached) {
            return;
        }
        f.mDetached = false;
        if (!f.mAdded) {
            mAdded.add(f);
            f.mAdded = true;
        }
        if (!mActive.contains(f)) {
            mActive.add(f);
        }
        moveToState(f, mCurState);
    }

    // ---- lifecycle

    void moveToState(int newState) {
        mCurState = newState;
        for (Fragment f : new ArrayList<>(mActive)) {
            moveToState(f, newState);
        }
    }

    void moveToState(Fragment f, int newState) {
        if ((!f.mAdded || f.mDetached) && newState > Fragment.CREATED) {
            newState = Fragment.CREATED;
        }
        while (f.mState < newState) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = mHost;
                    f.mParentFragment = mParent;
                    f.mFragmentManager = this;
                    f.onAttach((android.content.Context) mHost);
                    f.onCreate(f.mSavedFragmentState);
                    f.mState = Fragment.CREATED;
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.moveToState(Fragment.CREATED);
                    }
                    break;
                case Fragment.CREATED:
                    createView(f);
                    f.onActivityCreated(f.mSavedFragmentState);
                    f.mState = Fragment.ACTIVITY_CREATED;
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.moveToState(Fragment.ACTIVITY_CREATED);
                    }
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStart();
                    f.mState = Fragment.STARTED;
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.moveToState(Fragment.STARTED);
                        f.mChildFragmentManager.execPendingActions();
                    }
                    break;
                case Fragment.STARTED:
                    f.onResume();
                    f.mState = Fragment.RESUMED;
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.moveToState(Fragment.RESUMED);
                        f.mChildFragmentManager.execPendingActions();
                    }
                    break;
                default:
                    return;
            }
        }
        while (f.mState > newState) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.moveToState(Fragment.STARTED);
                    }
                    f.onPause();
                    f.mState = Fragment.STARTED;
                    break;
                case Fragment.STARTED:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.moveToState(Fragment.ACTIVITY_CREATED);
                    }
                    f.onStop();
                    f.mState = Fragment.ACTIVITY_CREATED;
                    break;
                case Fragment.ACTIVITY_CREATED:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.moveToState(Fragment.CREATED);
                    }
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    f.mContainer = null;
                    f.mState = Fragment.CREATED;
                    break;
                case Fragment.CREATED:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.moveToState(Fragment.INITIALIZING);
                    }
                    f.onDestroy();
                    f.onDetach();
                    f.mState = Fragment.INITIALIZING;
                    f.mChildFragmentManager = null;
                    f.mHost = null;
                    f.mParentFragment = null;
                    f.mFragmentManager = null;
                    break;
                default:
                    return;
            }
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = null;
        if (f.mContainerId != 0) {
            View found = mParent != null
                    ? (mParent.mView != null ? mParent.mView.findViewById(f.mContainerId) : null)
                    : mHost.findViewById(f.mContainerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x"
                        + Integer.toHexString(f.mContainerId) + " for fragment " + f);
            }
            container = (ViewGroup) found;
        }
        f.mContainer = container;
        f.mView = f.onCreateView(f.getLayoutInflater(), container, f.mSavedFragmentState);
        if (f.mView != null) {
            if (container != null) {
                container.addView(f.mView);
            }
            if (f.mHidden) {
                f.mView.setVisibility(View.GONE);
            }
            f.onViewCreated(f.mView, f.mSavedFragmentState);
        }
    }

    // ---- dispatch from the host

    void dispatchCreate() {
        moveToState(Fragment.CREATED);
    }

    void dispatchActivityCreated() {
        moveToState(Fragment.ACTIVITY_CREATED);
    }

    void dispatchStart() {
        moveToState(Fragment.STARTED);
    }

    void dispatchResume() {
        moveToState(Fragment.RESUMED);
    }

    void dispatchPause() {
        moveToState(Fragment.STARTED);
    }

    void dispatchStop() {
        moveToState(Fragment.ACTIVITY_CREATED);
    }

    void dispatchDestroy() {
        execPendingActions();
        moveToState(Fragment.INITIALIZING);
        mHandler.removeCallbacks(mExecCommit);
    }

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment f : new ArrayList<>(mAdded)) {
            if (!f.mHidden) {
                if (f.mHasMenu && f.mMenuVisible) {
                    show = true;
                    f.onCreateOptionsMenu(menu, inflater);
                }
                if (f.mChildFragmentManager != null) {
                    show |= f.mChildFragmentManager.dispatchCreateOptionsMenu(menu, inflater);
                }
            }
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(mAdded)) {
            if (!f.mHidden) {
                if (f.mHasMenu && f.mMenuVisible && f.onOptionsItemSelected(item)) {
                    return true;
                }
                if (f.mChildFragmentManager != null
                        && f.mChildFragmentManager.dispatchOptionsItemSelected(item)) {
                    return true;
                }
            }
        }
        return false;
    }
}
