/*
 * Tests ad product settings, ad order details, the ordering notice and the exclusive packages
 * against StandInServer, logged in as supplier01 before each test. Pages are chained by hand: the
 * Intent a page starts is read from TestHelper.nextStarted or from the shadow's next for-result
 * start, and the target Activity is built with open. A picker's result is fed back with
 * receiveResult. productOfAd reads the product stored on an adOrders row to check what was
 * submitted, and tearDown waits for OkGo's dispatcher to empty before freshApp.
 */
package com.go2.a3e3e.ui.activity.b1.ad;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.entity.AdProduct;
import com.go2.a3e3e.ui.activity.b1.CommonActivity1B;
import com.go2.a3e3e.ui.fragment.b1.ad.AdPackageFragment;
import com.go2.a3e3e.JsPage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * 已订广告的产品设置、广告订单详情、订购须知、专属套餐
 */
@RunWith(RobolectricTestRunner.class)
public class AdProductTest {

    @Before
    public void setUp() {
        TestHelper.start();
        TestHelper.login("supplier01", "123456");
    }

    @After
    public void tearDown() {
        // 等页面发出的请求都回来再退出登录，免得迟到的回复落进下一个测试
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits only while calls are running or queued; if none is pending it returns at once.
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        TestHelper.freshApp();
    }

    /**
     * Builds and resumes the Activity with the given Intent; unlike the other tests' helpers, it
     * does not check the Intent's target.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Returns the product id of ad order id, or null when the stored product is JSON null. A
     * missing order fails the test instead of returning null.
     */
    private static String productOfAd(String id) {
        for (JsonElement e : StandInServer.rows("adOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(o.get("id").getAsString())) {
                return o.get("product").isJsonNull() ? null : o.get("product").getAsString();
            }
        }
        throw new AssertionError("no ad order " + id);
    }

    @Test
    public void choosingAProductForAnOrderedAdStoresIt() {
        // 已订广告列表（工具格子 util_dg）里点“设置广告”
        View list = root(Robolectric.buildActivity(AdOrderFinishMainActivity.class).setup().get());
        await(() -> !ListRows.texts(list, R.id.tvAdTime).isEmpty());
        assertEquals("设置广告", ListRows.texts(list, R.id.tvSettingAd).get(0));
        click(list.findViewById(R.id.tvSettingAd));
        // The first row's 设置广告 starts the setting page, whose Intent is taken from nextStarted.
        SettingAdProductActivity setting = open(SettingAdProductActivity.class, TestHelper.nextStarted());
        assertNotNull(TestHelper.findText(setting.tvAdLocation, "用户中心"));

        // 点图片打开产品选择页，选 A002 并确认
        click(setting.findViewById(R.id.iv_add));
        // The image click starts the picker for a result, so its Intent is read from the
        // for-result queue and later paired with receiveResult.
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        AdProductListActivity picker = open(AdProductListActivity.class, pick);
        await(() -> ListRows.texts(root(picker), R.id.tvTitle).contains("A002 ￥57.5"));
        TestHelper.assertOnScreen(picker.findViewById(R.id.tvClose));
        clickText(root(picker), "A002 ￥57.5");
        // The confirm dialog shows the price with two decimals, 57.50, while the list row shows
        // 57.5.
        assertNotNull(TestHelper.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "确定使用产品 货号: A002 ￥57.50\n作为广告产品？"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(picker.isFinishing());
        // The built activities do not pass results to each other here, so the picker's result code
        // and Intent are delivered to the setting page by hand.
        shadowOf(setting).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("产品货号: A002", setting.tvProductId.getText().toString());

        clickText(root(setting), "确定");
        await(() -> "设置广告产品成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(setting.isFinishing());
        // Order 1 held product 5001, as the next test checks, and now stores 5002, which is A002's
        // id.
        assertEquals("5002", productOfAd("1"));
    }

    @Test
    public void settingAnAdProductChecksNetworkAdAndProduct() {
        // 订单详情的“设置广告”不带广告 JSON
        SettingAdProductOrderDetailActivity noAd = open(SettingAdProductOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingAdProductOrderDetailActivity.class));
        // Without key_ad_info the page refuses to submit with 广告信息错误.
        clickText(root(noAd), "确定");
        assertEquals("广告信息错误", ShadowToast.getTextOfLatestToast());

        // The JSON gives order 1 with one item. No product is chosen yet, so the next toast is
        // 未选择产品.
        Intent withAd = new Intent(RuntimeEnvironment.getApplication(), SettingAdProductOrderDetailActivity.class)
                .putExtra("key_ad_info", "{\"id\":\"1\",\"adOrderItems\":[{\"orderId\":1,\"subcode\":\"uc-9\"}]}");
        SettingAdProductOrderDetailActivity twin = open(SettingAdProductOrderDetailActivity.class, withAd);
        clickText(root(twin), "确定");
        assertEquals("未选择产品", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the no-network toast shows even though no product is chosen, so
        // the network is checked before the product.
        shadowOf(cm).setActiveNetworkInfo(null);
        clickText(root(twin), "确定");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_no_network),
                ShadowToast.getTextOfLatestToast());
        // Order 1 still has product 5001, so none of the three clicks changed the stored order.
        assertEquals("5001", productOfAd("1"));
    }

