// Stand-in for vivo push's com.vivo.push.PushClient. There is no vivo push service here, so the app
// is never registered: getRegId returns null.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public String getRegId() {
        return null;
    }
}
