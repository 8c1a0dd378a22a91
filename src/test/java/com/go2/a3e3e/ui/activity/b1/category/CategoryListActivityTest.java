/*
 * Tests the category listings: the list, the rent and job detail pages, publishing and the image
 * limit, against StandInServer, which is started before each test. openList builds the list with
 * key_is_self false and waits for names. openRow scrolls a row into view, clicks it and builds the
 * detail page from the Intent it fired. Publishing runs across three pages: the category picker
 * and the detail editor are opened with openSub in CommonActivity1B, and their results, like the
 * images from pickImages, are handed back with receiveResult. resale and uploaded read what the
 * server stored and which images finished uploading.
 */
package com.go2.a3e3e.ui.activity.b1.category;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.findText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.go2.a3e3e.ActionSheets;
import com.go2.a3e3e.App;
import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.b1.CommonActivity1B;
import com.go2.a3e3e.ui.fragment.b1.category.CategoryListFragment;
import com.go2.a3e3e.ui.fragment.b1.category.PublishDetailFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * 分类信息：列表、租房/招聘详情、发布。
 * 列表由新品页第 10 个菜单打开（key_is_self=false），不登录也列出所有人的信息，新的在前
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    private static CategoryListActivity openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class);
        intent.putExtra("key_is_self", false);
        CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class, intent).setup().get();
        View root = activity.findViewById(R.id.mRecyclerView);
        // Waits on the RecyclerView until at least one tvName shows, so callers read loaded rows.
        await(() -> !ListRows.texts(root, R.id.tvName).isEmpty());
        return activity;
    }

    @Test
    public void everyonesListingsFromNewGoodsMenu() {
        CategoryListActivity list = openList();
        View root = list.findViewById(R.id.mRecyclerView);
        List<String> titles = ListRows.texts(root, R.id.tvName);
        // The first load shows 20 rows.
        assertEquals(20, titles.size());
        assertEquals("档口转让1号", titles.get(0));
        // 第 5 条是另一个用户发的
        assertTrue(titles.contains("档口转让5号"));
        TestHelper.assertOnScreen(((RecyclerView) root).getChildAt(0));

        // 筛选：右侧抽屉里选“招聘”，确定后只列招聘，分类条列出它的子类
        clickText(list.findViewById(R.id.mDrawerLayout), "筛选");
        View drawer = list.findViewById(R.id.flFilter);
        await(() -> findText(drawer, "招聘") != null);
        TestHelper.assertOnScreen(findText(drawer, "确定"));
        clickText(drawer, "招聘");
        clickText(drawer, "确定");
        // Passes only when the reloaded list is not empty and every name starts with 招聘. An empty
        // list keeps the wait going.
        await(() -> {
            List<String> jobs = ListRows.texts(root, R.id.tvName);
            return !jobs.isEmpty() && jobs.stream().allMatch(t -> t.startsWith("招聘"));
        });
        // Confirming closes the drawer, and the sub-category bar lists the children of 招聘, such as
        // 打包员.
        assertFalse(drawer.isShown());
        TestHelper.assertOnScreen(findText(list.findViewById(R.id.subRecycleView), "打包员"));
    }

    /** 点列表里的一行，按它打开的页面（Intent）建出详情页 */
    private static Activity openRow(CategoryListActivity list, String title) {
        // Climbs from the text view to the view that is a direct child of the RecyclerView, so the
        // whole row is clicked.
        View row = findText(list.findViewById(R.id.mRecyclerView), title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView rows = (RecyclerView) row.getParent();
        // Scrolls by the distance from the current scroll to the row's top, so the row is on
        // screen before the click.
        rows.scrollBy(0, row.getTop() - rows.getScrollY());
        TestHelper.assertOnScreen(row);
        click(row);
        Intent intent = nextStarted();
        // Any Intent that is not for RentDetailActivity is built as ZhaoPinDetailActivity.
        Class<? extends Activity> cls = intent.getComponent().getClassName().equals(RentDetailActivity.class.getName())
                ? RentDetailActivity.class : ZhaoPinDetailActivity.class;
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 档口转让进租房详情（面议、无转让费、描述 HTML），招聘（pid 12）进招聘详情；有电话才拨 */
    @Test
    public void rentAndJobDetailsFromRows() {
        CategoryListActivity list = openList();
        Activity rent = openRow(list, "档口转让1号");
        assertTrue(rent instanceof RentDetailActivity);
        assertEquals("档口转让1号", text(rent, R.id.tvName));
        assertEquals("租金：面议", text(rent, R.id.tvGongzi));
        assertEquals("面积：20㎡", text(rent, R.id.tv_area));
        assertEquals("无转让费", text(rent, R.id.tv_transfer_fee));
        assertEquals("有效期：一个月", text(rent, R.id.tvExpire));
        WebView web = rent.findViewById(R.id.mWebView);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The description HTML is loaded with loadDataWithBaseURL once the detail arrives, hence
        // the wait above.
        assertEquals("<p>详情请电话联系</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        click(rent.findViewById(R.id.tvCall));
        // Calling starts an Intent with a tel: URI of the listing's phone.
        assertEquals("tel:13600000000", nextStarted().getDataString());

        Activity job = openRow(list, "招聘导购员2名");
        assertTrue(job instanceof ZhaoPinDetailActivity);
        assertEquals("薪资：￥3500/月", text(job, R.id.tvGongzi));
        assertEquals("导购", text(job, R.id.tvTagName));

        // 没留电话的信息：点拨打没有反应
        Activity noPhone = openRow(list, "招聘导购员4名");
        click(noPhone.findViewById(R.id.tvCall));
        // nextStarted returns null, so the click started nothing.
        assertNull(nextStarted());
    }

    /** 像选图页一样把 n 张图片交回给发起的页面 */
    private static void pickImages(Activity from, Intent picker, int n) throws IOException {
        // Checks that the caller started ImageGridActivity, then writes n real 8x8 PNG files into
        // the cache dir so the upload has files to read. The files are named pic0 to pic(n-1) and
        // are overwritten when reused.
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File png = new File(App.getApp().getCacheDir(), "pic" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageItem item = new ImageItem();
            item.path = png.getPath();
            items.add(item);
        }
        // The list goes back under ImagePicker.EXTRA_RESULT_ITEMS with
        // ImagePicker.RESULT_CODE_ITEMS as the result code.
        shadowOf(from).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    /** 打开 CommonActivity1B 里的子页面（像发布页那样 for result） */
    private static CommonActivity1B openSub(Intent intent, Class<?> fragment) {
        // Checks that the Intent names the expected fragment in key_fragment_class before
        // CommonActivity1B is built with it.
        assertEquals(fragment.getName(), intent.getStringExtra("key_fragment_class"));
        return Robolectric.buildActivity(CommonActivity1B.class, intent).setup().get();
    }

    /** 上传完的详情图（tag 是服务器给的地址） */
    private static int uploaded(ViewGroup flow) {
        // Counts the children of the image flow that have a tag set; untagged children are not
        // counted.
        int n = 0;
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (flow.getChildAt(i).getTag() != null) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject resale(String title) {
        for (JsonElement e : StandInServer.rows("resales")) {
            // Returns the first resale whose title is exactly equal, or null.
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 厂商从列表菜单“发布”：选分类（两级）、区域、有效期，填文字，传封面和详情图，发布后服务器存下这条信息 */
    @Test
    public void supplierPublishesListing() throws IOException {
        TestHelper.login("supplier01", "123456");
        CategoryListActivity list = openList();
        // The itemLeft menu item starts the publish page, and its Intent is used to build
        // PublishCategoryInfoActivity.
        shadowOf(list).clickMenuItem(R.id.itemLeft);
        PublishCategoryInfoActivity publish = Robolectric.buildActivity(PublishCategoryInfoActivity.class, nextStarted()).setup().get();
        View root = publish.getWindow().getDecorView();
        // The district field is filled from the server before any input, first with 大河村.
        await(() -> "大河村".equals(text(publish, R.id.tvDistrict)));

        click(publish.findViewById(R.id.rlFenlei));
        Intent pickCategory = nextStarted();
        CommonActivity1B picker = openSub(pickCategory, CategoryListFragment.class);
        View pickerRoot = picker.getWindow().getDecorView();
        await(() -> findText(pickerRoot, "招聘") != null);
        clickText(pickerRoot, "招聘");
        // Two taps choose the parent 招聘 and then the child 打包员. The picker finishes after the
        // child, and its result is passed back by hand.
        clickText(pickerRoot, "打包员");
        assertTrue(picker.isFinishing());
        shadowOf(publish).receiveResult(pickCategory, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("打包员", text(publish, R.id.tvCategory));

        click(publish.findViewById(R.id.rlDistrict));
        // District and expiry come from action sheets; 两个月 is later stored as expire 60.
        ActionSheets.pick(ShadowDialog.getLatestDialog(), "秦家港");
        assertEquals("秦家港", text(publish, R.id.tvDistrict));
        click(publish.findViewById(R.id.rlTime));
        ActionSheets.pick(ShadowDialog.getLatestDialog(), "两个月");
        assertEquals("两个月", text(publish, R.id.tvTime));
        ((TextView) publish.findViewById(R.id.etAddress)).setText("二楼8号");
        ((TextView) publish.findViewById(R.id.tvInputTitle)).setText("招聘打包员");
        ((TextView) publish.findViewById(R.id.etContact)).setText("王小姐");
        ((TextView) publish.findViewById(R.id.etPhone)).setText("13700000000");

        // 封面图
        click(publish.findViewById(R.id.ivAdd));
        pickImages(publish, nextStarted(), 1);
        // The cover is the first child of flChecked. Waiting until it stops uploading and then
        // asserting it did not fail shows the upload succeeded.
        UploadView cover = (UploadView) ((ViewGroup) publish.findViewById(R.id.flChecked)).getChildAt(0);
        await(() -> !cover.isUploading());
        assertFalse(cover.isFail());

        // 详情：文字加两张图
        click(publish.findViewById(R.id.rlDetail));
        Intent editDetail = nextStarted();
        CommonActivity1B detail = openSub(editDetail, PublishDetailFragment.class);
        ((TextView) detail.findViewById(R.id.etInfo)).setText("包吃住");
        click(detail.findViewById(R.id.ivAdd));
        pickImages(detail, nextStarted(), 2);
        ViewGroup flow = detail.findViewById(R.id.flowAttach);
        // Waits until both detail images carry a tag, so the save includes their server addresses.
        await(() -> uploaded(flow) == 2);
        click(detail.findViewById(R.id.tvSave));
        // Save sets the detail page's result, which is delivered to the publish page as the
        // RESULT_OK result of editDetail.
        shadowOf(publish).receiveResult(editDetail, Activity.RESULT_OK, shadowOf(detail).getResultIntent());

        clickText(root, "发布");
        await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(publish.isFinishing());
        JsonObject row = resale("招聘打包员");
        // 打包员 is stored as category 122 under parent 12, the pid for 招聘 listings.
        assertEquals("122", row.get("category_id").getAsString());
        assertEquals("12", row.get("pid").getAsString());
        assertEquals("秦家港", row.get("district").getAsString());
        assertEquals("二楼8号", row.get("address").getAsString());
        assertEquals("60", row.get("expire").getAsString());
        assertEquals("王小姐", row.get("linkman").getAsString());
        assertEquals("13700000000", row.get("mobile").getAsString());
        assertTrue(row.get("index_image").getAsString().startsWith(StandInServer.BASE + "/upload/"));
        // The content is the text followed by exactly two img tags with single-quoted upload URLs
        // under the server's BASE.
        assertTrue(row.get("content").getAsString().matches("包吃住(<img src='" + StandInServer.BASE + "/upload/[^']+'>){2}"));
    }

    /** 不做输入检查：空表单也发出去，服务器的拒绝原样提示，页面留着 */
    @Test
    public void emptyFormIsSentAndRefused() {
        TestHelper.login("supplier01", "123456");
        PublishCategoryInfoActivity publish = Robolectric.buildActivity(PublishCategoryInfoActivity.class).setup().get();
        // Comparing the row count before and after shows that the refused publish stored nothing.
        int before = StandInServer.rows("resales").size();
        clickText(publish.getWindow().getDecorView(), "发布");
        // The toast is awaited because the refusal arrives with the reply.
        await(() -> "请选择分类".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());
        assertEquals(before, StandInServer.rows("resales").size());
    }

    /** 详情图最多 9 张：第一次可选 9 张，满了再点添加只提示 */
    @Test
    public void atMostNineDetailImages() throws IOException {
        TestHelper.login("supplier01", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity1B.class);
        intent.putExtra("key_fragment_class", PublishDetailFragment.class.getName());
        CommonActivity1B detail = Robolectric.buildActivity(CommonActivity1B.class, intent).setup().get();
        click(detail.findViewById(R.id.ivAdd));
        // The add click sets ImagePicker's select limit to 9 before it starts the picker.
        assertEquals(9, ImagePicker.getInstance().getSelectLimit());
        pickImages(detail, nextStarted(), 9);
        click(detail.findViewById(R.id.ivAdd));
        // With 9 images already added, the next add click only shows a toast and starts nothing.
        assertEquals("最多上传9张图片", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /** 采购商（2B）的列表菜单没有“发布” */
    @Test
    public void buyerCannotPublish() {
        TestHelper.login("buyer01", "123456");
        CategoryListActivity list = openList();
        // For buyer01 the options menu has no itemLeft entry at all, rather than a hidden one.
        assertNull(shadowOf(list).getOptionsMenu().findItem(R.id.itemLeft));
    }
}
