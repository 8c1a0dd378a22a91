// Stand-in for the Flutter embedding's io.flutter.embedding.engine.FlutterEngine. There is no Flutter
// engine here: it runs no Dart and draws nothing; it only offers its DartExecutor's messenger.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
