/*
 * Supplies an identifier under the key idmd5; each getValue call asks DeviceConfig's MD5 device-id
 * lookup, using the context passed in at construction.
 */
package com.quick.qt.analytics.pro;

import android.content.Context;

import com.quick.qt.commonsdk.statistics.common.DeviceConfig;

public class IdMd5Provider extends IdProvider {

    private static final String md5Key = "idmd5";

    private Context context;

    public IdMd5Provider(Context context) {
        super(md5Key);
        this.context = context;
    }

    @Override
    public String getValue() {
        return DeviceConfig.getDeviceIdUmengMD5(context);
    }
}
