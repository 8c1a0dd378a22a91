/*
 * Drives the supplier tool pages hosted in CommonActivity1B under Robolectric and checks each page
 * against rows read back through StandInServer.rows. Most tests log in as the supplier with id
 * 2001, fire an AppFun click the way the tool grid does, capture the started intent with
 * nextStarted and build that activity from it. The new-style test walks the category picker, a
 * simulated image-picker result and the upload before publishing. The log and statistics tests
 * compare list columns with server tables, while the stock test opens its fragment directly with
 * product JSON in the intent. tearDown drains OkHttp calls before resetting the app.
 */
package com.go2.a3e3e.ui.fragment.b1;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.go2.a3e3e.App;
import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.entity.AppFun;
import com.go2.a3e3e.model.MerchantModel;
import com.go2.a3e3e.ui.activity.b1.CommonActivity1B;
import com.go2.a3e3e.ui.fragment.b1.newstyle.SelectCategoryFragment1B;
import com.go2.a3e3e.ui.fragment.b1.product.ProductSettingStockFragment;
import com.go2.a3e3e.ui.widgets.AddSubView;
import com.go2.a3e3e.ui.widgets.app.UploadView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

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
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/**
 * 厂商工具：上新款（选分类、传图、快速发布）、产品下载记录、产品发布记录、会员下载统计、设置库存
 */
@RunWith(RobolectricTestRunner.class)
public class StoreLogsTest {

    @After
    public void tearDown() {
        // 等页面发出的请求都回来再退出登录，免得迟到的回复（已登出）落进下一个测试
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // The deadline forces at least one second of waiting even when nothing is pending yet, so
        // a request a page sends just after the test body ends is still counted before the idle
        // check can pass.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        TestHelper.freshApp();
    }

    /** 登录 supplier01，像工具格子一样用 AppFun.exeClick 打开功能，再启动它打开的 CommonActivity1B */
    private static CommonActivity1B openTool(String iconName) {
        // start resets the server data; openToolAgain is the path that skips this so earlier
        // changes survive.
        TestHelper.start();
        return openToolAgain(iconName);
    }

    /** 同 openTool，但不重置服务端数据 */
    private static CommonActivity1B openToolAgain(String iconName) {
        TestHelper.login("supplier01", "123456");
        // The AppFun carries id 2001 and the icon name, and exeClick picks the page from that
        // name, e.g. util_sx gives the 上新款 page and util_xzjl the download log, as the title
        // checks show.
        AppFun fun = new AppFun("2001", iconName);
        fun.setIconName(iconName);
        fun.exeClick(App.getApp());
        // nextStarted returns the intent exeClick fired; the assertion fails fast if the tool
        // started some activity other than the generic host.
        Intent intent = nextStarted();
        assertEquals(CommonActivity1B.class.getName(), intent.getComponent().getClassName());
        // The captured intent is replayed into a real Robolectric activity, so the fragment its
        // extras name is created and laid out by setup.
        return Robolectric.buildActivity(CommonActivity1B.class, intent).setup().get();
    }

    /**
     * Reads the heading text from tvTopTitle, which each test uses to confirm the right tool
     * opened.
     */
    private static String title(CommonActivity1B activity) {
        return ((TextView) activity.findViewById(R.id.tvTopTitle)).getText().toString();
    }

