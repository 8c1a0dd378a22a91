/*
 * Tests registration as reached from the login screen: a captcha dialog gates the SMS code
 * request, the code issued by StandInServer is read back and typed in, and a successful
 * registration logs in, finishes both screens and opens InterimActivity. Like the login tests,
 * each instance subscribes on both the greenrobot and org.simple buses and records events into one
 * list, here also listening for the new-user tag. Every test goes through openFromLogin, which
 * builds LoginActivity, clicks its register link, drops the cancel-login event that click posts
 * and builds RegisterActivity from the captured intent. The rest covers the user agreement page
 * and the field, captcha and code checks.
 */
package com.go2.a3e3e.ui.activity;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.google.gson.JsonElement;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.module.InterimActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * 注册：图形验证、短信验证码、注册后自动登录并进入过渡页；用户协议；注册页的检查
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * A number not registered when a test starts; one test asserts it is still unregistered after
     * a refused attempt.
     */
    private static final String MOBILE = "13811112222";
    private final List<String> events = new ArrayList<>();
    /**
     * Kept so the registration test can check that the login screen which opened registration was
     * finished too.
     */
    private LoginActivity login;

    @Subscribe
    public void onAction(Intent intent) {
        events.add(intent.getAction());
    }

    @Subscriber(tag = "tag_login_success")
    public void onLoginSuccess(Object o) {
        events.add("tag_login_success");
    }

    /**
     * Posted when the interim page's go-home button is clicked.
     */
    @Subscriber(tag = "tag_new_user")
    public void onNewUser(Object o) {
        events.add("tag_new_user");
    }

    @Before
    public void setUp() {
        TestHelper.start();
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /** 从登录页点“注册”打开注册页 */
    private RegisterActivity openFromLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tvRegister));
        // Clicking register on the login page first posts ACTION_CANCEL_LOGIN; removing it from
        // the list both checks it and leaves the list holding only events from the test itself.
        assertEquals(LoginActivity.ACTION_CANCEL_LOGIN, events.remove(0));
        Intent intent = nextStarted();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void setText(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Linear scan of the server's users table, matching on the "mobile" field.
     */
    private static boolean registered(String mobile) {
        for (JsonElement u : StandInServer.rows("users")) {
            if (mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void registerWithSmsCodeLogsInAndOpensTheInterimPage() {
        RegisterActivity activity = openFromLogin();
        setText(activity, R.id.et_phone, MOBILE);
        // The code button only opens the captcha dialog; clicking 验证 in it sends the SMS request,
        // after which the countdown shows and the button hides.
        click(activity.findViewById(R.id.btn_verification_code));
        Dialog captcha = ShadowDialog.getLatestDialog();
        clickText(captcha.getWindow().getDecorView(), "验证");
        View countdown = activity.findViewById(R.id.mCountdownView);
        await(() -> countdown.getVisibility() == View.VISIBLE);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_verification_code).getVisibility());

        // The code is read from the server for this number, so the test types exactly what was
        // issued.
        setText(activity, R.id.et_verification_code, StandInServer.smsCode(MOBILE));
        setText(activity, R.id.et_pws, "pass123");
        click(activity.findViewById(R.id.btn_register));
        await(activity::isFinishing);

        assertTrue(registered(MOBILE));
        assertTrue(AppConfig.get().isLogin());
        assertTrue(AppConfig.get().isB2User());
        assertTrue(events.contains("action_login_success"));
        assertTrue(events.contains("tag_login_success"));
        // Successful registration also finishes the LoginActivity kept by openFromLogin.
        assertTrue(login.isFinishing());
        Intent next = nextStarted();
        assertEquals(InterimActivity.class.getName(), next.getComponent().getClassName());

        // 过渡页“去首页”：通知首页回到第一个 tab
        InterimActivity interim = Robolectric.buildActivity(InterimActivity.class, next).setup().get();
        // Going home from the interim page posts tag_new_user and closes the interim page.
        click(interim.findViewById(R.id.tvGoHome));
        assertTrue(events.contains("tag_new_user"));
        assertTrue(interim.isFinishing());
    }

    @Test
    public void protocolLinkShowsTheUserAgreement() {
        RegisterActivity activity = openFromLogin();
        click(activity.findViewById(R.id.llProtocol));
        Intent intent = nextStarted();
        assertEquals(UserProtocolActivity.class.getName(), intent.getComponent().getClassName());
        UserProtocolActivity protocol = Robolectric.buildActivity(UserProtocolActivity.class, intent).setup().get();
        WebView webView = findWebView(protocol.getWindow().getDecorView());
        // The agreement page must load the server's protocol path, read from the WebView shadow's
        // last loaded URL.
        assertEquals(StandInServer.BASE + "/app/base/protocol", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView in child order, or null
     * if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void codeNeedsAPhoneAndAPassedCaptcha() {
        RegisterActivity activity = openFromLogin();
        // With an empty phone number, the screen shows a toast and no captcha dialog is ever
        // created.
        click(activity.findViewById(R.id.btn_verification_code));
        assertEquals(App.getApp().getString(R.string.tip_mobile_is_null), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // 关闭图形验证：不发请求，按钮还在
        setText(activity, R.id.et_phone, MOBILE);
        click(activity.findViewById(R.id.btn_verification_code));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭");
        // A null smsCode means the server never issued a code for this number, so closing the
        // captcha sent no request.
        assertNull(StandInServer.smsCode(MOBILE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_verification_code).getVisibility());

        // 已注册的手机号：服务器拒绝，提示服务器的话
        setText(activity, R.id.et_phone, "13800000001");
        click(activity.findViewById(R.id.btn_verification_code));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "验证");
        // The server's refusal text is shown as the toast, and the code button stays available.
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_verification_code).getVisibility());
    }

    @Test
    public void registerChecksEachFieldAndTheCode() {
        RegisterActivity activity = openFromLogin();
        click(activity.findViewById(R.id.btn_register));
        assertEquals(App.getApp().getString(R.string.tip_mobile_is_null), ShadowToast.getTextOfLatestToast());
        setText(activity, R.id.et_phone, MOBILE);
        click(activity.findViewById(R.id.btn_register));
        assertEquals(App.getApp().getString(R.string.tip_pwd_is_null), ShadowToast.getTextOfLatestToast());
        setText(activity, R.id.et_pws, "pass123");
        // A code made only of spaces must count as empty, so the input is trimmed before the
        // check.
        setText(activity, R.id.et_verification_code, "   ");
        click(activity.findViewById(R.id.btn_register));
        assertEquals(App.getApp().getString(R.string.tip_verifycode_is_null), ShadowToast.getTextOfLatestToast());

        // 没取过验证码就注册：服务器回“验证码错误”，页面留着
        setText(activity, R.id.et_verification_code, "000000");
        // With no code issued, the server rejects registration; the screen stays open, no user row
        // is created and there is no session.
        click(activity.findViewById(R.id.btn_register));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(registered(MOBILE));
        assertFalse(AppConfig.get().isLogin());

        // 倒计时中注册被拒：倒计时收起，又能取验证码
        click(activity.findViewById(R.id.btn_verification_code));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "验证");
        View countdown = activity.findViewById(R.id.mCountdownView);
        await(() -> countdown.getVisibility() == View.VISIBLE);
        // The same wrong code is rejected while the countdown runs, and the rejection must hide
        // the countdown and bring back the code button.
        click(activity.findViewById(R.id.btn_register));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, countdown.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_verification_code).getVisibility());
    }
}
