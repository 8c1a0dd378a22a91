/*
 * These tests cover the product tools on the seller's "我的" page: followed products and adding them
 * to the purchase list, the purchase list with its abnormal tab, downloads with delete and
 * filters, and saving and sharing product images. The open helper logs in as buyer01 and waits for
 * rows. views then collects only the visible views with a given id, and server tables are read
 * back filtered to user 1001. This lets every screen change be checked against the rows that
 * changed.
 */
package com.go2.a3e3e.ui.activity.b2;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.LoginActivity;
import com.go2.a3e3e.ui.activity.b1.CommonActivity1B;
import com.go2.a3e3e.ui.fragment.WexinShareFragment;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * 卖家“我的”页的商品工具：关注的商品和加入进货单、进货单、下载的商品、
 * 保存和分享商品图片
 */
@RunWith(RobolectricTestRunner.class)
public class SellerListsTest {
    /** 列表每页条数（BaseListActivity / BaseListFragment 的 pageSize） */
    private static final int PAGE = 20;

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /** 登录卖家 buyer01，像“我的”页那样打开页面，等列表出来 */
    static <T extends Activity> T open(Class<T> cls, Intent intent, int rowId) {
        // Logging in before the build means the first load already carries the buyer's session.
        // The wait on rowId ensures that rows exist before the caller counts them.
        TestHelper.login("buyer01", "123456");
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        await(() -> !ListRows.texts(root(activity), rowId).isEmpty());
        return activity;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** 服务器里 buyer01（id 1001）某张表的商品 id */
    static List<String> products(String table) {
        // One product id is returned per server row of user 1001, and duplicates are kept, so the
        // size equals the row count.
        List<String> out = new ArrayList<>();
        for (JsonElement e : StandInServer.rows(table)) {
            if ("1001".equals(e.getAsJsonObject().get("user").getAsString())) {
                out.add(e.getAsJsonObject().get("product").getAsString());
            }
        }
        return out;
    }

    static void awaitToast(String text) {
        // The toast can appear after a server reply, so the test waits for this exact text instead
        // of reading it at once.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void confirmDialog() {
        // This always acts on the latest dialog, so it must run right after the dialog was opened.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        // Views that are GONE or INVISIBLE end the walk for their whole subtree, so hidden buttons
        // are never returned. The rest are collected depth first, in layout order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    @Test
    public void followedProductsInTwoSectionsAndUnfollow() {
        FollowProductActivity activity = open(FollowProductActivity.class, null, R.id.tvBrand);
        View root = root(activity);
        List<String> titles = ListRows.texts(root, R.id.tvTitle);
        // The first two titles are the section headers, this month and earlier.
        assertEquals("本月关注", titles.get(0));
        assertEquals("一个月以前关注", titles.get(1));
        List<String> before = products("collections");
        int shown = ListRows.texts(root, R.id.tvBrand).size();
        // Only one page is loaded, so 25 followed products would show as 20 rows.
        assertEquals(Math.min(before.size(), PAGE), shown);

        click(views(root, R.id.tvCancelFollow).get(0));
        awaitToast("取消产品关注成功");
        assertEquals(before.size() - 1, products("collections").size());
        assertEquals(shown - 1, ListRows.texts(root, R.id.tvBrand).size());
    }

    @Test
    public void addToPurchaseListFromFollowedProductOnce() {
        FollowProductActivity activity = open(FollowProductActivity.class, null, R.id.tvBrand);
        List<String> selected = products("selected");
        List<View> adds = views(root(activity), R.id.tvAdd);
        int i = 0;
        // The loop tries each add button except the last until one succeeds. A product already in
        // the list gets the server's message, and the next button is tried. If all of them fail, i
        // ends at the last index, and the count check below fails.
        while (i < adds.size() - 1) {
            click(adds.get(i));
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            if ("加入进货单成功".equals(ShadowToast.getTextOfLatestToast())) {
                break;
            }
            // 已在进货单中：服务器的消息原样显示
            assertEquals("该商品已在进货单中", ShadowToast.getTextOfLatestToast());
            // The toast is reset so that the next await waits for a fresh toast and not the old
            // message.
            ShadowToast.reset();
            i++;
        }
        assertEquals(selected.size() + 1, products("selected").size());
        ShadowToast.reset();
        // Clicking the button that just succeeded again must be rejected, and the row count must
        // not grow.
        click(adds.get(i));
        awaitToast("该商品已在进货单中");
        assertEquals(selected.size() + 1, products("selected").size());
    }

    @Test
    public void visitorIsSentToLoginWithoutRequest() {
        int before = StandInServer.rows("selected").size();
        Result[] heard = new Result[1];
        // No one is logged in, so adding starts LoginActivity. After the main looper is idled, the
        // callback has still not run and no row was added.
        new ProductModel().addProductSelected("5001", new HttpCallBack() {
            @Override
            public void onResult(Result result) {
                heard[0] = result;
            }
        });
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("key_is_auth", false));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(heard[0]);
        assertEquals(before, StandInServer.rows("selected").size());
    }

    @Test
    public void purchaseListTabsAndRemoval() {
        ChooseProductActivity activity = open(ChooseProductActivity.class, null, R.id.tvBrand);
        View root = root(activity);
        List<String> before = products("selected");
        int shown = ListRows.texts(root, R.id.tvBrand).size();
        assertEquals(Math.min(before.size(), PAGE), shown);

        click(views(root, R.id.tvAdd).get(0));
        // Adding from the purchase list is refused on this screen with a toast.
        assertEquals("请到PC端操作", ShadowToast.getTextOfLatestToast());

        click(views(root, R.id.tvDelete).get(0));
        assertTrue(TestHelper.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否确定要删除该产品?") != null);
        confirmDialog();
        awaitToast("删除成功");
        assertEquals(before.size() - 1, products("selected").size());
        // The first row shown is expected to be the first server row for user 1001. Deleting it
        // removes that exact id.
        assertFalse(products("selected").contains(before.get(0)));
        assertEquals(shown - 1, ListRows.texts(root, R.id.tvBrand).size());

        // 异常：只有已下架和已删除的商品
        clickText(root, "异常");
        // The abnormal tab holds fewer rows. Every one of them is off-shelf or deleted, and each
        // has a status label.
        await(() -> ListRows.texts(root, R.id.tvBrand).size() < shown - 1);
        List<String> states = ListRows.texts(root, R.id.tvStatus);
        assertEquals(ListRows.texts(root, R.id.tvBrand).size(), states.size());
        for (String state : states) {
            assertTrue(state, "已下架".equals(state) || "已删除".equals(state));
        }
    }

    @Test
    public void downloadsDeleteAndFilter() {
        DownProductListActivity activity = open(DownProductListActivity.class, null, R.id.tvName);
        View root = root(activity);
        int before = StandInServer.rows("downloads").size();
        String first = ListRows.texts(root, R.id.tvName).get(0);
        click(views(root, R.id.tvDelete).get(0));
        confirmDialog();
        awaitToast("删除成功");
        assertEquals(before - 1, StandInServer.rows("downloads").size());
        assertFalse(ListRows.texts(root, R.id.tvName).contains(first));

        // The menu item opens the filter panel. Idling the looper lets it appear before its views
        // are used.
        shadowOf(activity).clickMenuItem(R.id.menuItem);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.etInput)).setText("外套");
        click(activity.findViewById(R.id.tvConfirm));
        // Filtering by 外套 is expected to leave fewer than five rows, and each remaining name must
        // contain the word.
        await(() -> ListRows.texts(root, R.id.tvName).size() < 5);
        List<String> names = ListRows.texts(root, R.id.tvName);
        assertFalse(names.isEmpty());
        for (String name : names) {
            assertTrue(name, name.contains("外套"));
        }
    }