    @Test
    public void quickPublishingANewStyleNeedsACategory() throws IOException {
        CommonActivity1B page = openTool("util_sx");
        View root = page.getWindow().getDecorView();
        assertEquals("上新款", title(page));
        // Server product count before publishing; the end check expects exactly one more row.
        int before = StandInServer.rows("products").size();

        // 没选分类不能发布
        clickText(root, "发布");
        // The missing-category check shows its toast without any network round trip, so no await
        // is needed here.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        // 选分类：一级“女装”展开下级，点没有下级的“连衣裙”后选分类页关闭，分类带回上新款页
        clickText(root, "选择分类");
        // Tapping the category field starts another CommonActivity1B whose key_fragment_class
        // extra names SelectCategoryFragment1B.
        Intent intent = nextStarted();
        assertEquals(SelectCategoryFragment1B.class.getName(), intent.getStringExtra("key_fragment_class"));
        CommonActivity1B select = Robolectric.buildActivity(CommonActivity1B.class, intent).setup().get();
        View selectRoot = select.getWindow().getDecorView();
        await(() -> ListRows.texts(selectRoot, R.id.tvName).contains("女装"));
        clickText(selectRoot, "女装");
        // After expanding the first level, the tvName rows are replaced by its children in this
        // exact order.
        assertEquals(Arrays.asList("连衣裙", "女T恤", "外套"), ListRows.texts(selectRoot, R.id.tvName));
        clickText(selectRoot, "连衣裙");
        // Picking a leaf finishes the picker and hands the name back, shown in tvFenlei on the
        // publish page.
        assertTrue(select.isFinishing());
        assertEquals("连衣裙", ((TextView) root.findViewById(R.id.tvFenlei)).getText().toString());

        // 选图页交回一张图片，上传到图片服务器
        File png = new File(App.getApp().getCacheDir(), "style.png");
        // Writes a real 8x8 PNG into the cache dir so the upload has a readable file;
        // try-with-resources closes the stream before the path is handed over.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        clickText(root, "添加图片");
        Intent picker = nextStarted();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        // receiveResult feeds a result back to the publish page as if the image grid activity had
        // returned this one ImageItem under EXTRA_RESULT_ITEMS.
        shadowOf(page).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Arrays.asList(item))));
        // The first child of llImages is the UploadView for the picked image; the test waits for
        // its upload to end and requires that it did not fail.
        UploadView upload = (UploadView) ((ViewGroup) root.findViewById(R.id.llImages)).getChildAt(0);
        await(() -> !upload.isUploading());
        assertFalse(upload.isFail());

        ((EditText) root.findViewById(R.id.tvPrice)).setText("59");
        ((EditText) root.findViewById(R.id.tv_discount)).setText("NS-001");
        // The field with id tv_discount holds the article number NS-001 that row() uses below to
        // find the new product; this click turns on the vip switch whose effect is checked in
        // channels.
        click(root.findViewById(R.id.vip_switch));
        clickText(root, "发布");
        // Publishing is asynchronous, so the test waits for the success toast and only then
        // expects the page to be finishing.
        await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
        assertEquals(before + 1, StandInServer.rows("products").size());
        // Finds the new row by article number and checks the stored category id, price, first
        // image and channels.
        JsonObject p = row("products", "articleNumber", "NS-001");
        assertEquals("161", p.get("categoryId").getAsString());
        assertEquals(59.0, p.get("price").getAsDouble(), 0);
        String image = p.get("imageUrls").getAsJsonArray().get(0).getAsString();
        // The stored image must be a URL under the server's /upload/ path rather than the local
        // file path, so the uploaded address is what was sent; the URL itself is the failure
        // message.
        assertTrue(image, image.startsWith(StandInServer.BASE + "/upload/"));
        assertTrue(p.get("channels").toString().contains("vip"));
    }

    /** 服务器表 table 里 key 为 value 的第一行 */
    private static JsonObject row(String table, String key, String value) {
        // Scans rows in server order and returns the first match; values are compared through
        // getAsString, so numeric ids match their text form.
        for (JsonElement e : StandInServer.rows(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // A missing row fails the test, naming the table, key and value.
        throw new AssertionError("no " + key + " " + value + " in " + table);
    }

    @Test
    public void downloadLogListsWhoDownloadedMyProducts() {
        CommonActivity1B page = openTool("util_xzjl");
        View root = page.getWindow().getDecorView();
        assertEquals("产品下载记录", title(page));
        await(() -> !ListRows.texts(root, R.id.tvArticleNumber).isEmpty());
        // 本店商品的下载记录逐条列出：货号、时间、下载的采购商
        List<String> mine = new ArrayList<>();
        // Builds the expected article numbers by joining each download row to its product and
        // keeping only products of supplier 2001, in the table's own order; the screen column must
        // equal this list exactly, order included.
        for (JsonElement e : StandInServer.rows("downloads")) {
            JsonObject p = row("products", "id", e.getAsJsonObject().get("product").getAsString());
            if ("2001".equals(p.get("supplier").getAsString())) {
                mine.add(p.get("articleNumber").getAsString());
            }
        }
        assertEquals(mine, ListRows.texts(root, R.id.tvArticleNumber));
        // Only the first row's member name and a non-empty download time are checked.
        assertEquals("小王网店", ListRows.texts(root, R.id.tvVipId).get(0));
        assertFalse(ListRows.texts(root, R.id.tvDownTime).get(0).isEmpty());
    }

    @Test
    public void publishLogShowsShopAndPlatform() {
        CommonActivity1B page = openTool("util_fbjl");
        View root = page.getWindow().getDecorView();
        assertEquals("产品发布记录", title(page));
        await(() -> !ListRows.texts(root, R.id.tvArticleNumber).isEmpty());
        // The first publish-log row is compared with fixed seed values: article number, shop name
        // and publish channel.
        assertEquals("A002", ListRows.texts(root, R.id.tvArticleNumber).get(0));
        assertEquals("小王的淘宝店", ListRows.texts(root, R.id.tvVipId).get(0));
        assertEquals("淘宝用户", ListRows.texts(root, R.id.tvPushWay).get(0));
    }

    @Test
    public void vipDownloadStatisticsShowEachMember() {
        // 小王网店取消关注本店，收藏的本店商品还在
        TestHelper.start();
        TestHelper.login("13800000001", "123456");
        new MerchantModel().cancelFollowMerchant(null, "2001", false, null);
        // The unfollow request is asynchronous; the page must not load until the server's follows
        // table is down to one row.
        await(() -> StandInServer.rows("follows").size() == 1);
        // openToolAgain logs back in as the supplier without a reset, so the unfollow stays in the
        // data the statistics page reads.
        CommonActivity1B page = openToolAgain("util_xztj");
        View root = page.getWindow().getDecorView();
        assertEquals("会员下载统计", title(page));
        await(() -> !ListRows.texts(root, R.id.tvNum).isEmpty());
        // Exactly one member row is listed.
        assertEquals(Arrays.asList("小王网店"), ListRows.texts(root, R.id.tvName));
        // 12 条本店商品的下载记录，加上记下的 12 款
        assertEquals("24款代理", ListRows.texts(root, R.id.tvNum).get(0));
        // The member shows as not following while the favourite is still shown as kept.
        assertEquals("未关注", ListRows.texts(root, R.id.tvAttention).get(0));
        assertEquals("已收藏", ListRows.texts(root, R.id.tvCollect).get(0));
        TestHelper.assertOnScreen(root.findViewById(R.id.tvNum));
    }

    /** 各尺码行的数量，按界面顺序 */
    private static List<String> counts(View root) {
        // Walks the recycler's laid-out children and keeps only those holding a tvAddSub control,
        // so a row without one, such as child 0 here, adds nothing; child 1 of each AddSubView is
        // its number text.
        List<String> out = new ArrayList<>();
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            AddSubView row = list.getChildAt(i).findViewById(R.id.tvAddSub);
            if (row != null) {
                out.add(((TextView) row.getChildAt(1)).getText().toString());
            }
        }
        return out;
    }

    /** 点数量控件的“+” */
    private static void plus(View addSub) {
        // Child 2 of the AddSubView is the plus button, next to the number text that counts reads
        // at index 1.
        click(((ViewGroup) addSub).getChildAt(2));
    }

    @Test
    public void stockScreenKeepsSizeCountsPerColour() {
        // start resets the app; no login is performed because the page is built only from intent
        // data.
        TestHelper.start();
        // 没有页面打开它：像 CommonActivity1B 承载它那样打开，商品 JSON 放在 Intent 的 key_product_info 里
        Intent intent = new Intent(App.getApp(), CommonActivity1B.class)
                .putExtra("key_fragment_class", ProductSettingStockFragment.class.getName())
                .putExtra(ProductSettingStockFragment.KEY_PRODUCT_INFO, "{\"index_image\":\"" + StandInServer.BASE
                        + "/img/1.png\",\"price\":\"59.00\",\"brand\":\"雅韵\",\"article_number\":\"YY-1\","
                        + "\"color\":\"红色;黑色\",\"size\":\"S,M,L\"}");
        // The product JSON separates colours with semicolons and sizes with commas; the header
        // shows both lists joined by spaces, with one row per size starting at 0.
        CommonActivity1B page = Robolectric.buildActivity(CommonActivity1B.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        assertEquals("货号：雅韵&YY-1", ListRows.texts(root, R.id.tvName).get(0));
        assertEquals("颜色：红色 黑色", ListRows.texts(root, R.id.tvColor).get(0));
        assertEquals("尺码：S M L", ListRows.texts(root, R.id.tvSize).get(0));
        assertEquals(Arrays.asList("S", "M", "L"), ListRows.texts(root, R.id.tv_color));
        assertEquals(Arrays.asList("0", "0", "0"), counts(root));

        // 上面的总数量改所有颜色的所有尺码，行里的数量只改这个颜色的这个尺码
        plus(root.findViewById(R.id.addSubView));
        plus(root.findViewById(R.id.addSubView));
        plus(((RecyclerView) root.findViewById(R.id.mRecyclerView)).getChildAt(1).findViewById(R.id.tvAddSub));
        assertEquals(Arrays.asList("3", "2", "2"), counts(root));
        clickText(root, "黑色");
        assertEquals(Arrays.asList("2", "2", "2"), counts(root));
        clickText(root, "红色");
        assertEquals(Arrays.asList("3", "2", "2"), counts(root));
    }
}
