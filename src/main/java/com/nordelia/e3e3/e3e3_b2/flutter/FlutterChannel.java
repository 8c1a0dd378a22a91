/*
 * Connects a Flutter method channel to native Android features. Dart calls are answered with the
 * app's channel name, mobile-data state and push registration IDs from several push SDKs, and the
 * pending notification arguments; other calls start one-key login or sharing. The static login,
 * otherLogin and nativeFlutter methods send events the other way, to Dart. All state is held in
 * static fields that init sets, so init must run before any of those senders.
 */
package com.nordelia.e3e3.e3e3_b2.flutter;

import android.app.Activity;
import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.nordelia.e3e3.e3e3_b2.onekey.OneKeyLogin;
import com.nordelia.e3e3.e3e3_b2.receiver.E3HWPushService;
import com.nordelia.e3e3.e3e3_b2.receiver.E3HWTokenRunnable;
import com.nordelia.e3e3.e3e3_b2.receiver.NoticeHandle;
import com.nordelia.e3e3.e3e3_b2.utils.ChannelUtil;
import com.nordelia.e3e3.e3e3_b2.utils.PhoneState;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.flutter.Log;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterChannel {

    /**
     * Stays null until init runs, so the static sender methods below throw if they are called
     * before init.
     */
    public static MethodChannel methodChannel;
    private static final String CHANNEL_E3E3 = "com.e3e3/methodChannel";

    public static FlutterEngine flutterEngine;
    public static Context context;
    /**
     * Holds the most recent login helper so that closeOnKeyLogin can hide its dialog. It stays
     * null until onKeyLogin has run at least once.
     */
    private static OneKeyLogin oneKeyLogin;

    public static void init(FlutterEngine engine, Context context) {
        FlutterChannel.flutterEngine = engine;
        FlutterChannel.context = context;
        // Built on the engine's binary messenger; the channel name must match the one the Dart
        // side opens.
        methodChannel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), CHANNEL_E3E3);
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                if (call.method.equals("getChannel")) {
                    result.success(ChannelUtil.getChannelName(context));
                } else if (call.method.equals("onKeyLogin")) {
                    // The context is cast to Activity, so this branch needs init to have been
                    // given an Activity. Each call replaces the previous helper, null arguments
                    // become an empty string, and no reply is sent.
                    oneKeyLogin = new OneKeyLogin((Activity) context);
                    oneKeyLogin.oneKeyLogin(call.arguments == null ? "" : call.arguments.toString());
                } else if (call.method.equals("isPhoneState")) {
                    Log.d("mobel:", "boy==>" + PhoneState.isMobileEnabled(context));
                    result.success(PhoneState.isMobileEnabled(context));
                } else if (call.method.equals("closeOnKeyLogin")) {
                    oneKeyLogin.hideLoadingDialog();
                } else if (call.method.equals("onShareUrl")) {
                    // Arguments are passed as their toString form, and no reply is sent for either
                    // share call.
                    ChannelUtil.onShareUrl(context, call.arguments.toString());
                } else if (call.method.equals("onShareImg")) {
                    ChannelUtil.onShareImg(context, call.arguments.toString());
                } else if (call.method.equals("register")) {
                    // no-op, and no reply is sent
                } else if (call.method.equals("RID_VIVO")) {
                    result.success(PushClient.getInstance(context).getRegId());
                } else if (call.method.equals("RID_XM")) {
                    result.success(MiPushClient.getRegId(context));
                } else if (call.method.equals("RID_HW")) {
                    // With no cached token, the result is handed to E3HWTokenRunnable on a new
                    // thread, and the reply is left to that runnable.
                    if (E3HWPushService.HWTOKEN.isEmpty()) {
                        new Thread(new E3HWTokenRunnable(context,result)).start();
                    }else {
                        result.success(E3HWPushService.HWTOKEN);
                    }
                } else if (call.method.equals("RID_OPPO")) {
                    result.success(HeytapPushManager.getRegisterID());
                } else if (call.method.equals("RID_OTHER")) {
                    // Replies with the first non-empty ID in the order shown, then falls back to
                    // the token path. For example, an empty first ID and "abc" as the second
                    // returns "abc".
                    String vivoTokenService=PushClient.getInstance(context).getRegId();
                    String oppoTokenService=HeytapPushManager.getRegisterID();
                    String miTokenService=MiPushClient.getRegId(context);
                    if (vivoTokenService!=null && !vivoTokenService.isEmpty()){
                        result.success(vivoTokenService);
                    }else if (oppoTokenService!=null && !oppoTokenService.isEmpty()){
                        result.success(oppoTokenService);
                    }else if (miTokenService!=null && !miTokenService.isEmpty()){
                        result.success(miTokenService);
                    }else {
                        if (E3HWPushService.HWTOKEN.isEmpty()) {
                            new Thread(new E3HWTokenRunnable(context,result)).start();
                        }else {
                            result.success(E3HWPushService.HWTOKEN);
                        }
                    }
                } else if (call.method.equals("initDY")){
                    ChannelUtil.initDY(context);
                } else if(call.method.equals("notificationArguments")){
                    // The map is cleared right after replying, so a later call does not get the
                    // same entries again unless new ones are added.
                    result.success(NoticeHandle.targetMap);
                    NoticeHandle.targetMap.clear();
                } else {
                    // Any other method name is reported to Dart as not implemented.
                    result.notImplemented();
                }
            }
        });
    }

    /**
     * Sends a one-way call to Dart with no result callback, carrying token and action as string
     * entries.
     */
    public static void login(String token, String action) {
        Map<String, String> arguments = new HashMap<>();
        arguments.put("token", token);
        arguments.put("action", action);
        methodChannel.invokeMethod("login", arguments);
    }

    public static void otherLogin(int type) {
        Map<String, String> arguments = new HashMap<>();
        // The map holds only strings, so the int is sent as text; for example, 2 becomes "2".
        arguments.put("type", String.valueOf(type));
        methodChannel.invokeMethod("otherLogin", arguments);
    }
    /**
     * Asks Dart to open the given target, passing both values unchanged as string entries.
     */
    public static void nativeFlutter(String target,String targetType){
        Map<String, String> arguments = new HashMap<>();
        arguments.put("target", target);
        arguments.put("targetType", targetType);
        methodChannel.invokeMethod("nativeFlutter", arguments);
    }
}
