/*
 * Forwards developer-log calls to an optional DevLog class found by reflection, so callers compile
 * and run whether or not that class is on the classpath. The class and each of its static methods
 * are looked up once, when this class initializes, and kept in final fields. Every public method
 * then goes through invokeSafely, which turns a missing method or any failure during the call into
 * a silent no-op. isAvailable reports only whether the class itself was found.
 */
package com.quick.qt.analytics.pro;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class DevLogBridge {
    /**
     * Field order matters: devLogClass must be assigned before the findMethod initializers below
     * run, because they read it.
     */
    private static final Class<?> devLogClass = loadDevLogClass();
    private static final Method sendJsonMethod = findMethod(
            "sendJson", String.class, String.class, Object.class);
    private static final Method postLogDebugMethod = findMethod(
            "postLogDebug", String.class, int.class, int.class, String.class, Throwable.class);
    private static final Method postRequestBeginMethod = findMethod(
            "postRequestBegin", String.class, String.class, long.class, String.class, int.class, Map.class, String.class);
    private static final Method postRequestEndMethod = findMethod(
            "postRequestEnd", String.class, String.class, long.class, Map.class, int.class, String.class, byte[].class);
    private static final Method setDevToolsEnableMethod = findMethod(
            "setDevToolsEnable", boolean.class);

    private DevLogBridge() {
    }

    private static Class<?> loadDevLogClass() {
        try {
            // The false flag defers DevLog's static initialization until the first reflective
            // invoke; a missing class or a linkage problem gives null instead of an exception.
            return Class.forName(
                    "com.quick.qt.analytics.middle.DevLog",
                    false,
                    DevLogBridge.class.getClassLoader()
            );
        } catch (Exception | LinkageError ignored) {
            return null;
        }
    }

    public static boolean isAvailable() {
        return devLogClass != null;
    }

    /**
     * Returns null when the class is absent or no public method matches these exact parameter
     * types, for example if the target declared long where int is asked for.
     */
    private static Method findMethod(String methodName, Class<?>... parameterTypes) {
        if (devLogClass == null) {
            return null;
        }
        try {
            return devLogClass.getMethod(methodName, parameterTypes);
        } catch (Exception | LinkageError ignored) {
            return null;
        }
    }

    /**
     * Null is passed as the receiver because every target is looked up as a static method;
     * primitive arguments such as currentTimeMs arrive boxed and Method.invoke unboxes them, and
     * exceptions thrown inside the target are swallowed here.
     */
    private static void invokeSafely(Method method, Object... args) {
        if (method == null) {
            return;
        }
        try {
            method.invoke(null, args);
        } catch (Exception | LinkageError ignored) {
        }
    }

    public static void sendJson(String url, String tag, Object data) {
        invokeSafely(sendJsonMethod, url, tag, data);
    }

    public static void postLogDebug(String errorType, int level, int statusCode, String detail, Throwable error) {
        invokeSafely(postLogDebugMethod, errorType, level, statusCode, detail, error);
    }

    public static void postRequestBegin(String url,
                               String method,
                               long currentTimeMs,
                               String query,
                               int payloadLength,
                               Map<String, List<String>> headers,
                               String encoding) {
        invokeSafely(postRequestBeginMethod, url, method, currentTimeMs, query, payloadLength, headers, encoding);
    }

    public static void postRequestEnd(String url,
                             String method,
                             long currentTimeMs,
                             Map<String, List<String>> headers,
                             int status,
                             String statusMessage,
                             byte[] response) {
        invokeSafely(postRequestEndMethod, url, method, currentTimeMs, headers, status, statusMessage, response);
    }

    public static void setDevToolsEnable(boolean enable) {
        invokeSafely(setDevToolsEnableMethod, enable);
    }
}
