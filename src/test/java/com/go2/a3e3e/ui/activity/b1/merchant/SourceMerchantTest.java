/*
 * Robolectric tests drive SourceMerchantActivity and MerchantHomeActivity against rows held by
 * StandInServer, and check the lists, tabs, dialogs, toasts and started intents they produce. Each
 * test is preceded by TestHelper.start and followed by TestHelper.freshApp. The helpers find a
 * market page's root view, climb from a label to its RecyclerView row, and count server rows so
 * the screen can be compared with the data behind it. Activities are built synchronously with
 * setup(), but list contents arrive later, so every read of a list is placed after an await on its
 * contents.
 */
package com.go2.a3e3e.ui.activity.b1.merchant;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.findText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.go2.a3e3e.ActionSheets;
import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.entity.DistrictBean;
import com.go2.a3e3e.manager.SettingsManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.LoginActivity;
import com.go2.a3e3e.ui.activity.MerchantDynamicActivity;
import com.go2.a3e3e.ui.activity.b1.MerchantInfoActivity;
import com.google.gson.JsonElement;
import com.nordelia.e3e3.module.comm.ui.activity.StoreHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.server.StandInServer;

/**
 * 源头厂商、选地区、商家主页和关注厂商
 */
@RunWith(RobolectricTestRunner.class)
public class SourceMerchantTest {

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /** 源头厂商页第 page 个市场的列表页 */
    private static View page(SourceMerchantActivity activity, int page) {
        // The index follows the market tabs, so 0 is the first market. The wait ensures callers
        // never read a list that is still loading. A market with no rows would never satisfy it.
        View root = activity.mFragments.get(page).getView();
        await(() -> !ListRows.texts(root, R.id.tvName).isEmpty());
        return root;
    }

