/*
 * Exercises the buyer settings screen SettingActivity2B and the supplier settings
 * SettingFragment1B hosted in CommonActivity1B, each opened after logging in with
 * TestHelper.login. Confirmation dialogs are found with ShadowDialog.getLatestDialog and driven by
 * clicking their text, and started activities are read back with nextStarted. Logout is checked
 * through AppConfig and through a flag set by an org.simple subscriber to tag_login_out. Cache
 * clearing is checked against a real file written into the app's external cache directory.
 */
package com.go2.a3e3e.ui.activity;

import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.findText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.b1.CommonActivity1B;
import com.go2.a3e3e.ui.activity.b2.SettingActivity2B;
import com.go2.a3e3e.ui.fragment.b1.SettingFragment1B;
import com.nordelia.e3e3.app.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 卖家设置页 SettingActivity2B 和厂商设置页 SettingFragment1B：清缓存、拨客服电话、
 * 退出登录、个人信息/账号安全/关于我们
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by the subscriber below; it starts false in every test because JUnit creates a new
     * instance per test method.
     */
    private boolean loggedOut;

    @Subscriber(tag = "tag_login_out")
    public void onLoginOut(Object o) {
        loggedOut = true;
    }

    @Before
    public void setUp() {
        TestHelper.start();
        org.simple.eventbus.EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /**
     * Writes 2048 zero bytes into the external cache directory so clearing has something to delete
     * and the size label is non-zero; the file is returned so the test can check it is gone.
     */
    private static File cacheFile() throws IOException {
        App app = App.getApp();
        File file = new File(app.getExternalCacheDir(), "img.tmp");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file;
    }

    private static SettingActivity2B open2B() {
        TestHelper.login("buyer01", "123456");
        return Robolectric.buildActivity(SettingActivity2B.class).setup().get();
    }

    /** 厂商“我的”页打开设置：CommonActivity1B 装 SettingFragment1B */
    private static CommonActivity1B open1B() {
        TestHelper.login("supplier01", "123456");
        // The helper starts CommonActivity1B with the fragment class in its intent; building the
        // activity from that captured intent makes it host SettingFragment1B.
        CommonUtils.startCommon1BActivity(RuntimeEnvironment.getApplication(), SettingFragment1B.class);
        return Robolectric.buildActivity(CommonActivity1B.class, nextStarted()).setup().get();
    }

    /**
     * Fails unless the newest dialog is showing, then returns its decor view so buttons and text
     * can be found by label.
     */
    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /**
     * Each call consumes one started intent, so consecutive calls must click in the order the
     * intents are expected.
     */
    private static void assertOpens(Activity from, int id, Class<?> target) {
        click(from.findViewById(id));
        assertEquals(target.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void clearCacheAfterConfirming() throws IOException {
        File file = cacheFile();
        SettingActivity2B activity = open2B();
        View root = activity.getWindow().getDecorView();
        // Before clearing, the cache file makes the size label something other than 0B.
        assertTrue(findText(root, "0B") == null);
        click(activity.findViewById(R.id.tv_clear));
        clickText(dialogView(), "确定");
        assertFalse(file.exists());
        // The size label must read 0B after confirming.
        assertNotNull(findText(root, "0B"));
    }

    @Test
    public void hotlineAsksThenDials() {
        SettingActivity2B activity = open2B();
        String phone = App.getApp().getString(R.string.txt_customer_service_mobile);
        // The hotline number comes from a string resource, so the label, the dialog and the dial
        // URI all follow that resource.
        assertNotNull(findText(activity.getWindow().getDecorView(), "客户电话: " + phone));
        click(activity.findViewById(R.id.tv_chat_kehu));
        assertNotNull(findText(dialogView(), "是否拨打客服热线\n" + phone));
        clickText(dialogView(), "确定");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        SettingActivity2B activity = open2B();
        assertTrue(AppConfig.get().isLogin());
        click(activity.findViewById(R.id.tvExitLogin));
        // Logout completes within the click: the session is cleared, tag_login_out is posted and
        // the screen finishes, so no await is needed.
        assertFalse(AppConfig.get().isLogin());
        assertTrue(loggedOut);
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsTheVersion() {
        SettingActivity2B activity = open2B();
        assertOpens(activity, R.id.tv_about, AboutUsActivity.class);
        // AboutUsActivity is built without the captured intent, so the version label must not
        // depend on extras.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void supplierSettingsOpenPersonalInfoAccountSafetyAboutAndStoreInfo() {
        CommonActivity1B activity = open1B();
        assertOpens(activity, R.id.tv_account_safe, AccountSafeActivity.class);
        assertOpens(activity, R.id.tv_about, AboutUsActivity.class);
        assertOpens(activity, R.id.tv_store_info, StoreInfoActivity.class);
        assertOpens(activity, R.id.tvPersonInfo, PersonalInfoActivity.class);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The personal info page shows the supplier01 profile loaded by the login in open1B.
        assertEquals("雅韵服饰", ((TextView) info.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("supplier01", ((TextView) info.findViewById(R.id.tvAccount)).getText().toString());
        assertEquals("13900000001", ((TextView) info.findViewById(R.id.tvMobile)).getText().toString());
    }

    @Test
    public void supplierSettingsClearCacheDialAndLogOut() throws IOException {
        File file = cacheFile();
        CommonActivity1B activity = open1B();
        click(activity.findViewById(R.id.tv_clear_cache));
        clickText(dialogView(), "确定");
        assertFalse(file.exists());

        // The supplier hotline also asks for confirmation before it starts the dialer.
        click(activity.findViewById(R.id.tv_online));
        clickText(dialogView(), "确定");
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());

        click(activity.findViewById(R.id.tvExitLogin));
        assertFalse(AppConfig.get().isLogin());
        assertTrue(loggedOut);
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
