// Stand-in for the Flutter embedding's io.flutter.plugin.common.BinaryMessenger. There is no Dart
// engine here: calls stay in this process. A call invoked on one MethodChannel goes to the handler
// set on another MethodChannel of the same name on the same messenger (the other end), unencoded.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, List<MethodChannel>> channels = new HashMap<>();

    synchronized void register(MethodChannel channel) {
        List<MethodChannel> ends = channels.get(channel.getName());
        if (ends == null) {
            ends = new ArrayList<>();
            channels.put(channel.getName(), ends);
        }
        ends.add(channel);
    }

    /** Hands the call to the other end's handler; false when no other end listens. */
    boolean deliver(MethodChannel from, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = null;
        synchronized (this) {
            List<MethodChannel> ends = channels.get(from.getName());
            if (ends != null) {
                for (MethodChannel end : ends) {
                    if (end != from && end.handler != null) {
                        handler = end.handler;
                    }
                }
            }
        }
        if (handler == null) {
            return false;
        }
        handler.onMethodCall(call, reply);
        return true;
    }
}
