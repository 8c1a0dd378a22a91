// Stand-in for AndroidEventBus' org.simple.eventbus.EventBus: register() finds the @Subscriber
// methods of an object (and its superclasses); post(event, tag) calls every registered method
// with that tag whose parameter accepts the event, on the main thread (at once when posted
// there, else through the main looper). A subscriber that throws is logged.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    static final String DEFAULT_TAG = "default_tag";
    private static final String TAG = "EventBus";
    private static final EventBus sDefault = new EventBus();

    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return sDefault;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.target == subscriber) {
                    return;
                }
            }
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                String name = c.getName();
                if (name.startsWith("java.") || name.startsWith("android.")) {
                    break;
                }
                Method[] methods;
                try {
                    methods = c.getDeclaredMethods();
                } catch (LinkageError e) {
                    continue;
                }
                for (Method m : methods) {
                    Subscriber annotation = m.getAnnotation(Subscriber.class);
                    if (annotation == null || m.getParameterTypes().length != 1 || overridden(subscriber, m)) {
                        continue;
                    }
                    m.setAccessible(true);
                    mSubscriptions.add(new Subscription(subscriber, m, annotation.tag()));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscriptions) {
            for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
                if (mSubscriptions.get(i).target == subscriber) {
                    mSubscriptions.remove(i);
                }
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, String tag) {
        if (event == null) {
            return;
        }
        final List<Subscription> matched = new ArrayList<>();
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.tag.equals(tag) && wrap(s.method.getParameterTypes()[0]).isInstance(event)) {
                    matched.add(s);
                }
            }
        }
        // Every matched method runs on the main thread, which AndroidEventBus does only for its
        // default ThreadMode.MAIN; this stub's @Subscriber has no mode, so POST and ASYNC delivery
        // are not imitated.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(matched, event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(matched, event);
                }
            });
        }
    }

    private void deliver(List<Subscription> matched, Object event) {
        for (Subscription s : matched) {
            synchronized (mSubscriptions) {
                if (!mSubscriptions.contains(s)) {
                    continue;
                }
            }
            try {
                s.method.invoke(s.target, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // As in AndroidEventBus, a failing subscriber is logged and the others still run.
                Log.e(TAG, "error calling " + s.method, e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }

    /** A subscriber method that a subclass overrides as a subscriber too is registered once, as the override. */
    private static boolean overridden(Object subscriber, Method m) {
        for (Class<?> c = subscriber.getClass(); c != m.getDeclaringClass(); c = c.getSuperclass()) {
            try {
                if (c.getDeclaredMethod(m.getName(), m.getParameterTypes()).isAnnotationPresent(Subscriber.class)) {
                    return true;
                }
            } catch (NoSuchMethodException ignored) {
            }
        }
        return false;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == char.class) return Character.class;
        if (type == byte.class) return Byte.class;
        return Short.class;
    }

    private static final class Subscription {
        final Object target;
        final Method method;
        final String tag;

        Subscription(Object target, Method method, String tag) {
            this.target = target;
            this.method = method;
            this.tag = tag;
        }
    }
}
