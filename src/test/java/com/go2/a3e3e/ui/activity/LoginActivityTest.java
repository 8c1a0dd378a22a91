/*
 * Drives LoginActivity under Robolectric against StandInServer and checks what a login leaves
 * behind: the AppConfig session flags, the UserManager profile, the UserDataDao counters, the
 * account remembered in SettingsManager, and the events that were posted. Each test instance
 * registers itself on both the greenrobot EventBus and the org.simple EventBus in setUp and
 * records what it receives into one list, so a test can check which events fired on either bus.
 * TestHelper.start runs before each test and TestHelper.freshApp after it. Most tests open the
 * screen, type credentials, click the login button, then await the activity finishing because the
 * server reply arrives asynchronously.
 */
package com.go2.a3e3e.ui.activity;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.flyco.tablayout.CommonTabLayout;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.manager.SettingsManager;
import com.go2.a3e3e.manager.UserManager;
import com.google.gson.JsonElement;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.entity.dao.UserDataDao;
import com.nordelia.e3e3.entity.local.UserData;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * 登录和登录后的用户信息：账号密码登录、两条总线上的登录事件、记住账号，以及各项检查
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Filled by both subscriber methods: greenrobot posts add the Intent action and org.simple
     * posts add the tag text, so one list holds events from both buses.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * The greenrobot bus matches subscribers by parameter type, so every Intent posted on the
     * default bus lands here, and only its action string is kept.
     */
    @Subscribe
    public void onAction(Intent intent) {
        events.add(intent.getAction());
    }

    /**
     * Called only for org.simple posts carrying this tag. The payload is ignored and the tag
     * itself is recorded, so it can be checked with the same contains calls as the greenrobot
     * actions.
     */
    @Subscriber(tag = "tag_login_success")
    public void onLoginSuccess(Object o) {
        events.add("tag_login_success");
    }

    @Before
    public void setUp() {
        TestHelper.start();
        // Both registrations must happen before any login click, or the success events would be
        // missed and the contains and isEmpty checks would fail.
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /**
     * Counts the rows of a StandInServer table whose "user" field equals the given id, so expected
     * counters come from the server's own data. For example, three "collections" rows for "1001"
     * and one for "1002" give 3 for "1001". Every row needs a string "user" field, or getAsString
     * throws.
     */
    private static int rowsOf(String table, String user) {
        int n = 0;
        for (JsonElement row : StandInServer.rows(table)) {
            if (user.equals(row.getAsJsonObject().get("user").getAsString())) {
                n++;
            }
        }
        return n;
    }

    /**
     * setup() drives the activity through create, start, resume and visible, so its views are
     * inflated and findViewById works once this returns.
     */
    private LoginActivity open(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Overwrites both fields on each call, so one activity can be reused for several credential
     * pairs, as the refusal test does.
     */
    private void type(LoginActivity activity, String account, String pwd) {
        ((EditText) activity.findViewById(R.id.etAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.etPwd)).setText(pwd);
    }

    @Test
    public void loginLoadsTheProfileClosesAndIsRemembered() {
        LoginActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(activity, "buyer01", "123456");
        click(activity.findViewById(R.id.tvLogin));
        // The login request completes asynchronously; isFinishing turning true marks the end of
        // the success path, and only then are the state assertions below valid.
        await(activity::isFinishing);

        assertTrue(AppConfig.get().isLogin());
        assertEquals("1001", AppConfig.get().getUserId());
        assertTrue(AppConfig.get().isB2User());
        assertEquals("小王网店", AppConfig.get().getBrand());
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        assertEquals("13800000001", user.getMobile());
        assertEquals("20.00", user.getBalance());
        UserData counters = UserDataDao.getUserDataDB();
        // The counters stored locally after login must match what the server holds for user 1001,
        // for both collected products and followed suppliers.
        assertEquals(rowsOf("collections", "1001"), counters.getCollectProductNum());
        assertEquals(rowsOf("follows", "1001"), counters.getFollowSupplierNum());
        assertTrue(events.contains("action_login_success"));
        assertTrue(events.contains("tag_login_success"));
        assertEquals("buyer01", SettingsManager.getInstance(activity).getString("sp_account", null));

        // A fresh LoginActivity must prefill the account field from the "sp_account" value saved
        // by the login above.
        LoginActivity again = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertEquals("buyer01", ((EditText) again.findViewById(R.id.etAccount)).getText().toString());
    }

    @Test
    public void loginFromTheMineTabShowsThatTab() {
        // MainActivity starts on tab 0. While logged out, clicking the tab labelled 我的 starts
        // LoginActivity instead of switching tabs, and that intent is captured by nextStarted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        clickText(main.getWindow().getDecorView(), "我的");
        Intent intent = TestHelper.nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, tabs.getCurrentTab());

        // The captured intent is reused so LoginActivity receives whatever extras MainActivity put
        // on it; after a successful login the main screen must be on tab index 3.
        LoginActivity activity = open(intent);
        type(activity, "buyer01", "123456");
        click(activity.findViewById(R.id.tvLogin));
        await(activity::isFinishing);
        assertEquals(3, tabs.getCurrentTab());
        // 首页留在“我的”tab 上，关掉它，免得它的列表在后面的测试里重新绑定
        controller.pause().stop().destroy();
    }

    @Test
    public void authLoginPostsOnlyTheAuthEvent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // With KEY_IS_AUTH set, a successful login posts a different event than the normal login.
        intent.putExtra(LoginActivity.KEY_IS_AUTH, true);
        LoginActivity activity = open(intent);
        type(activity, "13900000001", "123456");
        click(activity.findViewById(R.id.tvLogin));
        await(activity::isFinishing);

        assertTrue(AppConfig.get().isB1User());
        // The exact list comparison proves the only event received was the greenrobot auth action,
        // with neither login-success event on either bus.
        assertEquals("[action_auth_success]", events.toString());
    }

    @Test
    public void blankFieldsWrongPasswordAndOtherUserTypesAreRefused() {
        LoginActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // The blank-field checks run before any request, so their toasts are set synchronously and
        // need no await.
        type(activity, "", "123456");
        click(activity.findViewById(R.id.tvLogin));
        assertEquals("账号为空", ShadowToast.getTextOfLatestToast());
        type(activity, "buyer01", "");
        click(activity.findViewById(R.id.tvLogin));
        assertEquals("密码为空", ShadowToast.getTextOfLatestToast());

        type(activity, "buyer01", "654321");
        click(activity.findViewById(R.id.tvLogin));
        // A wrong password is rejected by the server, so the test waits for the toast instead of
        // reading it at once.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // 代发服务商（type 2）登录成功也不放行
        type(activity, "agent01", "123456");
        click(activity.findViewById(R.id.tvLogin));
        await(() -> "APP暂时只对厂商和卖家开放，敬请期待！".equals(ShadowToast.getTextOfLatestToast()));

        // After all four refusals nothing from the success path may have happened: the screen
        // stays open, there is no session, no events, and no remembered account.
        assertFalse(activity.isFinishing());
        assertFalse(AppConfig.get().isLogin());
        assertTrue(events.isEmpty());
        assertNull(SettingsManager.getInstance(activity).getString("sp_account", null));
    }

    @Test
    public void eyeIconShowsAndHidesThePassword() {
        LoginActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        EditText etPwd = activity.findViewById(R.id.etPwd);
        // The first click must show the password as plain text and the second must mask it again.
        click(activity.findViewById(R.id.flPwdVisible));
        assertFalse(etPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity.findViewById(R.id.flPwdVisible));
        assertTrue(etPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