    /** 列表里显示这个名字的一行 */
    private static View row(View page, String name) {
        // This climbs from the label to the child whose parent is the RecyclerView, so the result
        // is the whole item view. The text must therefore sit inside a RecyclerView row.
        View row = findText(page, name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View inRow(View page, String name, int id) {
        // The lookup is limited to the named row, so views with the same id in other rows cannot
        // be returned instead.
        return row(page, name).findViewById(id);
    }

    /** 服务页打开源头厂商：按市场分页签、按排序页签重排，点行展开详情，头部展开/收起全部 */
    @Test
    public void suppliersByMarketAndSort() {
        // setup() moves the activity through create, start and resume before any of the assertions
        // below read its views.
        SourceMerchantActivity activity = Robolectric.buildActivity(SourceMerchantActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // 第一个市场“大河村”，默认按权重
        View daHe = page(activity, 0);
        assertEquals(Arrays.asList("雅韵服饰", "彩虹服饰", "金秋服饰", "蓝湾服饰"), ListRows.texts(daHe, R.id.tvName));
        assertEquals("13900000001 020-88880000", ((TextView) inRow(daHe, "雅韵服饰", R.id.tvPhone)).getText().toString());

        // 按注册时间：注册天数少的在前
        clickText(daHe, "注册时间");
        // The reorder arrives after the click, so the test waits on the second name and only then
        // compares the full order. By weight the order is 雅韵, 彩虹, 金秋, 蓝湾. By registration it
        // becomes 雅韵, 金秋, 蓝湾, 彩虹.
        await(() -> ListRows.texts(daHe, R.id.tvName).get(1).equals("金秋服饰"));
        assertEquals(Arrays.asList("雅韵服饰", "金秋服饰", "蓝湾服饰", "彩虹服饰"), ListRows.texts(daHe, R.id.tvName));

        // 点一行展开它的详情，头部“展开”展开全部，“收起”全部收起
        click(row(daHe, "雅韵服饰"));
        // Only an expanded row shows tvRegisterTime, so exactly one entry proves that the other
        // three rows stayed collapsed.
        assertEquals(Arrays.asList("注册30天"), ListRows.texts(daHe, R.id.tvRegisterTime));
        clickText(root, "展开");
        // Four matches the four rows of the first market listed above.
        assertEquals(4, ListRows.texts(daHe, R.id.tvRegisterTime).size());
        clickText(root, "收起");
        assertTrue(ListRows.texts(daHe, R.id.tvRegisterTime).isEmpty());

        // 换到“河西村”
        clickText(root, "河西村");
        // The second market's fragment is read only after its tab is clicked, and page waits again
        // for its own rows.
        View heXi = page(activity, 1);
        assertEquals(Arrays.asList("衣尚服饰", "海风服饰", "花语服饰", "佳人服饰"), ListRows.texts(heXi, R.id.tvName));
    }

    /** 行里的电话（一个直接拨，多个先选）、QQ（没装 QQ 只提示）、名字进店铺首页 */
    @Test
    public void callQqAndShopFromRow() {
        SourceMerchantActivity activity = Robolectric.buildActivity(SourceMerchantActivity.class).setup().get();
        View daHe = page(activity, 0);
        // 两个号码：先选
        click(inRow(daHe, "雅韵服饰", R.id.ivCall));
        // A row with two numbers opens an action sheet. The dial intent carries only the number
        // that was picked.
        ActionSheets.pick(ShadowDialog.getLatestDialog(), "020-88880000");
        assertEquals("tel:020-88880000", nextStarted().getDataString());
        // 一个号码：直接拨
        View heXi = page(activity, 1);
        click(inRow(heXi, "衣尚服饰", R.id.ivCall));
        assertEquals("tel:13900000002", nextStarted().getDataString());
        // 没装 QQ
        click(inRow(daHe, "雅韵服饰", R.id.ivQQ));
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
        // A null result means the missing-app case started no activity.
        assertNull(nextStarted());
        // 名字进店铺首页
        click(inRow(daHe, "金秋服饰", R.id.llName));
        Intent store = nextStarted();
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        // The store page is keyed by the supplier's user id, here 2007, and not by the shop name.
        assertEquals("2007", store.getStringExtra(StoreHomeActivity.KEY_SUPPLIER_USERID));
    }

    /**
     * The name and uniqueId fields are written by reflection and the bean is then saved. Renaming
     * either field makes getDeclaredField throw NoSuchFieldException, which is a
     * ReflectiveOperationException.
     */
    private static void saveDistrict(String name, String id) throws ReflectiveOperationException {
        DistrictBean bean = new DistrictBean();
        for (String[] kv : new String[][]{{"name", name}, {"uniqueId", id}}) {
            Field f = DistrictBean.class.getDeclaredField(kv[0]);
            f.setAccessible(true);
            f.set(bean, kv[1]);
        }
        bean.save();
    }

    /** 地区从本地 DistrictBean 读出；选中的地区存下自己的 id 和名字，下次打开还显示 */
    @Test
    public void pickDistrict() throws ReflectiveOperationException {
        // Both districts are saved before the activity is built, so the popup can list them.
        saveDistrict("大河村", "31");
        saveDistrict("河西村", "32");
        SourceMerchantActivity activity = Robolectric.buildActivity(SourceMerchantActivity.class).setup().get();
        TextView tvAddress = activity.findViewById(R.id.tvAddress);
        assertEquals("全部地区", tvAddress.getText().toString());
        click(tvAddress);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(pop, "河西村");
        assertEquals("河西村", tvAddress.getText().toString());
        // Selecting a district stores its uniqueId under sp_select_district_id, and a new activity
        // reads that key back.
        assertEquals("32", SettingsManager.getInstance(activity).getString("sp_select_district_id", null));

        SourceMerchantActivity again = Robolectric.buildActivity(SourceMerchantActivity.class).setup().get();
        assertEquals("河西村", ((TextView) again.findViewById(R.id.tvAddress)).getText().toString());
    }

    /** 像 CommonUtils.startMerchantHome 那样打开商家主页 */
    private static View openMerchantHome(String supplierId) {
        // The intent comes from CommonUtils itself, so the test builds the home screen with
        // exactly the extras that production code puts in it.
        CommonUtils.startMerchantHome(RuntimeEnvironment.getApplication(), supplierId);
        Intent intent = nextStarted();
        MerchantHomeActivity home = Robolectric.buildActivity(MerchantHomeActivity.class, intent).setup().get();
        return home.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        // The cast requires that the id names a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 商品卡片的“标题&货号”（头部的店名不算） */
    private static java.util.List<String> cards(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Only mRecyclerView is searched, and only titles containing "&" are kept. This drops the
        // shop name that shares the tvName id.
        for (String t : ListRows.texts(root.findViewById(R.id.mRecyclerView), R.id.tvName)) {
            if (t.contains("&")) {
                out.add(t);
            }
        }
        return out;
    }

    /** 商家主页：头部资料、频道里的商品、网格/列表切换、店铺动态/介绍、拨号 */
    @Test
    public void merchantHomeHeaderProductsAndLinks() {
        View root = openMerchantHome("2001");
        // The test waits for both the header name and the first cards, because they can arrive at
        // different times.
        await(() -> "雅韵服饰".equals(text(root, R.id.tvName)) && !cards(root).isEmpty());
        assertEquals("5", text(root, R.id.tvFansNum));
        assertEquals("未关注", text(root, R.id.tvFollowMerchant));
        // 网格里是这家的在售商品（第一个频道“主营货源”）
        int onSale = 0;
        for (JsonElement e : StandInServer.rows("products")) {
            if ("2001".equals(e.getAsJsonObject().get("supplier").getAsString())
                    && "1".equals(e.getAsJsonObject().get("state").getAsString())) {
                onSale++;
            }
        }
        java.util.List<String> cards = cards(root);
        assertEquals(Math.min(20, onSale), cards.size());
        for (String card : cards) {
            // ListRows.product maps a card's text back to its server row, which is what lets the
            // supplier be checked.
            assertEquals("2001", ListRows.product(card).get("supplier").getAsString());
        }
        // 下架频道
        clickText(root, "下架");
        // Waiting for a different card count assumes that the on-sale and off-shelf channels hold
        // different numbers of products.
        await(() -> cards(root).size() != cards.size());
        java.util.List<String> down = cards(root);
        assertTrue(!down.isEmpty());
        for (String card : down) {
            assertEquals("0", ListRows.product(card).get("state").getAsString());
        }
        // 切换成列表，商品还是这些
        click(root.findViewById(R.id.iv_switch));
        // List mode replaces the GridLayoutManager, while the cards and their order stay the same.
        assertTrue(!(((RecyclerView) root.findViewById(R.id.mRecyclerView)).getLayoutManager()
                instanceof android.support.v7.widget.GridLayoutManager));
        assertEquals(down, cards(root));

        clickText(root, "店铺动态");
        Intent news = nextStarted();
        assertEquals(MerchantDynamicActivity.class.getName(), news.getComponent().getClassName());
        // The dynamic page gets the supplier id through key_user_id, and the info page gets the
        // merchant info text through key_merchant_info.
        assertEquals("2001", news.getStringExtra("key_user_id"));
        clickText(root, "店铺介绍");
        Intent info = nextStarted();
        assertEquals(MerchantInfoActivity.class.getName(), info.getComponent().getClassName());
        assertTrue(info.getStringExtra("key_merchant_info").contains("雅韵服饰"));
        // 两个号码：选一个拨
        clickText(root, "联系厂家");
        ActionSheets.pick(ShadowDialog.getLatestDialog(), "13900000001");
        assertEquals("tel:13900000001", nextStarted().getDataString());
    }

    private static long follows(String user, String supplier) {
        // This counts the follow rows for the pair. One means followed and zero means not
        // followed, and duplicate rows would count above one.
        long n = 0;
        for (JsonElement e : StandInServer.rows("follows")) {
            if (user.equals(e.getAsJsonObject().get("user").getAsString())
                    && supplier.equals(e.getAsJsonObject().get("supplier").getAsString())) {
                n++;
            }
        }
        return n;
    }

    /** 没登录去登录页；商家信息没到不能关注也不能拨号；已关注的点一下取消，再点一下关注 */
    @Test
    public void followNeedsLoginAndToggles() {
        // No user is logged in yet, so following redirects to LoginActivity with key_is_auth set
        // to true.
        View guest = openMerchantHome("2003");
        await(() -> "童趣服饰".equals(text(guest, R.id.tvName)));
        click(guest.findViewById(R.id.ll_follow));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("key_is_auth", false));

        // Supplier 9999 has no data, so the page shows tvNoData. Both follow and call are refused
        // with a toast, and no intent is started.
        View none = openMerchantHome("9999");
        await(() -> none.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        click(none.findViewById(R.id.ll_follow));
        assertEquals("未获取到商家信息", ShadowToast.getTextOfLatestToast());
        clickText(none, "联系厂家");
        assertEquals("暂无联系电话", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // After login the seed data already holds one follow from 1001 to 2001, so the header
        // starts as 已关注. Each click then flips both the label and the server row count.
        TestHelper.login("buyer01", "123456");
        assertEquals(1, follows("1001", "2001"));
        View root = openMerchantHome("2001");
        await(() -> "已关注".equals(text(root, R.id.tvFollowMerchant)));
        click(root.findViewById(R.id.ll_follow));
        await(() -> "未关注".equals(text(root, R.id.tvFollowMerchant)));
        assertEquals(0, follows("1001", "2001"));
        click(root.findViewById(R.id.ll_follow));
        await(() -> "已关注".equals(text(root, R.id.tvFollowMerchant)));
        assertEquals(1, follows("1001", "2001"));
    }
}
