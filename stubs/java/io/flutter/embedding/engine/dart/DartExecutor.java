// Stand-in for the Flutter embedding's io.flutter.embedding.engine.dart.DartExecutor. No Dart code
// runs here; it only holds the engine's in-process BinaryMessenger.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger messenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }
}
