// Stand-in for RongCloud push's io.rong.push.notification.PushNotificationMessage: the notification
// a click refers to. No RongCloud messages arrive here.
package io.rong.push.notification;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {
}
