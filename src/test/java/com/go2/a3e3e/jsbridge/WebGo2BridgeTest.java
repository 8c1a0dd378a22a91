/*
 * Drives the Go2Interface bridge of a product detail page from the test side. Before each test the
 * server is reset and a product page is opened from the intent CommonUtils.startProductInfo
 * queues. JsPage then supplies the page's go2 object. Commands go through JsPage.run or
 * JsPage.call. Their effects are read from started intents, toasts, dialogs, the WebView shadow
 * and JsPage.lastJs, the last script sent to the page. Tests about the page receiving the session
 * log in through the real LoginActivity; the others use TestHelper.login.
 */
package com.go2.a3e3e.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.go2.a3e3e.JsPage;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.LoginActivity;
import com.go2.a3e3e.ui.activity.ProductDetailActivity;
import com.go2.a3e3e.ui.activity.b1.CommonActivity1B;
import com.go2.a3e3e.ui.activity.b2.ChooseProductActivity;
import com.go2.a3e3e.ui.activity.b2.WebShopAuthActivity;
import com.go2.a3e3e.ui.activity.b2.askprice.AskPriceActivity;
import com.go2.a3e3e.ui.fragment.WexinShareFragment;
import com.nordelia.commonsdk.utils.AESUtils;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.module.PlayVideoActivity;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;
import com.nordelia.e3e3.module.comm.ui.activity.StoreHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.server.StandInServer;

/**
 * 商品详情页里的 window.go2(Go2Interface)：会话和登录、跳转、设备功能、询价、
 * 分享和收藏
 */
@RunWith(RobolectricTestRunner.class)
public class WebGo2BridgeTest {
    /**
     * Kept so a test can take the page through pause, stop and destroy.
     */
    private ActivityController<ProductDetailActivity> pageController;
    private ProductDetailActivity page;
    private Go2Interface go2;

    @Before
    public void openProductPage() {
        TestHelper.start();
        CommonUtils.startProductInfo(RuntimeEnvironment.getApplication(), "5001");
        // Building from the consumed intent opens product 5001 as the app would. Later nextStarted
        // calls then only see screens the bridge opens.
        pageController = Robolectric.buildActivity(ProductDetailActivity.class, TestHelper.nextStarted()).setup();
        page = pageController.get();
        go2 = JsPage.go2(page);
    }

