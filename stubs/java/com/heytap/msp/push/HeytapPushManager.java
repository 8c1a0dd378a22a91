// Stand-in for OPPO/Heytap push's com.heytap.msp.push.HeytapPushManager. There is no Heytap push
// service here, so the app is never registered: getRegisterID returns null.
package com.heytap.msp.push;

public class HeytapPushManager {
    public static String getRegisterID() {
        return null;
    }
}
