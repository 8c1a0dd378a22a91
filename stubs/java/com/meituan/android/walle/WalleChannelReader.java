// Stand-in for Walle's com.meituan.android.walle.WalleChannelReader. This build writes no channel
// into an APK signing block, so there is no channel to read: getChannel returns null.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }
}
