/*
 * Buyer-side tests, logged in as buyer01, cover the old MainActivity "我的" page with its counters,
 * marquee and recommendations. They also cover the tools page, which opens a web screen, and
 * listing the buyer's enquiries and their replies. Marking an enquiry finished and posting a new
 * one with an uploaded image are tested too, as is the order of the posting checks. Helpers build
 * each next screen from the intent the app has just started, and they look up enquiries in the
 * StandInServer rows so the stored state can be compared with the screen.
 */
package com.go2.a3e3e.ui.activity.b2;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.findText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go2.a3e3e.App;
import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.MainActivity;
import com.go2.a3e3e.ui.activity.WebActivity;
import com.go2.a3e3e.ui.activity.b2.askprice.AskPriceActivity;
import com.go2.a3e3e.ui.activity.b2.askprice.AskPriceListActivity;
import com.go2.a3e3e.ui.activity.b2.askprice.AskPriceReplyListActivity;
import com.go2.a3e3e.ui.widgets.app.UploadView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Before;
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
 * 买家的询价（发布、我的询价、供应商回复）、旧版 2B“我的”页和必备工具
 */
@RunWith(RobolectricTestRunner.class)
public class EnquiryTest {

    @Before
    public void setUp() {
        TestHelper.start();
        TestHelper.login("buyer01", "123456");
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /** 旧主页（非 1B 用户）点“我的”，等推荐商品到达 */
    private static View openMine() {
        // Recommended products load after the tab switch, so the helper waits for at least one
        // tvName before it returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        clickText(root, "我的");
        await(() -> !ListRows.texts(root, R.id.tvName).isEmpty());
        return root;
    }

    private static <T extends android.app.Activity> T open(Class<T> cls, Intent started) {
        // The intent's target is asserted first, so a wrong screen fails here and not on a later
        // view lookup.
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    private static JsonObject enquiry(String id) {
        // This is a linear search by id. An id that is missing fails the test with an
        // AssertionError instead of returning null.
        for (JsonElement e : StandInServer.rows("enquiries")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no enquiry " + id);
    }

    @Test
    public void minePageShowsCountersNoticesAndRecommendations() {
        View root = openMine();
        // Publishes of user 1001 whose platform is taobao are counted, and the counter text is
        // that number, a newline, then 淘宝. Three such rows would show as "3\n淘宝".
        int taobao = 0;
        for (JsonElement e : StandInServer.rows("publishes")) {
            JsonObject p = e.getAsJsonObject();
            if ("1001".equals(p.get("user").getAsString()) && "taobao".equals(p.get("platform").getAsString())) {
                taobao++;
            }
        }
        assertNotNull(findText(root, taobao + "\n淘宝"));
        TextView tvMarquee = root.findViewById(R.id.tvMarquee);
        String marquee = tvMarquee.getText().toString();
        assertTrue(marquee, marquee.contains("雅韵服饰上新"));
        // 公告是一行跑马灯，纯文字，不挤掉页面的其他内容
        assertFalse(marquee, marquee.contains("<"));
        // A line count of 1 together with the absence of "<" shows that the notice is plain text
        // on a single scrolling line.
        assertEquals(1, tvMarquee.getLineCount());
        TestHelper.assertOnScreen(tvMarquee);
        for (String card : ListRows.texts(root, R.id.tvName)) {
            assertNotNull(ListRows.product(card));
        }
        assertEquals("\uffe520.00", ((TextView) root.findViewById(R.id.tvAccountPrice)).getText().toString());
    }

    @Test
    public void necessaryToolsOpenTheirSitesInTheWebScreen() {
        View root = openMine();
        clickText(root, "必备工具");
        NecessaryToolsActivity tools = open(NecessaryToolsActivity.class, nextStarted());
        clickText(tools.getWindow().getDecorView(), "工具箱");
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The tool's address reaches WebActivity through the key_url extra.
        assertEquals("http://shuaishou.com/products/ToolBox/", web.getStringExtra("key_url"));
    }

    @Test
    public void myEnquiriesListedFromMinePage() {
        View root = openMine();
        clickText(root, "询价");
        AskPriceListActivity list = open(AskPriceListActivity.class, nextStarted());
        View listRoot = list.getWindow().getDecorView();
        // The test waits for exactly two status rows, because the counts and order below assume
        // that both enquiries are loaded.
        await(() -> ListRows.texts(listRoot, R.id.tvStatus).size() == 2);

        assertTrue(ListRows.texts(listRoot, R.id.tvNumber).contains("共有2个询价商品"));
        // 新的在前：第 1 条未完成，第 2 条已完成
        assertEquals("[未完成, 已完成]", ListRows.texts(listRoot, R.id.tvStatus).toString());
        assertEquals("求购纯棉女T恤，需要白色和黑色", ListRows.texts(listRoot, R.id.tvDes).get(0));
        assertEquals("¥35", ListRows.texts(listRoot, R.id.tvPrice).get(0));

        clickText(listRoot, "查看回复");
        Intent replies = nextStarted();
        assertEquals(AskPriceReplyListActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals("1", replies.getStringExtra("key_enquiry_id"));
        // The enquiry id and status travel as strings. Status "0" means unfinished.
        assertEquals("0", replies.getStringExtra("key_enquiry_status"));
    }

    private static AskPriceReplyListActivity openReplies(String id, String status) {
        // The intent is built directly with the same extras the list passes, so the reply screen
        // can be tested without the list.
        Intent intent = new Intent(App.getApp(), AskPriceReplyListActivity.class);
        intent.putExtra("key_enquiry_id", id);
        intent.putExtra("key_enquiry_status", status);
        return Robolectric.buildActivity(AskPriceReplyListActivity.class, intent).setup().get();
    }

    @Test
    public void buyerReadsRepliesCallsSupplierAndFinishesEnquiry() {
        AskPriceReplyListActivity replies = openReplies("1", "0");
        View root = replies.getWindow().getDecorView();
        await(() -> !ListRows.texts(root, R.id.tvTitle).isEmpty());
        assertEquals("共有1位供应商应答", ((TextView) replies.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals("[衣尚服饰]", ListRows.texts(root, R.id.tvTitle).toString());
        assertEquals("¥36", ListRows.texts(root, R.id.tvPrice).get(0));

        clickText(root, "电话");
        Intent call = nextStarted();
        // The call uses ACTION_DIAL, so the dialer opens with the number and nothing is called.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());

        TextView deal = replies.findViewById(R.id.tvDeal);
        click(deal);
        // The button turns disabled only after the server confirms. After that, enquiry 1 has
        // state "1" on the server.
        await(() -> !deal.isEnabled());
        assertEquals("标记完成", ShadowToast.getTextOfLatestToast());
        assertEquals("询单已完成", deal.getText().toString());
        assertEquals("1", enquiry("1").get("state").getAsString());
    }

    @Test
    public void finishedEnquiryCannotBeFinishedAgain() {
        // Status "1" disables the button as soon as the screen opens, with no request needed.
        AskPriceReplyListActivity replies = openReplies("2", "1");
        TextView deal = replies.findViewById(R.id.tvDeal);
        assertFalse(deal.isEnabled());
        assertEquals("询单已完成", deal.getText().toString());
    }

    /** 像选图页一样把选中的图片交回询价页 */
    private static void pick(AskPriceActivity ask) throws IOException {
        // An 8 by 8 PNG is written to the cache dir so that the picked item points at a real file.
        File png = new File(App.getApp().getCacheDir(), "enquiry.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(ask.findViewById(R.id.ivAdd));
        Intent picker = nextStarted();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // receiveResult hands the activity RESULT_CODE_ITEMS and a one-item list, as the picker
        // does when it returns.
        shadowOf(ask).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // 上传中显示进度，服务器回了地址才算传好
        UploadView upload = (UploadView) ((ViewGroup) ask.findViewById(R.id.llImages)).getChildAt(0);
        assertTrue(upload.isUploading());
        await(() -> !upload.isUploading());
        assertFalse(upload.isFail());
    }

    /**
     * The four fields are filled in screen order and then posted. The fourth argument goes into
     * etExpirePrice as the expected price.
     */
    private static void fill(AskPriceActivity ask, String content, String num, String price, String expect) {
        ((TextView) ask.findViewById(R.id.etContent)).setText(content);
        ((TextView) ask.findViewById(R.id.etNum)).setText(num);
        ((TextView) ask.findViewById(R.id.etPrice)).setText(price);
        ((TextView) ask.findViewById(R.id.etExpirePrice)).setText(expect);
        click(ask.findViewById(R.id.tvPush));
    }

    private static AskPriceActivity openAsk() {
        // The ask screen is reached through the list's 我要询价 button, and the started intent is
        // checked to target AskPriceActivity.
        Intent intent = new Intent(App.getApp(), AskPriceListActivity.class);
        AskPriceListActivity list = Robolectric.buildActivity(AskPriceListActivity.class, intent).setup().get();
        clickText(list.getWindow().getDecorView(), "我要询价");
        return open(AskPriceActivity.class, nextStarted());
    }

    @Test
    public void buyerPostsEnquiryWithUploadedImage() throws IOException {
        AskPriceActivity ask = openAsk();
        pick(ask);
        fill(ask, "求购牛仔裤", "50", "99", "60");
        await(ask::isFinishing);
        assertEquals("询单发布成功", ShadowToast.getTextOfLatestToast());
        // Three rows means the two seeded enquiries plus the new one, and the new one sits at
        // index 2.
        assertEquals(3, StandInServer.rows("enquiries").size());
        JsonObject posted = StandInServer.rows("enquiries").get(2).getAsJsonObject();
        assertEquals("求购牛仔裤", posted.get("content").getAsString());
        // 发布的是上传后服务器给的图片地址
        assertTrue(posted.get("index_image").getAsString().startsWith(StandInServer.BASE + "/upload/"));
        assertEquals("50", posted.get("quantity").getAsString());
        assertEquals("99", posted.get("marketPrice").getAsString());
        assertEquals("60", posted.get("expectPrice").getAsString());
        assertEquals("0", posted.get("state").getAsString());
    }

    @Test
    public void enquiryChecksStopBeforeTheServer() throws IOException {
        AskPriceActivity ask = openAsk();
        // The checks run in a fixed order: content, then image, then quantity, market price and
        // expected price. Each case below leaves exactly one field empty after the earlier ones
        // pass.
        fill(ask, " ", "50", "99", "60");
        assertEquals("请输入询价内容", ShadowToast.getTextOfLatestToast());
        fill(ask, "求购牛仔裤", "50", "99", "60");
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());
        pick(ask);
        String[][] cases = {{"", "99", "60", "请输入采购数量"},
                {"50", " ", "60", "请输入市场价格"},
                {"50", "99", "", "请输入期望采购价格"}};
        for (String[] c : cases) {
            fill(ask, "求购牛仔裤", c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(ask.isFinishing());
        // Because every attempt failed its check, the screen stays open and the server still holds
        // only the two seeded enquiries.
        assertEquals(2, StandInServer.rows("enquiries").size());
    }
}
