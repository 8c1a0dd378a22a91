/*
 * Tests EasyWebActivity as it is opened by EUtils from home banners and common-web calls. It
 * checks how the toolbar follows the page title and the flags passed in, and what the JsInterface
 * exposed to pages as go2 does. Each test starts from TestHelper.start. The open helper takes the
 * next launched intent, checks its target class and builds that activity from it, so launches
 * raised by EUtils or by bridge calls become real activities. JsPage reaches the WebView and the
 * bridge object, runs bridge calls, and reads the last JavaScript string loaded.
 */
package com.nordelia.e3e3.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.go2.a3e3e.JsPage;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.b2.ChooseProductActivity;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.common.js.JsInterface;
import com.nordelia.e3e3.entity.BannerInfo;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;
import com.nordelia.e3e3.module.comm.ui.activity.SettingPayPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.server.StandInServer;

/**
 * 通用网页(EasyWebActivity)：首页轮播图的网页、标题栏；网页里的 window.go2(JsInterface)
 */
@RunWith(RobolectricTestRunner.class)
public class WebEasyWebTest {
    /**
     * A page on StandInServer.BASE; it gets the bridge, while the other site's page opened later
     * gets none.
     */
    private static final String PAGE = StandInServer.BASE + "/app/common/content/show?id=1";

    @Before
    public void setUp() {
        TestHelper.start();
    }

    /**
     * Fails if the launched class differs. A null intent throws when getComponent is called.
     */
    private static <T> T open(Class<T> cls) {
        Intent intent = TestHelper.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        T activity = (T) Robolectric.buildActivity((Class) cls, intent).setup().get();
        return activity;
    }

    /**
     * Only type and url are set; the type decides whether startBannerDetail launches anything.
     */
    private static BannerInfo banner(String type) {
        BannerInfo banner = new BannerInfo();
        banner.setType(type);
        banner.setUrl(PAGE);
        return banner;
    }

    @Test
    public void bannerOpensItsPageUnderThePageTitle() {
        // A banner of type "url" opens EasyWebActivity loading PAGE, as the next two assertions
        // show.
        EUtils.startBannerDetail(RuntimeEnvironment.getApplication(), banner("url"));
        EasyWebActivity web = open(EasyWebActivity.class);
        WebView webView = JsPage.webView(web);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertTrue(JsPage.go2(web) instanceof JsInterface);

        // Calling the chrome client directly stands in for the page reporting its title, which the
        // toolbar then shows.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "春季上新");
        assertEquals(View.VISIBLE, web.findViewById(R.id.public_toolbar).getVisibility());
        assertEquals("春季上新", ((TextView) web.findViewById(R.id.public_toolbar_title)).getText().toString());

        // 别的网站的网页拿不到 go2
        EUtils.startCommonWeb("https://pages.example.com/spring");
        // The same activity opened for a page on another host exposes no go2 object.
        assertNull(JsPage.go2(open(EasyWebActivity.class)));
    }

    @Test
    public void titleFlagsComeUnderBothKeys() {
        EUtils.startBannerDetail(RuntimeEnvironment.getApplication(), banner("product"));
        // A "product" banner launches nothing through this path.
        assertNull(TestHelper.nextStarted());

        EUtils.startCommonWeb1(PAGE, false);
        // startCommonWeb1 with false starts with the toolbar hidden.
        assertEquals(View.GONE, open(EasyWebActivity.class).findViewById(R.id.public_toolbar).getVisibility());

        EUtils.startCommonWeb(PAGE, false);
        EasyWebActivity web = open(EasyWebActivity.class);
        WebView webView = JsPage.webView(web);
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "春季上新");
        // startCommonWeb with false still shows the toolbar once a title arrives, and its text
        // matches the activity title.
        assertEquals(View.VISIBLE, web.findViewById(R.id.public_toolbar).getVisibility());
        assertEquals(web.getTitle().toString(), ((TextView) web.findViewById(R.id.public_toolbar_title)).getText().toString());
    }

    @Test
    public void pageDrivesTheApp() {
        EUtils.startCommonWeb(PAGE);
        EasyWebActivity web = open(EasyWebActivity.class);
        JsInterface js = JsPage.go2(web);

        // JsPage.run executes the bridge call; showHideTitle(false) and showHideTitle(true) hide
        // and show the toolbar.
        JsPage.run(() -> js.showHideTitle(false));
        assertEquals(View.GONE, web.findViewById(R.id.public_toolbar).getVisibility());
        JsPage.run(() -> js.showHideTitle(true));
        assertEquals(View.VISIBLE, web.findViewById(R.id.public_toolbar).getVisibility());

        // In this logged-out state isSetPayPwd answers "0".
        assertEquals("0", JsPage.call(js::isSetPayPwd));
        JsPage.run(js::openResetPwd);
        assertEquals(SettingPayPwdActivity.class.getName(), TestHelper.nextStarted().getComponent().getClassName());
        JsPage.run(js::backMainView);
        assertEquals(MainActivity.class.getName(), TestHelper.nextStarted().getComponent().getClassName());

        // Before login, openSelection only shows the toast and starts nothing; after logging in
        // with 13800000001 it opens ChooseProductActivity.
        JsPage.run(js::openSelection);
        assertEquals("非商家账号不能使用", ShadowToast.getTextOfLatestToast());
        assertNull(TestHelper.nextStarted());
        TestHelper.login("13800000001", "123456");
        JsPage.run(js::openSelection);
        assertEquals(ChooseProductActivity.class.getName(), TestHelper.nextStarted().getComponent().getClassName());

        JsPage.run(js::pickerDate);
        TestHelper.clickText(web.getWindow().getDecorView(), "确定");
        // Confirming the picker sends the chosen date back as a quoted string of digits to
        // window.public.pickerDateResult.
        assertTrue(JsPage.lastJs(web).matches("javascript:window\\.public\\.pickerDateResult\\('\\d+'\\)"));

        JsPage.run(js::goBack);
        assertTrue(web.isFinishing());
    }

    @Test
    public void pagePlaysAndDownloadsAVideo() {
        EUtils.startCommonWeb(PAGE);
        EasyWebActivity web = open(EasyWebActivity.class);
        JsInterface js = JsPage.go2(web);
        String video = StandInServer.BASE + "/files/v5001.mp4";

        // playVideo launches PlayVideoActivity with the URL unchanged, and its close button
        // finishes it.
        JsPage.run(() -> js.playVideo(video));
        PlayVideoActivity player = open(PlayVideoActivity.class);
        VideoView videoView = player.findViewById(R.id.videoView);
        assertEquals(video, shadowOf(videoView).getVideoURIString());
        player.findViewById(R.id.ivClose).performClick();
        assertTrue(player.isFinishing());

        // Storage permission is granted first; the download then reports its outcome through
        // window.downloadVideoState.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsPage.run(() -> js.downloadVideo(video));
        TestHelper.await(() -> "javascript:window.downloadVideoState('success')".equals(JsPage.lastJs(web)));
        // The saved file is named after the URL's last segment inside EUtils.getExternalDir(web,
        // "video").
        File file = new File(EUtils.getExternalDir(web, "video"), "v5001.mp4");
        assertTrue(file.length() > 0);

        // An empty URL ends in the 'error' state rather than throwing.
        JsPage.run(() -> js.downloadVideo(""));
        TestHelper.await(() -> "javascript:window.downloadVideoState('error')".equals(JsPage.lastJs(web)));
    }
}
