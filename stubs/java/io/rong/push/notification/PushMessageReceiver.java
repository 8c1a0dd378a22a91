// Stand-in for RongCloud push's io.rong.push.notification.PushMessageReceiver. There is no RongCloud
// SDK here to send its broadcasts; a "message clicked" broadcast (extras "pushType", the PushType's
// name, and "message") is handed to onNotificationMessageClicked.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE_CLICKED.equals(intent.getAction()) && intent.getStringExtra("pushType") != null) {
            onNotificationMessageClicked(context, PushType.valueOf(intent.getStringExtra("pushType")),
                    (PushNotificationMessage) intent.getSerializableExtra("message"));
        }
    }

    /** Returns true when the click was handled here, false for the SDK's default handling. */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                         PushNotificationMessage message);
}
