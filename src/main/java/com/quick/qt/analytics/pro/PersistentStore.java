/*
 * Package-private contract for storing a device id and a timestamp with an expiry check.
 */
package com.quick.qt.analytics.pro;

import android.content.Context;

interface PersistentStore  {


    String getDeviceId(Context context);
    void saveDeviceId(Context context, String deviceId);

    long getTimestamp();
    void setTimestamp(long timestamp);
    boolean isExpired(long current, long timestamp);
}
