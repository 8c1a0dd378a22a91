/*
 * Checks the seller's publish screens against the rows StandInServer holds: the list of published
 * products for one platform, the list's state and date filters, taking one product off shelf and
 * back on, and the bound-shop list with unbinding and authorising a new shop. Expected values are
 * worked out from the server's "publishes", "products" and "shops" tables at assertion time, so
 * the tests follow whatever those tables hold. The helpers filter those tables by the user id
 * "1001". Every test starts after TestHelper.start, and TestHelper.freshApp runs after it.
 */
package com.go2.a3e3e.ui.activity.b2;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static com.go2.a3e3e.ui.activity.b2.SellerListsTest.awaitToast;
import static com.go2.a3e3e.ui.activity.b2.SellerListsTest.open;
import static com.go2.a3e3e.ui.activity.b2.SellerListsTest.root;
import static com.go2.a3e3e.ui.activity.b2.SellerListsTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.go2.a3e3e.JsPage;
import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.jsbridge.Go2Interface;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelia.e3e3.common.EUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.server.StandInServer;

/**
 * 卖家发布到店铺的商品和某件商品在各平台的上下架、已绑定的店铺、授权新店铺
 */
@RunWith(RobolectricTestRunner.class)
public class SellerPublishShopsTest {

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /** buyer01 某个平台发布记录里的货号 */
    private static Set<String> articleNumbers(String platform, String state) {
        // A set, so a product published twice under the same filter gives one article number.
        Set<String> out = new HashSet<>();
        for (JsonElement e : StandInServer.rows("publishes")) {
            JsonObject pub = e.getAsJsonObject();
            // A null platform or state means that field is not filtered, so articleNumbers(null,
            // "0") takes every platform.
            if ("1001".equals(pub.get("user").getAsString()) && (platform == null || platform.equals(pub.get("platform").getAsString()))
                    && (state == null || state.equals(pub.get("state").getAsString()))) {
                // Joins each matching publish to its product by comparing the product id with the
                // publish's "product" field.
                for (JsonElement p : StandInServer.rows("products")) {
                    if (p.getAsJsonObject().get("id").getAsString().equals(pub.get("product").getAsString())) {
                        out.add(p.getAsJsonObject().get("articleNumber").getAsString());
                    }
                }
            }
        }
        return out;
    }

    private static Set<String> shownArticleNumbers(View root) {
        Set<String> out = new HashSet<>();
        for (String name : ListRows.texts(root, R.id.tvName)) {
            // Keeps the text after the last '&', so a row named "X&A002" gives "A002"; with no
            // '&', lastIndexOf is -1 and the whole name is kept.
            out.add(name.substring(name.lastIndexOf('&') + 1));
        }
        return out;
    }

