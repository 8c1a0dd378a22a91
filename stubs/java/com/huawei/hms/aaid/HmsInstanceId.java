// Stand-in for Huawei HMS's com.huawei.hms.aaid.HmsInstanceId. There is no HMS Core here, so no
// push token can be had: getToken always throws ApiException.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available: no push token for " + appId);
    }
}
