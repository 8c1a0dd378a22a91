/*
 * Decides, for each push channel, whether a notification click counts as handled here. The message
 * content is never read.
 */
package com.nordelia.e3e3.e3e3_b2.receiver;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongPushMessageReceiver extends PushMessageReceiver {

    /**
     * Returns true for Xiaomi, Meizu, vivo, FCM and Rong's own channel, and false for every other
     * push type.
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // 小米平台呈现的通知
        if (pushType == PushType.XIAOMI) {
            return true;
        }

        // 魅族平台呈现的通知
        if (pushType == PushType.MEIZU) {
            return true;
        }

        // vivo 平台呈现的通知
        if (pushType == PushType.VIVO) {
            return true;
        }

        // google 平台呈现的通知
        if (pushType == PushType.GOOGLE_FCM) {
            return true;
        }

        // 融云 push 呈现的通知
        if (pushType == PushType.RONG) {
            return true;
        }

        return false;
    }
}
