// Stand-in for Huawei HMS's com.huawei.hms.push.RemoteMessage: the type of a received push message.
// No HMS messages arrive here; the app's handler ignores them.
package com.huawei.hms.push;

public class RemoteMessage {
}
