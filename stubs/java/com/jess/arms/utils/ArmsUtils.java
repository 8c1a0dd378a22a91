// Stand-in for MVPArms' com.jess.arms.utils.ArmsUtils: reaches the AppComponent through the
// Application, which implements com.jess.arms.base.App.
package com.jess.arms.utils;

import android.content.Context;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "context cannot be null");
        Context app = context.getApplicationContext();
        Preconditions.checkState(app instanceof App, "Application does not implements " + App.class.getName());
        return ((App) app).getAppComponent();
    }
}
