/*
 * Holds one address-list method whose body is empty, so calling it does nothing.
 */
package com.go2.a3e3e.model;

import android.content.Context;

import com.go2.http.callback.JSONCallBack;

public class DistrictModel {
    /**
     * 地址
     * @param callBack
     */
    public void getAddressList(Context context, JSONCallBack callBack){
    }
}
