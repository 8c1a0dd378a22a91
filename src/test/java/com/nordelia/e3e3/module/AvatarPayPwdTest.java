/*
 * Covers two seller settings flows against the server's users table: changing the avatar in
 * SettingActivity2B and setting a pay password in SettingPayPwdActivity. pick stands in for the
 * image picker: it checks that the avatar click launched ImageGridActivity, then feeds back a
 * result with one ImageItem through receiveResult. submit fills the three fields, presses the
 * toolbar menu item and idles the main looper. Server effects are read with user and client state
 * from AppConfig; both flows log in buyer01, which the assertions show is user 1001 with phone
 * 13800000001.
 */
package com.nordelia.e3e3.module;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.b2.SettingActivity2B;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.module.comm.ui.activity.SettingPayPwdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import standin.server.StandInServer;

/**
 * 卖家换头像：选图、上传到 /uploadCustomV2、保存；用短信验证码设置支付密码和它的五个检查
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarPayPwdTest {

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    private static JsonObject user(String id) {
        // Linear scan of the users table on id; a miss throws AssertionError instead of returning
        // null.
        for (JsonElement e : StandInServer.rows("users")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    /** 在设置页点头像，像选图页一样把选中的图片交回 */
    private static void pick(SettingActivity2B setting, String path) {
        click(setting.findViewById(R.id.uploadImageView));
        Intent picker = nextStarted();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // receiveResult needs the very intent that was started, so the avatar click must come
        // first; the chosen images travel under EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS as the
        // result code.
        shadowOf(setting).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    @Test
    public void sellerChangesAvatar() throws IOException {
        TestHelper.start();
        TestHelper.login("buyer01", "123456");
        SettingActivity2B setting = Robolectric.buildActivity(SettingActivity2B.class).setup().get();
        // 头像在页面上，上传前没有进度环盖在上面
        TestHelper.assertOnScreen(setting.findViewById(R.id.uploadImageView));
        assertFalse(setting.findViewById(R.id.mDonutProgress).isShown());

        // 文件不存在：不上传，头像不变
        String before = AppConfig.get().getAvatar();
        pick(setting, new File(App.getApp().getCacheDir(), "none.png").getPath());
        // Checked with no await, so the missing-file check runs before any upload is attempted.
        assertEquals(before, AppConfig.get().getAvatar());

        File png = new File(App.getApp().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a real 8×8 PNG, so the file exists and can be decoded for upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(setting, png.getPath());
        await(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = user("1001").get("avatar").getAsString();
        // The URL is passed as the failure message, so a wrong prefix shows the value actually
        // stored.
        assertTrue(avatar, avatar.startsWith(StandInServer.BASE + "/upload/user_avatar-3e3e-"));
        // After a successful upload the client keeps exactly the URL the server saved.
        assertEquals(avatar, AppConfig.get().getAvatar());
    }

    private static SettingPayPwdActivity openPayPwd() {
        TestHelper.start();
        TestHelper.login("buyer01", "123456");
        return Robolectric.buildActivity(SettingPayPwdActivity.class).setup().get();
    }

    private static void submit(SettingPayPwdActivity activity, String pwd, String confirm, String code) {
        ((EditText) activity.findViewById(R.id.etPayPwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.etConfirmPayPwd)).setText(confirm);
        ((EditText) activity.findViewById(R.id.etSmsCode)).setText(code);
        // The menu item is the toolbar's "完成"; idling afterwards runs anything the click posted
        // before toasts are read.
        shadowOf(activity).clickMenuItem(R.id.menuItem);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void sellerSetsPayPasswordWithSmsCode() {
        SettingPayPwdActivity activity = openPayPwd();
        // The phone 13800000001 is shown with its middle four digits masked: 138****0001.
        assertEquals("138****0001", ((TextView) activity.findViewById(R.id.tvMobile)).getText().toString());
        TextView tvSmsCode = activity.findViewById(R.id.tvSmsCode);
        // 标题栏里有“完成”，验证码按钮有字
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TestHelper.assertOnScreen(TestHelper.findText(activity.findViewById(R.id.public_toolbar), "完成"));
        assertEquals("获取验证码", tvSmsCode.getText().toString());
        // 支付密码和确认都不显示输入的字
        for (int id : new int[]{R.id.etPayPwd, R.id.etConfirmPayPwd}) {
            assertTrue(((EditText) activity.findViewById(id)).getTransformationMethod()
                    instanceof android.text.method.PasswordTransformationMethod);
        }
        TestHelper.assertOnScreen(tvSmsCode);
        click(tvSmsCode);
        // The button is disabled at once, so a second tap cannot request another code during the
        // countdown.
        assertFalse(tvSmsCode.isEnabled());
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Either 60s or 59s is accepted, depending on whether one countdown tick has run by now.
        assertTrue(tvSmsCode.getText().toString(), tvSmsCode.getText().toString().matches("(60|59)s"));
        // The code the server issued for this phone, used below as the correct value.
        String code = StandInServer.smsCode("13800000001");

        // Appending "9" makes the code wrong, so the server rejects it and no payPassword is
        // stored.
        submit(activity, "abc123", "abc123", code + "9");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(user("1001").has("payPassword"));

        submit(activity, "abc123", "abc123", code);
        await(activity::isFinishing);
        assertEquals("abc123", user("1001").get("payPassword").getAsString());
        // On success the page finishes with RESULT_OK and AppConfig records that a pay password is
        // now set.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(AppConfig.get().isSetPayPwd());
    }

    @Test
    public void payPasswordChecksStopBeforeTheServer() {
        SettingPayPwdActivity activity = openPayPwd();
        // Each row is pwd, confirm, code and the expected toast: a single space counts as empty,
        // and "abc12" has 5 characters, under the minimum of 6.
        String[][] cases = {{" ", "abc123", "1234", "请输入支付密码"},
                {"abc12", "abc12", "1234", "密码长度小于6位"},
                {"abc123", " ", "1234", "请再次确认支付密码"},
                {"abc123", "abc124", "1234", "两次密码不一致"},
                {"abc123", "abc123", "", "验证码不能为空"}};
        for (String[] c : cases) {
            submit(activity, c[0], c[1], c[2]);
            // Compared without await, so each check raises its toast locally before any request;
            // the latest toast must belong to this case.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The page is still open and the server has no payPassword, so none of the five cases
        // reached the server.
        assertFalse(activity.isFinishing());
        assertFalse(user("1001").has("payPassword"));
    }
}
