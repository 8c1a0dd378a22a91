/*
 * Receives Huawei push callbacks on top of the Rong HMS push service. It stores each new token in
 * a public static field that other classes read, and logs token errors; incoming messages are
 * ignored.
 */
package com.nordelia.e3e3.e3e3_b2.receiver;

import android.util.Log;

import com.huawei.hms.push.RemoteMessage;

import io.rong.push.platform.hms.HMSPushService;

/**
 * 华为推送
 */
public class E3HWPushService extends HMSPushService{
    /**
     * Empty until a token arrives, then overwritten by each later token.
     */
    public static String HWTOKEN="";
    @Override
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public void onNewToken(String token) {
        HWTOKEN=token;
        Log.e("------------hw_token",token);
    }

    @Override
    public void onTokenError(Exception e) {
        Log.e("------------hw_e",String.valueOf(e.getMessage()));

    }
}
