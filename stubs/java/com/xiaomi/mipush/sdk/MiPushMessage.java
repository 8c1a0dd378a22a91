// Stand-in for Xiaomi MiPush's com.xiaomi.mipush.sdk.MiPushMessage: a push message carried in an
// Intent, with its extra key/value map. No MiPush messages arrive here.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private final Map<String, String> extra = new HashMap<>();

    public Map<String, String> getExtra() {
        return extra;
    }
}