    /** 网页调 goLogin，在打开的登录页上登录 */
    private LoginActivity loginFromThePage(String account, String pwd) {
        // The test requires goLogin to start LoginActivity with key_is_auth set to true.
        JsPage.run(go2::goLogin);
        Intent intent = TestHelper.nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("key_is_auth", false));
        return logIn(intent, account, pwd);
    }

    private static LoginActivity logIn(Intent intent, String account, String pwd) {
        // Types into the real form and presses the login button, so the screen's own checks and
        // requests run.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        login.findViewById(R.id.tvLogin).performClick();
        // Finishing means the login succeeded, and a toast means it stopped. Callers test
        // isFinishing to tell the two apart.
        TestHelper.await(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    private static String nextScreen() {
        Intent intent = TestHelper.nextStarted();
        // Null when nothing was started, so callers can assert that no screen opened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void pageGetsTheSessionAfterLoggingIn() {
        // Before login, getUserInfo gives the page an empty string.
        assertEquals("", JsPage.call(go2::getUserInfo));
        assertTrue(loginFromThePage("13800000001", "123456").isFinishing());

        // Expected session: the AES-encrypted id 1001 plus the stored encrypted token. It is
        // pushed through vue.getUserIdAndToken, and getUserInfo returns it with &type=0 appended.
        String session = "userId=" + AESUtils.encryptAES("1001") + "&token="
                + UserManager.getInstance().getUserInfo().getEncryptToken();
        assertEquals("javascript:vue.getUserIdAndToken('" + session + "')", JsPage.lastJs(page));
        assertEquals(session + "&type=0", JsPage.call(go2::getUserInfo));
    }

    @Test
    public void failedLoginSendsThePageNothing() {
        // With a wrong password the login screen stays open and no script reaches the page.
        assertFalse(loginFromThePage("13800000001", "wrong").isFinishing());
        assertNull(JsPage.lastJs(page));
        assertEquals("", JsPage.call(go2::getUserInfo));

        // 离开网页后，别处要求的登录不再回传给这个已关闭的页面
        pageController.pause().stop().destroy();
        // Cleared so the await inside logIn cannot be satisfied by the toast left from the failed
        // attempt.
        ShadowToast.reset();
        // A bare intent with the auth flag stands for a login asked for elsewhere. The destroyed
        // page must still receive no script.
        assertTrue(logIn(new Intent().putExtra("key_is_auth", true), "13800000001", "123456").isFinishing());
        assertNull(JsPage.lastJs(page));
    }

    @Test
    public void pageNavigatesTheApp() {
        JsPage.run(() -> go2.goToStore("2001"));
        Intent store = TestHelper.nextStarted();
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("2001", store.getStringExtra("key_supplier_userid"));
        // An empty store id opens nothing.
        JsPage.run(() -> go2.goToStore(""));
        assertNull(TestHelper.nextStarted());

        JsPage.run(go2::openHome);
        assertEquals(MainActivity.class.getName(), nextScreen());

        // The URL is handed to an ACTION_VIEW intent rather than to a screen of the app.
        JsPage.run(() -> go2.goPublish("https://item.example/1"));
        Intent view = TestHelper.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://item.example/1", view.getDataString());

        JsPage.run(() -> go2.openQQ("20001"));
        // Robolectric's package manager has no such app installed, so only the not-installed toast
        // appears.
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());

        JsPage.run(() -> go2.backToProductDetail("5002"));
        WebView web = JsPage.webView(page);
        assertTrue(shadowOf(web).wasClearHistoryCalled());
        // Reloads in place: history is cleared and the appshow URL is loaded with the new
        // product_id.
        assertEquals(CommonUtils.getUrl("/app/common/product/appshow") + "?product_id=5002", shadowOf(web).getLastLoadedUrl());
        JsPage.run(go2::goBack);
        assertTrue(page.isFinishing());
    }

    @Test
    public void shopAuthorisedPageClosesItself() {
        // Logged in first because the auth URL carries the encrypted user id.
        TestHelper.login("13800000001", "123456");
        // ShopAuthActivity 打开授权页的方式
        Intent intent = new Intent().putExtra("key_url", CommonUtils.getUrl("/app/seller/publish/apptaobaoauth?user_id=")
                + UserManager.getInstance().getUserInfo().getEncryptUserId());
        WebShopAuthActivity auth = Robolectric.buildActivity(WebShopAuthActivity.class, intent).setup().get();
        Go2Interface authGo2 = JsPage.go2(auth);
        JsPage.run(authGo2::backToStoreList);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void sellerOnlyCommandsAreRefusedToVisitors() {
        // Visitors get a refusal toast for openSelection and no screen for pubToWexinSns. After
        // login, the same openSelection opens ChooseProductActivity.
        JsPage.run(go2::openSelection);
        assertEquals("非商家账号不能使用", ShadowToast.getTextOfLatestToast());
        JsPage.run(() -> go2.pubToWexinSns("5001", "5001"));
        assertNull(TestHelper.nextStarted());

        TestHelper.login("13800000001", "123456");
        JsPage.run(go2::openSelection);
        assertEquals(ChooseProductActivity.class.getName(), nextScreen());
    }

    @Test
    public void pageUsesDeviceFunctions() {
        // copyUrl answers 1 and puts the text on the clipboard.
        assertEquals("1", JsPage.call(() -> go2.copyUrl("http://go2.example/p/5001")));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://go2.example/p/5001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Empty text shows no toast.
        JsPage.run(() -> go2.showToast(""));
        assertNull(ShadowToast.getLatestToast());
        JsPage.run(() -> go2.showToast("已复制"));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        JsPage.run(() -> go2.showProgress("保存中"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        JsPage.run(go2::hideProgress);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The colour string with alpha 1 gives opaque red on the status bar.
        JsPage.run(() -> go2.changeTopbarColor("#ff0000", 1f));
        assertEquals(Color.RED, page.getWindow().getStatusBarColor());

        JsPage.run(go2::pickerDate);
        // The picker's confirm button is found by its text from the decor view. The page then
        // receives pickerDateResult with a digits-only value.
        TestHelper.clickText(page.getWindow().getDecorView(), "确定");
        assertTrue(JsPage.lastJs(page), JsPage.lastJs(page).matches("javascript:window\\.public\\.pickerDateResult\\('\\d+'\\)"));

        String video = StandInServer.BASE + "/files/v5001.mp4";
        JsPage.run(() -> go2.playVideo(video));
        Intent play = TestHelper.nextStarted();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getStringExtra("key_video_url"));
    }

    @Test
    public void pageDownloadsAVideoOnceStorageIsAllowed() {
        String video = StandInServer.BASE + "/files/v5001.mp4";
        // With rationale requested and storage not granted, the bridge first shows an explanation
        // dialog.
        shadowOf(page.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        JsPage.run(() -> go2.downloadVideo(video));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您需要同意存储权限，才能保存视频", ((TextView) ask.findViewById(R.id.tvContent)).getText().toString());
        // tvLeft declines: the dialog closes and no download state reaches the page.
        ask.findViewById(R.id.tvLeft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertNull(JsPage.lastJs(page));

        // Once storage is granted, the test waits for the success script, then checks the saved
        // file is not empty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsPage.run(() -> go2.downloadVideo(video));
        TestHelper.await(() -> "javascript:window.downloadVideoState('success')".equals(JsPage.lastJs(page)));
        assertTrue(new File(EUtils.getExternalDir(page, "video"), "v5001.mp4").length() > 0);

        // An ftp URL must end with the error state sent to the page.
        JsPage.run(() -> go2.downloadVideo("ftp://files.example/v1.mp4"));
        TestHelper.await(() -> "javascript:window.downloadVideoState('error')".equals(JsPage.lastJs(page)));
    }

    @Test
    public void pageSavesACodeImage() {
        // saveCodeImg answers 1 for an image the server holds and 0 for a missing path.
        assertEquals("1", JsPage.call(() -> go2.saveCodeImg(StandInServer.BASE + "/img/qr5001.png")));
        assertEquals("0", JsPage.call(() -> go2.saveCodeImg(StandInServer.BASE + "/nothing/here.png")));
    }

    @Test
    public void enquiryOpensAskPriceWithTheProduct() {
        JsPage.run(() -> go2.goXundan("5001"));
        Intent ask = TestHelper.nextStarted();
        assertEquals(AskPriceActivity.class.getName(), ask.getComponent().getClassName());
        // The product id travels in the key_url_image extra.
        assertEquals("5001", ask.getStringExtra("key_url_image"));
    }

    @Test
    public void sellerSharesAProductToMoments() {
        TestHelper.login("13800000001", "123456");
        // Both ids reach the share fragment hosted in CommonActivity1B unchanged.
        JsPage.run(() -> go2.pubToWexinSns("5001", "5002"));
        Intent share = TestHelper.nextStarted();
        assertEquals(CommonActivity1B.class.getName(), share.getComponent().getClassName());
        assertEquals(WexinShareFragment.class.getName(), share.getStringExtra("key_fragment_class"));
        assertEquals("5001", share.getStringExtra("key_product_id"));
        assertEquals("5002", share.getStringExtra("key_product_des"));
    }

    @Test
    public void pageSharesALinkThroughTheShareBoard() {
        JsPage.run(() -> go2.pubToWeixin("http://go2.example/p/5001", "新款连衣裙", StandInServer.BASE + "/img/p5001.png", ""));
        // The share board is an AlertDialog whose first two items are the two share targets.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board.isShowing());
        CharSequence[] items = shadowOf(board).getItems();
        assertEquals("微信", items[0].toString());
        assertEquals("微信朋友圈", items[1].toString());
        // Clicking item 1 then draining the looper checks only that choosing a target throws
        // nothing.
        shadowOf(board).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favouritesNeedWechat() {
        // Without the messaging app installed, adding to favourites stops at the not-installed
        // tip.
        JsPage.run(() -> go2.collectionForWeixin("http://go2.example/p/5001", "新款连衣裙", StandInServer.BASE + "/img/p5001.png", "3e3e"));
        assertEquals(page.getString(R.string.tip_not_install_wexin), ShadowToast.getTextOfLatestToast());
    }
}
