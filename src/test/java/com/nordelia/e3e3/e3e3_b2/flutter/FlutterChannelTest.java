/*
 * Checks the native side of the "com.e3e3/methodChannel" MethodChannel by calling it the way the
 * Dart side would. init builds a plain Activity, wraps it in a FlutterEngine and lets
 * FlutterChannel.init register its handler. It then opens a second MethodChannel with the same
 * name on the same binary messenger, so calls made here reach that handler. send dispatches a call
 * and returns a one-slot array that the Result callback fills; call also idles the main looper and
 * yields NO_REPLY when the handler never answers. The last test reads the app's manifest
 * registrations through PackageManager.
 */
package com.nordelia.e3e3.e3e3_b2.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.go2.a3e3e.TestHelper;
import com.nordelia.e3e3.e3e3_b2.onekey.OneKeyLogin;
import com.nordelia.e3e3.e3e3_b2.receiver.E3HWPushService;
import com.nordelia.e3e3.e3e3_b2.receiver.NoticeHandle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * com.e3e3/methodChannel：Flutter 一端调用 FlutterChannel 的方法；推送组件按宿主的要求登记在清单里
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelTest {
    /**
     * A sentinel unequal to any reply, null included, so "answered with null" (RID_VIVO) can be
     * told apart from "never answered" (onKeyLogin).
     */
    private static final Object NO_REPLY = new Object();
    private Activity host;
    private MethodChannel dart;

    @Before
    public void init() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterEngine engine = new FlutterEngine(host);
        FlutterChannel.init(engine, host);
        dart = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "com.e3e3/methodChannel");
        // HWTOKEN is a static field; clearing it before each test lets the push-id test start with
        // no token whatever order tests run in.
        E3HWPushService.HWTOKEN = "";
    }

    @Test
    public void getChannelFallsBackToTiktok() {
        assertEquals("tiktok", call("getChannel", null));
        // A method the handler does not know is answered with notImplemented rather than an error.
        assertEquals("notImplemented", call("noSuchMethod", null));
    }

    @Test
    public void isPhoneStateIsFalseWithoutSim() {
        // With no SIM inserted, isPhoneState answers false.
        shadowOf(host.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals(false, call("isPhoneState", null));
    }

    @Test
    public void onKeyLoginReportsItIsUnavailable() {
        // The handler only shows a toast and never completes the Result, so the slot keeps
        // NO_REPLY.
        assertEquals(NO_REPLY, call("onKeyLogin", "login"));
        assertEquals(OneKeyLogin.UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        call("closeOnKeyLogin", null);
    }

    @Test
    public void onShareUrlOpensTheShareSheet() {
        call("onShareUrl", "http://localhost:18080/p/1");
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share sheet is a chooser that wraps the actual send intent, which carries the URL as
        // EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://localhost:18080/p/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void onShareImgSharesTheFileThroughTheProviderOrToastsWhenMissing() throws Exception {
        File img = new File(host.getCacheDir(), "share.png");
        // An empty file is enough here, since only its existence is checked before sharing.
        new FileOutputStream(img).close();
        call("onShareImg", img.getPath());
        Intent send = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // A file under the cache dir is exposed through the provider authority
        // com.nordelia.e3e3.provider with the path segment "cache".
        assertEquals(Uri.parse("content://com.nordelia.e3e3.provider/cache/share.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // A path that does not exist produces a toast instead of a share intent.
        call("onShareImg", new File(host.getCacheDir(), "none.png").getPath());
        assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushIdsComeFromTheVendorsThenTheHuaweiToken() {
        assertEquals(null, call("RID_VIVO", null));
        assertEquals(null, call("RID_XM", null));
        assertEquals(null, call("RID_OPPO", null));
        // 没有HMS时取不到token，回复错误
        Object[] hw = send("RID_HW", null);
        // Uses send rather than call, because the error reply arrives only after the failed token
        // lookup, so the slot is polled until it changes.
        TestHelper.await(() -> hw[0] != NO_REPLY);
        assertEquals("error GET_TOKEN_FAILED", hw[0]);
        // Creating the service and delivering a new token stores it, so later RID_HW calls, and
        // RID_OTHER too, return "hw-1".
        Robolectric.buildService(E3HWPushService.class).create().get().onNewToken("hw-1");
        assertEquals("hw-1", call("RID_HW", null));
        assertEquals("hw-1", call("RID_OTHER", null));
    }

    @Test
    public void notificationArgumentsGiveTheOpenedPushTargetOnce() {
        NoticeHandle.getIntentData(new Intent().putExtra("target", "p1").putExtra("targetType", "product").putExtra("pushId", "9"));
        // 50 ms of looper time lets work posted by getIntentData run before the channel is asked
        // for the arguments.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Map<String, String> expected = new HashMap<>();
        expected.put("target", "p1");
        expected.put("targetType", "product");
        expected.put("pushId", "9");
        assertEquals(expected, call("notificationArguments", null));
        // The second call gets an empty map, so the arguments are handed out once and then
        // cleared.
        assertEquals(new HashMap<>(), call("notificationArguments", null));
    }

    @Test
    public void nativeCallsReachFlutter() {
        final Object[] got = {null};
        // Records the method name followed by the arguments' toString; a map argument prints as
        // "{...}", hence the "nativeFlutter{" prefix.
        dart.setMethodCallHandler((call, result) -> got[0] = call.method + call.arguments);
        FlutterChannel.nativeFlutter("p1", "product");
        assertTrue(String.valueOf(got[0]).startsWith("nativeFlutter{"));
        assertTrue(String.valueOf(got[0]).contains("target=p1"));
    }

    @Test
    public void pushComponentsAreRegisteredAsTheirHostsExpect() {
        PackageManager pm = host.getPackageManager();
        String pkg = host.getPackageName();
        // Each intent must resolve to the named component within this package; setPackage keeps
        // other apps' registrations out of the query.
        assertEquals(E3HWPushService.class.getName(), pm.queryIntentServices(
                new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(pkg), 0).get(0).serviceInfo.name);
        assertEquals("com.nordelia.e3e3.e3e3_b2.receiver.RongPushMessageReceiver", pm.queryBroadcastReceivers(
                new Intent("io.rong.push.intent.MESSAGE_CLICKED").setPackage(pkg), 0).get(0).activityInfo.name);
        // The JPush registration intent also carries the package name as a category, which the
        // receiver's filter must match.
        assertEquals("com.go2.a3e3e.receiver.JPushReceiver", pm.queryBroadcastReceivers(
                new Intent("cn.jpush.android.intent.REGISTRATION").addCategory(pkg).setPackage(pkg), 0).get(0).activityInfo.name);
    }

    /** 像 Dart 一端那样调用；回复按编码时的内容拷贝 */
    private Object call(String method, Object arguments) {
        Object[] reply = send(method, arguments);
        // Runs the tasks queued on the main looper, where the handler's reply is delivered, before
        // reading the slot.
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    /** 发出调用，不等回复；回复到达时填入返回的数组 */
    private Object[] send(String method, Object arguments) {
        final Object[] reply = {NO_REPLY};
        dart.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result instanceof Map ? new HashMap<>((Map<?, ?>) result) : result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                // Errors become "error " plus the code, so tests can compare them as plain strings
                // such as "error GET_TOKEN_FAILED".
                reply[0] = "error " + errorCode;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        return reply;
    }
}
