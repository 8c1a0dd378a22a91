/*
 * Supplies the device serial under the key serial; getValue asks DeviceConfig.getSerial on every
 * call and keeps no state.
 */
package com.quick.qt.analytics.pro;

import com.quick.qt.commonsdk.statistics.common.DeviceConfig;

/**
 * 获取序列号
 */
public class SerialProvider extends IdProvider {

    private static final String serialKey = "serial";

    public SerialProvider() {
        super(serialKey);
    }

    @Override
    public String getValue() {
        return DeviceConfig.getSerial();
    }
}
