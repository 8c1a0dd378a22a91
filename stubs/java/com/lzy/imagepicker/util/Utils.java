// Stand-in for ImagePicker (com.lzy.imagepicker.util.Utils): the screen-size helper the app calls.
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class Utils {

    /** The display's metrics (widthPixels, heightPixels, density). */
    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
