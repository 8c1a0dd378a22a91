package com.go2.a3e3e.ui.activity;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.ui.activity.b2.SettingActivity2B;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelia.e3e3.app.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * 账号安全进入修改密码和绑定手机号，以及登录失效时回到登录页
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {

    @Before
    public void setUp() {
        TestHelper.start();
        TestHelper.login("buyer01", "123456");
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /** 卖家设置页点“账号安全” */
    private AccountSafeActivity openFromSettings() {
        // The settings page is clicked to prove its entry starts AccountSafeActivity; the safety
        // screen is then built from that intent.
        SettingActivity2B settings = Robolectric.buildActivity(SettingActivity2B.class).setup().get();
        click(settings.findViewById(R.id.tvAccountSafe));
        Intent intent = nextStarted();
        assertEquals(AccountSafeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AccountSafeActivity.class, intent).setup().get();
    }

    private ChangePasswordActivity openChangePassword() {
        AccountSafeActivity safe = openFromSettings();
        click(safe.findViewById(R.id.tvChangePwd));
        Intent intent = nextStarted();
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    }

    /**
     * Pairs ids with texts by index. texts must have at least as many entries as ids, or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private static void fill(Activity a, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(texts[i]);
        }
    }

    /**
     * Order is old, new, confirm, matching the order of texts passed to fill.
     */
    private static final int[] PWD_FIELDS = {R.id.etOriginalPwd, R.id.etNewPwd, R.id.etConfirmPwd};

    /**
     * Linear search of the server's users rows by id; null when no row matches.
     */
    private static JsonObject serverUser(String id) {
        for (JsonElement e : StandInServer.rows("users")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String tip(int res) {
        return App.getApp().getString(res);
    }

    @Test
    public void changePassword() {
        ChangePasswordActivity activity = openChangePassword();
        // 123456 is buyer01's seed password. The eight-character new password is entered twice and
        // matches.
        fill(activity, PWD_FIELDS, "123456", "newpass1", "newpass1");
        click(activity.findViewById(R.id.tvConfirm));
        await(activity::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // Both the server row and the cached user info must carry the new password.
        assertEquals("newpass1", serverUser("1001").get("password").getAsString());
        assertEquals("newpass1", UserManager.getInstance().getUserInfo().getPwd());
    }

    @Test
    public void changePasswordChecksAndWrongOldPassword() {
        ChangePasswordActivity activity = openChangePassword();
        View confirm = activity.findViewById(R.id.tvConfirm);
        // A single space is treated as an empty old password.
        fill(activity, PWD_FIELDS, " ", "newpass1", "newpass1");
        click(confirm);
        assertEquals(tip(R.string.tip_oldpwd_is_null), ShadowToast.getTextOfLatestToast());
        fill(activity, PWD_FIELDS, "123456", "", "");
        click(confirm);
        assertEquals(tip(R.string.tip_newpwd_is_null), ShadowToast.getTextOfLatestToast());
        // Five characters are refused as the wrong length.
        fill(activity, PWD_FIELDS, "123456", "abc12", "abc12");
        click(confirm);
        assertEquals(tip(R.string.tip_newpwd_length_is_error), ShadowToast.getTextOfLatestToast());
        fill(activity, PWD_FIELDS, "123456", "newpass1", "newpass2");
        click(confirm);
        assertEquals(tip(R.string.tip_confirmpwd_error), ShadowToast.getTextOfLatestToast());

        // All local checks pass, so the request reaches the server and is refused there. The
        // screen stays open and the stored password is unchanged.
        fill(activity, PWD_FIELDS, "000000", "newpass1", "newpass1");
        click(confirm);
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("123456", serverUser("1001").get("password").getAsString());
    }

    @Test
    public void expiredSessionSendsTheUserToLogin() {
        ChangePasswordActivity activity = openChangePassword();
        // The server is reset with the screen already open. The request that follows is expected
        // to open login, clear the login flag and leave this screen open.
        StandInServer.reset();
        fill(activity, PWD_FIELDS, "123456", "newpass1", "newpass1");
        click(activity.findViewById(R.id.tvConfirm));
        Intent[] login = new Intent[1];
        // The assignment inside the condition keeps the intent once it appears, since nextStarted
        // drains it on the same call.
        await(() -> (login[0] = nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertFalse(AppConfig.get().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bindNewPhoneReturnsItToAccountSafety() {
        AccountSafeActivity safe = openFromSettings();
        TextView tvMobile = safe.findViewById(R.id.tvMobile);
        // Seed mobile of user 1001.
        assertEquals("13800000001", tvMobile.getText().toString());
        click(safe.findViewById(R.id.llBindPhone));
        // Bind is started for a result, so it is read from the for-result queue rather than from
        // nextStarted.
        ShadowActivity.IntentForResult forResult = shadowOf(safe).getNextStartedActivityForResult();
        assertEquals(BindNewPhoneActivity.class.getName(), forResult.intent.getComponent().getClassName());
        BindNewPhoneActivity bind = Robolectric.buildActivity(BindNewPhoneActivity.class, forResult.intent).setup().get();

        String mobile = "13811113333";
        fill(bind, new int[]{R.id.etNewTel}, mobile);
        click(bind.findViewById(R.id.btn_sms_security));
        View countdown = bind.findViewById(R.id.cdvSecond);
        // The countdown showing means the server accepted the code request.
        await(() -> countdown.getVisibility() == View.VISIBLE);
        // StandInServer.smsCode returns the code issued for this number.
        fill(bind, new int[]{R.id.etNewCode}, StandInServer.smsCode(mobile));
        click(bind.findViewById(R.id.tvSure));
        await(bind::isFinishing);

        assertEquals("绑定手机号成功", ShadowToast.getTextOfLatestToast());
        assertEquals(mobile, serverUser("1001").get("mobile").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        Intent result = shadowOf(bind).getResultIntent();
        // Feeding bind's result back into the safety screen must update the shown number.
        shadowOf(safe).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        assertEquals(mobile, tvMobile.getText().toString());
    }

    @Test
    public void bindPhoneChecksFormatCodeAndTakenNumbers() {
        // Built without an intent, so every field starts empty.
        BindNewPhoneActivity bind = Robolectric.buildActivity(BindNewPhoneActivity.class).setup().get();
        View sure = bind.findViewById(R.id.tvSure);
        // Requesting a code with no number fails the empty-mobile check locally.
        click(bind.findViewById(R.id.btn_sms_security));
        assertEquals(tip(R.string.tip_mobile_is_null), ShadowToast.getTextOfLatestToast());
        // Seven digits fail the format check before the code is examined.
        fill(bind, new int[]{R.id.etNewTel, R.id.etNewCode}, "1381111", "1234");
        click(sure);
        assertEquals(tip(R.string.tip_mobile_is_correct), ShadowToast.getTextOfLatestToast());
        fill(bind, new int[]{R.id.etNewTel, R.id.etNewCode}, "13811113333", "");
        click(sure);
        assertEquals(tip(R.string.tip_verifycode_is_null), ShadowToast.getTextOfLatestToast());

        // 别人已绑定的号码：取验证码时服务器拒绝
        fill(bind, new int[]{R.id.etNewTel}, "13800000002");
        click(bind.findViewById(R.id.btn_sms_security));
        await(() -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        // The code button stays visible because no countdown started, and user 1001 keeps its seed
        // number.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.btn_sms_security).getVisibility());
        assertFalse(bind.isFinishing());
        assertEquals("13800000001", serverUser("1001").get("mobile").getAsString());
    }
}
