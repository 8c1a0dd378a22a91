/*
 * Exercises ForgetPwdActivity opened from the login screen without logging in. It covers a code
 * request, the 60 second countdown, the reset itself, the order of local form checks, and refusals
 * from the server. setUp resets the server and tearDown restores app state. Passwords are read
 * back from the server's users rows by mobile.
 */
package com.go2.a3e3e.ui.activity;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;

/**
 * 忘记密码：短信验证码重置密码，检查的先后次序，未注册的手机号和错的验证码
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    /**
     * Registered seed number whose seed password is abc123, as the refusal tests assert.
     */
    private static final String MOBILE = "13800000002";

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /** 从登录页点“忘记密码”打开 */
    private ForgetPwdActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tvForgetPwd));
        Intent intent = nextStarted();
        assertEquals(ForgetPwdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
    }

    /**
     * Sets all four fields on every call, so each call replaces the earlier input.
     */
    private static void fill(ForgetPwdActivity a, String mobile, String code, String pwd, String confirm) {
        ((EditText) a.findViewById(R.id.evOldTel)).setText(mobile);
        ((EditText) a.findViewById(R.id.etNewCode)).setText(code);
        ((EditText) a.findViewById(R.id.newPwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.etConfirmPwd)).setText(confirm);
    }

    /**
     * Each row needs a mobile field: without one, get returns null and the call throws
     * NullPointerException.
     */
    private static String passwordOf(String mobile) {
        for (JsonElement e : StandInServer.rows("users")) {
            JsonObject u = e.getAsJsonObject();
            if (mobile.equals(u.get("mobile").getAsString())) {
                return u.get("password").getAsString();
            }
        }
        return null;
    }

    private static String tip(int res) {
        return App.getApp().getString(res);
    }

    @Test
    public void smsCodeResetsThePassword() {
        ForgetPwdActivity activity = openFromLogin();
        fill(activity, MOBILE, "", "", "");
        // Only the number is filled; the other fields stay empty for the code request.
        click(activity.findViewById(R.id.btn_sms_security));
        View countdown = activity.findViewById(R.id.cdvSecond);
        await(() -> countdown.getVisibility() == View.VISIBLE);
        // The button is hidden while the countdown shows.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_sms_security).getVisibility());
        // 60 秒后倒计时结束，又可以取验证码
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Idling 61 seconds of looper time, one past the countdown, brings the button back and
        // hides the countdown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_sms_security).getVisibility());
        assertEquals(View.GONE, countdown.getVisibility());

        // The reset uses the code issued by the first request, after the countdown has ended.
        fill(activity, MOBILE, StandInServer.smsCode(MOBILE), "newpass1", "newpass1");
        click(activity.findViewById(R.id.tvConfirm));
        await(activity::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", passwordOf(MOBILE));
    }

    @Test
    public void checksStopAtTheFirstFault() {
        ForgetPwdActivity activity = openFromLogin();
        View confirm = activity.findViewById(R.id.tvConfirm);
        // Each step leaves one field faulty, in field order: blank mobile, empty code, blank
        // password, five characters, mismatch. Each toast names only that fault.
        fill(activity, " ", "1234", "newpass1", "newpass1");
        click(confirm);
        assertEquals(tip(R.string.tip_mobile_is_null), ShadowToast.getTextOfLatestToast());
        fill(activity, MOBILE, "", "newpass1", "newpass1");
        click(confirm);
        assertEquals(tip(R.string.tip_verifycode_is_null), ShadowToast.getTextOfLatestToast());
        fill(activity, MOBILE, "1234", "  ", "  ");
        click(confirm);
        assertEquals(tip(R.string.tip_pwd_is_null), ShadowToast.getTextOfLatestToast());
        fill(activity, MOBILE, "1234", "abc12", "abc12");
        click(confirm);
        assertEquals(tip(R.string.tip_newpwd_length_is_error), ShadowToast.getTextOfLatestToast());
        fill(activity, MOBILE, "1234", "newpass1", "newpass2");
        click(confirm);
        assertEquals(tip(R.string.tip_confirmpwd_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No check passed, so nothing reached the server and the seed password stays.
        assertEquals("abc123", passwordOf(MOBILE));
    }

    @Test
    public void unknownPhoneAndWrongCodeAreRefused() {
        ForgetPwdActivity activity = openFromLogin();
        // An unregistered number is refused at the code request, and the button stays visible.
        fill(activity, "13899999999", "", "", "");
        click(activity.findViewById(R.id.btn_sms_security));
        await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_sms_security).getVisibility());

        // A wrong code passes the local checks and is refused by the server.
        fill(activity, MOBILE, "000000", "newpass1", "newpass1");
        click(activity.findViewById(R.id.tvConfirm));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("abc123", passwordOf(MOBILE));
    }
}
