// Stand-in for Xiaomi MiPush's com.xiaomi.mipush.sdk.MiPushClient. There is no MiPush service here,
// so the app is never registered: getRegId returns null.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static String getRegId(Context context) {
        return null;
    }
}
