// Stand-in for androidx.core.app.ActivityCompat: asks for runtime permissions through the
// framework's Activity.requestPermissions.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    protected ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
