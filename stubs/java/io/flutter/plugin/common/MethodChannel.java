// Stand-in for the Flutter embedding's io.flutter.plugin.common.MethodChannel. Calls are delivered
// in-process through the BinaryMessenger to the other end of the same name (see there). A call that
// no end handles answers notImplemented.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    volatile MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
        messenger.register(this);
    }

    String getName() {
        return name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        Result reply = callback != null ? callback : new Result() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            @Override
            public void notImplemented() {
            }
        };
        // The other end's handler runs at once on the calling thread, before invokeMethod returns;
        // the library instead sends the call to Dart and replies later.
        if (!messenger.deliver(this, new MethodCall(method, arguments), reply)) {
            reply.notImplemented();
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
