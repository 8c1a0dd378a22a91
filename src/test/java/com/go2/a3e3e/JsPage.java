/*
 * Finds the activity's WebView by depth-first search and reads from Robolectric's shadow the
 * object registered as "go2" and the last script the app evaluated. Bridge calls run on a new
 * thread that has its own Looper. Meanwhile the test thread keeps idling the main looper, so
 * main-thread work the call waits on can proceed. The result or the throwable comes back through a
 * two-slot array that is read after the thread ends.
 */
package com.go2.a3e3e;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.concurrent.Callable;

/**
 * 测试用：像网页那样调用页面注册的 window.go2 对象。调用在另一条有 Looper 的线程上进行（同 WebView 的
 * JavaBridge 线程），其间主线程照常处理消息
 */
public final class JsPage {
    private JsPage() {
    }

    /** 页面里的 WebView */
    public static WebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static WebView find(View view) {
        // Depth-first in child order, and the first WebView found wins. It returns null when there
        // is none, and go2 and lastJs then pass null to shadowOf.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = find(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }

    /** 网页里的 window.go2 */
    @SuppressWarnings("unchecked")
    public static <T> T go2(Activity activity) {
        // Unchecked cast: T must match the registered object's type, or a ClassCastException
        // appears where the caller uses the value.
        return (T) shadowOf(webView(activity)).getJavascriptInterface("go2");
    }

    /** App 最近一次让网页执行的 JS */
    public static String lastJs(Activity activity) {
        return shadowOf(webView(activity)).getLastEvaluatedJavascript();
    }

    /** 网页调用一个方法，返回它的结果 */
    public static <T> T call(Callable<T> method) {
        // Slot 0 holds the return value and slot 1 any Throwable. The thread writes them before it
        // ends, and join makes those writes visible here.
        Object[] result = new Object[2];
        Thread bridge = new Thread(() -> {
            // Gives the bridge thread its own Looper, so code under test that needs a Looper on
            // the calling thread can run there.
            Looper.prepare();
            try {
                result[0] = method.call();
            } catch (Throwable e) {
                result[1] = e;
            }
        }, "JavaBridge");
        bridge.start();
        // Idles the main looper between 10 ms joins. A plain join would hang if the bridge method
        // blocks on work queued for the main thread.
        while (bridge.isAlive()) {
            idle();
            try {
                bridge.join(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle after the thread ends, so messages it posted are handled before the result
        // is returned.
        idle();
        if (result[1] != null) {
            // Rethrows on the test thread with the original as the cause, so the test fails at the
            // call site.
            throw new AssertionError("the bridge method threw", (Throwable) result[1]);
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /**
     * Variant for methods that return nothing: wraps the Runnable in a Callable that returns null.
     */
    public static void run(Runnable method) {
        call(() -> {
            method.run();
            return null;
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