    @Test
    public void orderDetailListsItsItemsAndSetsTheirProduct() {
        // 广告订单列表（已订广告页的“广告订单”）里点一个订单，打开它的详情
        View orders = root(Robolectric.buildActivity(AdOrderListActivity.class).setup().get());
        await(() -> !ListRows.texts(orders, R.id.tvOrderCode).isEmpty());
        clickText(orders, "订单编号: 1");
        Intent detailIntent = TestHelper.nextStarted();
        // The list passes the order id under AdOrderDetailActivity.KEY_ORDER_ID.
        assertEquals("1", detailIntent.getStringExtra(AdOrderDetailActivity.KEY_ORDER_ID));
        AdOrderDetailActivity detail = open(AdOrderDetailActivity.class, detailIntent);
        await(() -> !ListRows.texts(root(detail), R.id.tvAdCode).isEmpty());
        // toString of the text list gives [订单详情], which shows there is exactly one tvTopTitle.
        assertEquals("[订单详情]", ListRows.texts(root(detail), R.id.tvTopTitle).toString());
        assertEquals("用户中心推荐位", ListRows.texts(root(detail), R.id.tvAdCode).get(0));
        assertEquals("用户中心", ListRows.texts(root(detail), R.id.tvProductName).get(0));
        TestHelper.assertOnScreen(detail.findViewById(R.id.tvOrderCode));

        // 行里的“设置广告”把整行 JSON 交给设置页，选回 A003 后提交
        assertEquals("[设置广告]", ListRows.texts(root(detail), R.id.tvSettingAd).toString());
        clickText(root(detail), "设置广告");
        SettingAdProductOrderDetailActivity twin = open(SettingAdProductOrderDetailActivity.class, TestHelper.nextStarted());
        // Instead of building the picker, an AdProduct with id 5003 is returned as a RESULT_OK
        // result under key_ad_product_info.
        AdProduct product = new AdProduct();
        product.setId("5003");
        product.setArticle_number("A003");
        click(twin.findViewById(R.id.iv_add));
        Intent pick = shadowOf(twin).getNextStartedActivityForResult().intent;
        shadowOf(twin).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("key_ad_product_info", product));
        clickText(root(twin), "确定");
        await(() -> "设置广告产品成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5003", productOfAd("1"));
    }

    @Test
    public void orderingNoticeShowsTheServersHtml() {
        View list = root(Robolectric.buildActivity(AdOrderFinishMainActivity.class).setup().get());
        clickText(list, "订购须知");
        Activity notice = open(AdNoticeActivity.class, TestHelper.nextStarted());
        // The notice HTML is loaded with loadDataWithBaseURL after the request returns, so the
        // test waits until the shadow records such a load.
        await(() -> shadowOf(JsPage.webView(notice)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(JsPage.webView(notice)).getLastLoadDataWithBaseURL().data.contains("广告按周计费"));
    }

    @Test
    public void packagesShowPlanHeadersAndTheirRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity1B.class)
                .putExtra("key_fragment_class", AdPackageFragment.class.getName());
        View root = root(open(CommonActivity1B.class, intent));
        // Waits for exactly two titles, one per plan. The discounts then read in the same order,
        // and the second tv_normal_price shows ￥240.
        await(() -> ListRows.texts(root, R.id.tvTitle).size() == 2);
        assertEquals("[专属套餐A, 专属套餐B]", ListRows.texts(root, R.id.tvTitle).toString());
        assertEquals("[90%, 80%]", ListRows.texts(root, R.id.tv_discount).toString());
        assertEquals("￥240", ListRows.texts(root, R.id.tv_normal_price).get(1));
    }
}
