// Stand-in for RongCloud push's io.rong.push.PushType: the push channel a notification came by.
package io.rong.push;

public enum PushType {
    XIAOMI, MEIZU, VIVO, GOOGLE_FCM, RONG
}
