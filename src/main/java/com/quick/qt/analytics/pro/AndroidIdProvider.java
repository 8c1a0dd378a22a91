/*
 * Supplies the device Android ID through the IdProvider base, registered under the key
 * "android_id", and reads the value from DeviceConfig each time it is asked.
 */
package com.quick.qt.analytics.pro;

import android.content.Context;

import com.quick.qt.commonsdk.statistics.common.DeviceConfig;

public class AndroidIdProvider extends IdProvider {
    private static final String ANDROID_ID_KEY = "android_id";

    private Context context;

    public AndroidIdProvider(Context context) {
        super(ANDROID_ID_KEY);
        this.context = context;
    }

    @Override
    public String getAndroidId() {
        return DeviceConfig.getAndroidId(context);
    }
}
