/*
 * Bridges Flutter's "km_print" method channel to KmPrintUtils. onAttachedToEngine registers this
 * object as the channel's handler, and onMethodCall dispatches each method name to a KmPrintUtils
 * helper. Each call's Result is answered at once, except for "print", whose Result is handed on
 * and answered later by the write callbacks. The activity and its base context are stored on
 * activity attach and reattach, and openBluetooth, connect and print receive them, so those calls
 * need the plugin to be attached to an activity first.
 */
package com.pelralix.km_print;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public class KmPrintPlugin extends FlutterActivity implements FlutterPlugin, ActivityAware, MethodCallHandler {
/// The MethodChannel that will the communication between Flutter and native Android
//
/// This local reference serves to register the plugin with the Flutter Engine and unregister it
/// when the Flutter Engine is detached from the Activity

    private MethodChannel channel;
    private Activity mActivity;
    private Context mContext;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "km_print");
        channel.setMethodCallHandler(this);
    }


    @SuppressLint("MissingPermission")
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        // Method names not listed here fall through to notImplemented.
        switch (call.method) {
            case "openBluetooth":
                KmPrintUtils.openBluetooth(mActivity);
                result.success(null);
                break;
            case "connect":
                KmPrintUtils.connectBlue(mActivity);
                result.success(null);
                break;
            case "getDeviceName":
                result.success(KmPrintUtils.getDeviceName());
                break;
            case "disconnectDevice":
                KmPrintUtils.disconnectDevice();
                result.success(null);
                break;
            // The arguments are converted to a string and parsed as a JSON print job. The Result
            // is passed along and is not answered here.
            case "print":
                KmPrintUtils.print(call.arguments.toString(), mContext, result);
                break;
            case "getKmStatus":
                result.success(KmPrintUtils.geStatus());
                break;
            default:
                result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Unhooks the handler, so the channel stops dispatching to this object once the engine is
        // gone.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        mActivity = binding.getActivity();
        mContext = mActivity.getBaseContext();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // Refreshes both references after a configuration change, since the activity may be a new
        // instance.
        mActivity = binding.getActivity();
        mContext = mActivity.getBaseContext();
    }

    @Override
    public void onDetachedFromActivity() {

    }
}
