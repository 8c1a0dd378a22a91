/*
 * Receives broadcasts but takes no action: onReceive has an empty body, and the private
 * dealExtraMessage is empty and never called.
 */
package com.go2.a3e3e.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private void dealExtraMessage(Bundle bundle) {
    }
}
