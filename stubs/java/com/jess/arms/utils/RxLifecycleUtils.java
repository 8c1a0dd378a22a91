// Stand-in for MVPArms' com.jess.arms.utils.RxLifecycleUtils: binds a stream to the life of the
// view through trello's RxLifecycle (BaseActivity and BaseFragment are LifecycleProviders), so it
// ends when the activity or fragment reaches its matching end event.
package com.jess.arms.utils;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) view).bindToLifecycle();
        }
        throw new IllegalArgumentException("view isn't a LifecycleProvider");
    }
}
