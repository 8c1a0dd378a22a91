// Stand-in for the Flutter embedding's io.flutter.embedding.android.FlutterActivity. There is no
// Flutter engine here: a plain Activity that shows no Flutter UI.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
