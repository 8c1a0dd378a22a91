package com.go2.a3e3e;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go2.a3e3e.manager.SettingsManager;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.model.LoginModel;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.nordelia.e3e3.app.AppConfig;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * 测试用：启动替身服务器（数据回到 data.json）并让应用像刚安装一样，等待服务器的回复，
 * 像登录页一样登录测试用户，点击界面上的文字
 */
public final class TestHelper {

    /**
     * Client seen by the latest await or freshApp. It is null until one of them runs, so the first
     * freshApp in a process cancels nothing.
     */
    private static okhttp3.OkHttpClient lastClient;

    private TestHelper() {
    }

    /**
     * 启动服务器（只启动一次）、恢复种子数据，应用回到新进程的样子。
     * 端口被同机另一个测试进程占着时，等它用完（最多 3 分钟）
     */
    public static void start() {
        // Deadline for a busy port: 180000 ms is 3 minutes, polled once a second, after which the
        // last IllegalStateException is rethrown.
        long end = System.currentTimeMillis() + 180_000;
        while (true) {
            try {
                StandInServer.start();
                break;
            } catch (IllegalStateException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                sleep(1000);
            }
        }
        // Reset runs on every call, even when the server was already running, so each test starts
        // from the seed rows.
        StandInServer.reset();
        freshApp();
    }

    /**
     * 清掉单例里的登录状态和两条事件总线上的订阅者（上个测试的页面还挂在上面）；
     * 测试结束时也调用，免得登录状态带进别的测试
     */
    public static void freshApp() {
        // 上个测试的页面排下的定时任务（如主界面两秒后取用户信息）丢掉，免得带着旧登录在这个测试里发请求
        io.reactivex.schedulers.Schedulers.shutdown();
        // start follows shutdown so that later Rx work in this test still gets scheduler threads.
        io.reactivex.schedulers.Schedulers.start();
        // 上个测试还在路上的请求取消掉，免得它的回复落进这个测试
        if (lastClient != null) {
            lastClient.dispatcher().cancelAll();
            // 等它们真的结束：结束前排进主线程的回调随这个测试一起清掉，不会落进下一个测试
            long end = System.currentTimeMillis() + 3000;
            // Bounded to 3000 ms. If calls are still running after that, the loop gives up without
            // failing the test.
            while (lastClient.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                sleep(10);
            }
        }
        // Taken after cancelling, so the next freshApp targets the client this test used.
        lastClient = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        // Field names must match the static fields of these classes exactly; a missing name makes
        // clearSingleton fail the test with an AssertionError.
        clearSingleton(UserManager.class, "instance");
        clearSingleton(AppConfig.class, "instance");
        clearSingleton(SettingsManager.class, "sSettingsManager");
        clearSingleton(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        try {
            // The EventBus singleton itself is kept and only its subscription list is emptied,
            // clearing it while holding the list's own lock.
            Field f = org.simple.eventbus.EventBus.class.getDeclaredField("mSubscriptions");
            f.setAccessible(true);
            List<?> subscriptions = (List<?>) f.get(org.simple.eventbus.EventBus.getDefault());
            synchronized (subscriptions) {
                subscriptions.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets a static field to null by reflection; a field name that does not exist becomes an
     * AssertionError.
     */
    private static void clearSingleton(Class<?> cls, String field) {
        try {
            Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 回复在 OkHttp 的线程到达，回调排在暂停的主线程上：空转主线程直到条件成立，最多 60 秒（机器忙时回复也会晚到；条件一成立就返回）
     */
    public static void await(BooleanSupplier done) {
        // Recording the client here lets freshApp cancel whatever this wait leaves in flight.
        lastClient = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            // Idling before each check runs callbacks posted during the last sleep, so a reply
            // that arrived meanwhile is seen on this pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply from the stand-in server in time");
            }
            // A 10 ms pause between polls keeps the loop from spinning while OkHttp threads
            // deliver.
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** 登录并取用户信息，两步都成功后标记已登录（同 LoginActivity） */
    public static void login(String account, String pwd) {
        LoginModel model = new LoginModel();
        // A one-element array lets the anonymous callbacks publish a result. It stays null until
        // the login fails or getUserInfo answers.
        Result[] out = new Result[1];
        model.login(null, account, pwd, false, new HttpCallBack() {
            @Override
            public void onResult(Result result) {
                // A failed login is stored directly and getUserInfo is skipped, so out[0] then
                // holds the login result.
                if (result.getCode() != Result.ResultCode.SUCCESS) {
                    out[0] = result;
                    return;
                }
                model.getUserInfo(null, new HttpCallBack() {
                    @Override
                    public void onResult(Result result) {
                        out[0] = result;
                    }
                });
            }
        });
        await(() -> out[0] != null);
        if (out[0].getCode() != Result.ResultCode.SUCCESS) {
            throw new AssertionError("login failed for " + account);
        }
        // Reached only when both steps succeeded; any failure has already thrown, so the saved
        // login flag never marks a failed login.
        AppConfig.get().setLogin(true).save();
    }

    /** 点击一个控件，再让主线程处理点击引起的消息（ButterKnife 的防连点也在其中复位） */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 在界面里找到显示这段文字的控件（或接收点击的上层控件）并点击，对话框的按钮也这样点 */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        // Climbs to the nearest clickable ancestor. If none is clickable, it stops at the topmost
        // View and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Depth-first in child order. Returns the first TextView whose text equals the string exactly,
     * or null when nothing matches.
     */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 控件用户看得见：显示中、有自己的宽高、至少一部分落在窗口里 */
    public static void assertOnScreen(View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view lies inside the window,
        // which catches views placed off screen.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(rect)) {
            throw new AssertionError("not on screen: " + view + " " + view.getWidth() + "x" + view.getHeight());
        }
    }

    /** 应用最近一次打开的页面（Intent），没有时为 null */
    public static Intent nextStarted() {
        // Robolectric removes the intent as it returns it, so each started screen is seen once and
        // a second call yields the next one or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
