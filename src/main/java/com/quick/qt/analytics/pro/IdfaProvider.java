/*
 * Supplies the IDFA identifier under the key idfa. getValue reads it from DeviceConfig only when
 * FieldManager allows the header_tracking_idfa field, and returns an empty string instead of null
 * when the field is disallowed or the value is absent.
 */
package com.quick.qt.analytics.pro;

import android.content.Context;

import com.quick.qt.commonsdk.config.FieldManager;
import com.quick.qt.commonsdk.statistics.common.DeviceConfig;

/**
 * 获取IDFA
 */
public class IdfaProvider extends IdProvider {

    private static final String idfaKey = "idfa";

    private Context context;

    public IdfaProvider(Context context) {
        super(idfaKey);
        this.context = context;
    }

    @Override
    public String getValue() {
        String idfa = null;
        //根据FieldManager，判断IDFA是否可以获取
        boolean isAllowed = FieldManager.allow("header_tracking_idfa");
        if (isAllowed) {
            idfa = DeviceConfig.getIdfa(context);
        }
        return idfa == null ? "" : idfa;
    }
}
