/*
 * Fetches the Huawei push token and answers a Flutter method-channel call with it. A non-empty
 * token is first stored in E3HWPushService.HWTOKEN, so later readers of that shared field see it
 * too. The context must be an Activity, because every reply is posted through runOnUiThread.
 */
package com.nordelia.e3e3.e3e3_b2.receiver;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import io.flutter.Log;
import io.flutter.plugin.common.MethodChannel;

/**
 * 获取华为推送token
 */
public class E3HWTokenRunnable implements Runnable{
    Context context;
    /**
     * Answered once on each path, always from a UI-thread runnable, since the Flutter Result is
     * meant to be completed on the platform thread.
     */
    MethodChannel.Result result;
    public E3HWTokenRunnable(Context context, MethodChannel.Result result) {
        this.context=context;
        this.result=result;
    }
    @Override
    public void run() {
        try {
            String token = HmsInstanceId.getInstance(context).getToken("YOUR_HMS_APP_ID", "HCM");
            Log.i("--------------tag", "get token: " + token);
            if(!TextUtils.isEmpty(token)) {
                E3HWPushService.HWTOKEN=token;
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("---------------------tag",E3HWPushService.HWTOKEN);
                        result.success(E3HWPushService.HWTOKEN);
                    }
                });
            } else {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        result.success(token);
                    }
                });
            }
        } catch (final ApiException e) {
            // On this failure the call is answered with an error; an empty token is returned as is.
            Log.e("--------------tag", "get token failed, " + e);
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    result.error("GET_TOKEN_FAILED", e.getMessage(), null);
                }
            });
        }
    }

}
