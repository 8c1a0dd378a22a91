// Stand-in for utilcode's com.blankj.utilcode.util.ActivityUtils: starts activities from the top
// activity (or the Application, in a new task) and finishes activities of the stack that Utils
// keeps.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Context context = getContext();
        startActivity(new Intent(context, clz), context);
    }

    public static void startActivity(Intent intent) {
        startActivity(intent, getContext());
    }

    private static void startActivity(Intent intent, Context context) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Context getContext() {
        Application app = Utils.getApp();
        Activity top = Utils.getTopActivity();
        return top != null && !top.isFinishing() ? top : app;
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        Utils.getApp();
        for (Activity activity : new ArrayList<>(Utils.ACTIVITY_LIST)) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivities() {
        Utils.getApp();
        List<Activity> list = new ArrayList<>(Utils.ACTIVITY_LIST);
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }
}