    private static JsonObject publish(String thirdPid) {
        for (JsonElement e : StandInServer.rows("publishes")) {
            // Returns the first publish whose thirdPid matches, read fresh on every call so state
            // changes made through the UI show up.
            if (thirdPid.equals(e.getAsJsonObject().get("thirdPid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // Throwing AssertionError makes a missing row fail the test with the pid in the message,
        // not a null pointer later.
        throw new AssertionError("no publish " + thirdPid);
    }

    /** “我的”页某个平台的一行：EUtils.startPublishProductList 带上平台 */
    private static PublishProductListActivity openPlatform(String platform) {
        // Login must come before the start call, because openPlatform is meant to act as the
        // signed-in buyer01.
        TestHelper.login("buyer01", "123456");
        // The activity is not launched here; nextStarted picks up the Intent that
        // startPublishProductList fired and open builds the activity from it.
        EUtils.startPublishProductList(RuntimeEnvironment.getApplication(), platform);
        Intent intent = nextStarted();
        PublishProductListActivity activity = open(PublishProductListActivity.class, intent, R.id.tvName);
        return activity;
    }

    @Test
    public void publishedProductsOfOnePlatform() {
        PublishProductListActivity activity = openPlatform("vdian");
        Set<String> vdian = articleNumbers("vdian", null);
        // Without this check, two empty sets would pass the equality below.
        assertFalse(vdian.isEmpty());
        assertEquals(vdian, shownArticleNumbers(root(activity)));
    }

    /** 日期选择器里的第一个滚轮（年） */
    private static NumberPicker findYearWheel(View view) {
        // Depth-first search in child order, so the first NumberPicker found is taken as the year
        // wheel; it returns null if the tree has none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findYearWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void publishFilterByStateAndTimeRules() {
        PublishProductListActivity activity = open(PublishProductListActivity.class, null, R.id.tvName);
        View root = root(activity);
        // Opens the filter panel, and idling the main looper lets posted work run before its views
        // are used.
        shadowOf(activity).clickMenuItem(R.id.menuItem);
        shadowOf(Looper.getMainLooper()).idle();

        // 只选了开始时间
        click(activity.findViewById(R.id.tvStartTime));
        // The date picker is taken to be the last child added to the decor view, so it must be
        // read right after tapping a time field.
        ViewGroup decor = (ViewGroup) root;
        clickText(decor.getChildAt(decor.getChildCount() - 1), "确定");
        click(activity.findViewById(R.id.tvConfirm));
        // Confirming with only a start time picked must be rejected with this toast.
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.tvReset));

        // 结束时间选去年今天，再选开始时间今天：开始晚于结束
        click(activity.findViewById(R.id.tvEndTime));
        View picker = decor.getChildAt(decor.getChildCount() - 1);
        NumberPicker year = findYearWheel(picker);
        // The listener is called directly with the year minus one, because NumberPicker.setValue
        // does not notify it and the picker would never see the change.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() - 1);
        clickText(picker, "确定");
        click(activity.findViewById(R.id.tvStartTime));
        clickText(decor.getChildAt(decor.getChildCount() - 1), "确定");
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // After the rejected start time, the field still shows its placeholder text.
        assertEquals("起始时间", ((TextView) activity.findViewById(R.id.tvStartTime)).getText().toString());
        click(activity.findViewById(R.id.tvReset));

        clickText(activity.findViewById(R.id.stateGridLayout), "仓库");
        click(activity.findViewById(R.id.tvConfirm));
        // State "0" on any platform is the expected result of the "仓库" filter.
        Set<String> shelved = articleNumbers(null, "0");
        // Polls until the list matches, because the filtered page loads asynchronously.
        await(() -> shownArticleNumbers(root).equals(shelved));
        assertFalse(shelved.isEmpty());
    }

    @Test
    public void takeOffShelfAndPutOnSaleAgain() {
        PublishProductListActivity activity = openPlatform("taobao");
        // 第二行 A002 只发布在淘宝一处
        String first = ListRows.texts(root(activity), R.id.tvName).get(1);
        clickText(root(activity), first);
        Intent intent = nextStarted();
        assertEquals(PublishProductDetailActivity.class.getName(), intent.getComponent().getClassName());

        PublishProductDetailActivity detail = Robolectric.buildActivity(PublishProductDetailActivity.class, intent).setup().get();
        View root = root(detail);
        await(() -> !views(root, R.id.tvDownProduct).isEmpty());
        assertEquals(first, ((TextView) detail.findViewById(R.id.rl_header).findViewById(R.id.tvName)).getText().toString());
        TextView button = (TextView) views(root, R.id.tvDownProduct).get(0);
        String third = null;
        // Finds that row's server publish: state "1", platform "taobao", and a row name ending in
        // "&" plus its article number; a later match overwrites an earlier one.
        for (JsonElement e : StandInServer.rows("publishes")) {
            JsonObject pub = e.getAsJsonObject();
            if ("1".equals(pub.get("state").getAsString()) && first.endsWith("&" + articleOf(pub))
                    && "taobao".equals(pub.get("platform").getAsString())) {
                third = pub.get("thirdPid").getAsString();
            }
        }
        assertNotNull(third);
        assertEquals("下架", button.getText().toString());

        click(button);
        awaitToast("商品下架成功");
        // The take-off tap must reach the server and set this publish's state to "0".
        assertEquals("0", publish(third).get("state").getAsString());
        // The button is looked up again instead of reusing the earlier reference, so the check
        // reads whatever view now holds that position.
        TextView again = (TextView) views(root, R.id.tvDownProduct).get(0);
        assertEquals("上架", again.getText().toString());
        click(again);
        awaitToast("商品上架成功");
        assertEquals("1", publish(third).get("state").getAsString());

        // 点头部看商品详情
        click(detail.findViewById(R.id.rl_header));
        // Tapping the header opens a page whose key_url is the product show URL with a product_id
        // query.
        assertEquals(CommonUtils.getUrl("/app/common/product/appshow") + "?product_id=5002", nextStarted().getStringExtra("key_url"));
    }

    /**
     * Returns the article number of the product a publish points to, or an empty string if no
     * product id matches.
     */
    private static String articleOf(JsonObject pub) {
        for (JsonElement p : StandInServer.rows("products")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(pub.get("product").getAsString())) {
                return p.getAsJsonObject().get("articleNumber").getAsString();
            }
        }
        return "";
    }

    /**
     * Counts the "shops" rows of user "1001", so the tests can compare the server before and after
     * unbinding or authorising.
     */
    private static int shops() {
        int n = 0;
        for (JsonElement e : StandInServer.rows("shops")) {
            if ("1001".equals(e.getAsJsonObject().get("user").getAsString())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void boundShopsUnbindAndReauthoriseExpired() {
        BindingShopActivity activity = open(BindingShopActivity.class, null, R.id.tvName);
        View root = root(activity);
        // The page starts with two bound shops, and one of them is offered reauthorisation.
        assertNotNull(TestHelper.findText(root, "已绑定2个店铺"));
        // 过期的微店：重新授权打开授权网页
        clickText(root, "重新授权");
        Intent auth = nextStarted();
        assertEquals(WebShopAuthActivity.class.getName(), auth.getComponent().getClassName());
        // The auth page URL is the vdian OAuth path with the current user's encrypted id appended.
        assertEquals(CommonUtils.getUrl("/app/seller/publish/appvdianoauth?user_id=")
                + UserManager.getInstance().getUserInfo().getEncryptUserId(), auth.getStringExtra("key_url"));

        clickText(root, "解绑");
        awaitToast("解绑成功");
        // Unbinding removes the shop on the server, and the list and header count both drop to
        // one.
        assertEquals(1, shops());
        assertEquals(java.util.Collections.singletonList("小王的微店"), ListRows.texts(root, R.id.tvName));
        assertNotNull(TestHelper.findText(root, "已绑定1个店铺"));
    }

    @Test
    public void authoriseNewShopThroughWebPage() throws Exception {
        BindingShopActivity shops = open(BindingShopActivity.class, null, R.id.tvName);
        // The menu item on the bound-shop page opens ShopAuthActivity, where each platform row has
        // a tvAdd button.
        shadowOf(shops).clickMenuItem(R.id.menuItem);
        Intent add = nextStarted();
        assertEquals(ShopAuthActivity.class.getName(), add.getComponent().getClassName());
        ShopAuthActivity shopAuth = Robolectric.buildActivity(ShopAuthActivity.class, add).setup().get();

        List<View> adds = views(root(shopAuth), R.id.tvAdd);
        // 蘑菇街：说明对话框
        click(adds.get(3));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestHelper.assertOnScreen(tip.findViewById(R.id.iv_close));
        TestHelper.assertOnScreen(TestHelper.findText(tip, "确定"));

        // The first add button opens the web authorisation page for the "taobao" platform with the
        // encrypted user id.
        click(adds.get(0));
        Intent web = nextStarted();
        String url = web.getStringExtra("key_url");
        assertEquals(CommonUtils.getUrl("/app/seller/publish/apptaobaoauth?user_id=")
                + UserManager.getInstance().getUserInfo().getEncryptUserId(), url);
        WebShopAuthActivity page = Robolectric.buildActivity(WebShopAuthActivity.class, web).setup().get();
        // 用户在授权页填店名提交（网页表单的 GET），页面再调用 go2.backToStoreList()
        String userId = url.substring(url.indexOf("user_id=") + 8);
        // Calls the auth-done endpoint as the web form would; the id is URL-encoded for the query
        // string.
        try (InputStream in = new URL(StandInServer.BASE + "/app/seller/publish/auth-done?type=taobao&shop_title=new&user_id="
                + java.net.URLEncoder.encode(userId, "UTF-8")).openStream()) {
            // The reply is read to the end so the request has finished before the shop count is
            // checked.
            while (in.read() >= 0) {
                // 读完回复
            }
        }
        // The new shop makes three for the user on the server.
        assertEquals(3, shops());
        Go2Interface go2 = JsPage.go2(page);
        // The page's JS bridge call must finish the web page, and the shop list then shows the new
        // count and the shop titled "new".
        JsPage.run(go2::backToStoreList);
        assertTrue(page.isFinishing());
        await(() -> TestHelper.findText(root(shops), "已绑定3个店铺") != null);
        assertTrue(ListRows.texts(root(shops), R.id.tvName).contains("new"));
    }
}