    @Test
    public void downloadDateFilterNeedsYearBeforeMonthAndMonthBeforeDay() {
        DownProductListActivity activity = open(DownProductListActivity.class, null, R.id.tvName);
        shadowOf(activity).clickMenuItem(R.id.menuItem);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The date parts must be chosen in order: month and day both ask for a year first, and a
        // day asks for a month once a year is set.
        click(activity.findViewById(R.id.tvMonth));
        assertEquals("请选择年份", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.tvDay));
        assertEquals("请选择年份", ShadowToast.getTextOfLatestToast());
        // 选了年份（选择器默认今年）再选日：还要月份
        click(activity.findViewById(R.id.tvYear));
        // The year picker is the decor view's last child. Its 确定 accepts the default year.
        ViewGroup decor = (ViewGroup) root(activity);
        clickText(decor.getChildAt(decor.getChildCount() - 1), "确定");
        assertFalse(((android.widget.TextView) activity.findViewById(R.id.tvYear)).getText().toString().isEmpty());
        click(activity.findViewById(R.id.tvDay));
        assertEquals("请选择月份", ShadowToast.getTextOfLatestToast());
    }

    /** 厂商商品列表的“分享”：CommonActivity1B 装 WexinShareFragment，带商品 id 和描述 */
    private CommonActivity1B openShare() {
        TestHelper.login("buyer01", "123456");
        // The product id and description go into the bundle that CommonActivity1B passes to
        // WexinShareFragment. The wait ends once the images are shown.
        Bundle bundle = new Bundle();
        bundle.putString("key_product_id", "5001");
        bundle.putString("key_product_des", "新款连衣裙 A001");
        CommonUtils.startCommon1BActivity(RuntimeEnvironment.getApplication(), WexinShareFragment.class, bundle);
        CommonActivity1B activity = Robolectric.buildActivity(CommonActivity1B.class, nextStarted()).setup().get();
        await(() -> !views(root(activity), R.id.flImage).isEmpty());
        return activity;
    }

    /** 分享面板（分享替身的列表对话框）里点一项 */
    private static void pickShareBoard(String name) {
        // Items are matched by String.valueOf of each adapter item. Clicking one and idling the
        // looper runs its handler, and a missing name fails the test.
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = board.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                shadowOf(board).clickOnItem(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " on the share board");
    }

    @Test
    public void shareImagesNeedsSelectionAndWeChat() {
        CommonActivity1B activity = openShare();
        View root = root(activity);
        click(activity.findViewById(R.id.tvSaveImage));
        // With nothing selected, saving and sharing stop with their own toasts before any other
        // step.
        assertEquals("未选中任何图片", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.tvShareSns));
        pickShareBoard("朋友圈");
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        View first = views(root, R.id.flImage).get(0);
        click(first);
        // Tapping an image shows its ivCheck, which marks it as selected.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivCheck).getVisibility());
        int published = StandInServer.rows("publishes").size();
        click(activity.findViewById(R.id.tvShareSns));
        pickShareBoard("朋友圈");
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // Without the package named by PACKAGE_NAME_WECHAT, sharing stops at a toast and no
        // publish row is added.
        assertEquals(published, StandInServer.rows("publishes").size());
    }

    @Test
    public void shareToMomentsHandsImagesToWeChatAndCountsIt() {
        // 装了微信（测试里登记它的分享页）
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        // The package, the timeline activity and an intent filter are all registered, so that
        // activity can be resolved from the share intent.
        weChat.packageName = WexinShareFragment.PACKAGE_NAME_WECHAT;
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new android.content.ComponentName(weChat.packageName, "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                new android.content.ComponentName(weChat.packageName, "com.tencent.mm.ui.tools.ShareToTimeLineUI"),
                newFilter());
        CommonActivity1B activity = openShare();
        int published = StandInServer.rows("publishes").size();
        click(views(root(activity), R.id.flImage).get(0));
        click(activity.findViewById(R.id.tvShareSns));
        pickShareBoard("朋友圈");
        Intent[] share = new Intent[1];
        // The one-element array lets the lambda store the first started intent that is not null.
        await(() -> (share[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share[0].getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", share[0].getComponent().getClassName());
        // One selected image gives one stream extra, and the description is passed as
        // Kdescription.
        assertEquals(1, share[0].getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("新款连衣裙 A001", share[0].getStringExtra("Kdescription"));
        // The share is also counted on the server as one more publish row.
        await(() -> StandInServer.rows("publishes").size() == published + 1);
    }

    private static android.content.IntentFilter newFilter() {
        // The filter matches the share intent: ACTION_SEND_MULTIPLE, the default category and any
        // image type.
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("image/*");
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            // addDataType declares a checked exception, so it is turned into an AssertionError
            // that fails the test.
            throw new AssertionError(e);
        }
        return filter;
    }
}
