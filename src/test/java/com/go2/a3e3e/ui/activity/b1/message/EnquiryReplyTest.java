/*
 * These tests cover the supplier side of an enquiry. The supplier opens the newest enquiry from
 * EnquiryMsgListActivity, quotes on it in AskPriceReplyActivity, and is stopped by checks that run
 * before any request. setUp logs in as supplier01, and the stored reply is expected to carry
 * supplier 2001.
 */
package com.go2.a3e3e.ui.activity.b1.message;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.b2.askprice.AskPriceReplyActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * 厂商收到的询价和报价回复
 */
@RunWith(RobolectricTestRunner.class)
public class EnquiryReplyTest {

    @Before
    public void setUp() {
        TestHelper.start();
        TestHelper.login("supplier01", "123456");
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /** 像消息页一样打开询单消息列表，点第一条（最新的询价） */
    private static AskPriceReplyActivity openNewestEnquiry() {
        // The list is expected to hold two enquiries from 小王网店, newest first. Clicking the first
        // notice starts the reply screen, and that screen is built from the started intent, so it
        // receives the list's own extras.
        EnquiryMsgListActivity list = Robolectric.buildActivity(EnquiryMsgListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        await(() -> !ListRows.texts(root, R.id.tvStoreName).isEmpty());
        assertEquals("[小王网店, 小王网店]", ListRows.texts(root, R.id.tvStoreName).toString());
        assertEquals("求购纯棉女T恤，需要白色和黑色", ListRows.texts(root, R.id.tvNotice).get(0));
        clickText(root, "求购纯棉女T恤，需要白色和黑色");
        Intent intent = nextStarted();
        assertEquals(AskPriceReplyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AskPriceReplyActivity.class, intent).setup().get();
    }

    /**
     * Both fields are filled before tvConfirm is clicked, so each call submits one complete
     * attempt.
     */
    private static void reply(AskPriceReplyActivity activity, String price, String des) {
        ((TextView) activity.findViewById(R.id.etInputPrice)).setText(price);
        ((TextView) activity.findViewById(R.id.etDes)).setText(des);
        click(activity.findViewById(R.id.tvConfirm));
    }

    @Test
    public void supplierQuotesOnABuyersEnquiry() {
        AskPriceReplyActivity activity = openNewestEnquiry();
        assertEquals("未完成", ((TextView) activity.findViewById(R.id.tvState)).getText().toString());
        // The expected price of 35 is shown with two decimals after the currency sign.
        assertEquals("期望成交价格  \uffe535.00", ((TextView) activity.findViewById(R.id.tv_expect_price)).getText().toString());

        click(activity.findViewById(R.id.ivCall));
        assertEquals("tel:13800000001", nextStarted().getDataString());

        reply(activity, "33", "三天发货");
        await(() -> "询单回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful reply shows a toast and leaves the screen open.
        assertFalse(activity.isFinishing());
        // Index 1 is the row appended after the single existing reply, which is why the checks
        // read that position.
        JsonObject stored = StandInServer.rows("replies").get(1).getAsJsonObject();
        assertEquals("1", stored.get("enquiry").getAsString());
        assertEquals("2001", stored.get("supplier").getAsString());
        assertEquals("33", stored.get("price").getAsString());
        assertEquals("三天发货", stored.get("message").getAsString());
    }

    @Test
    public void quoteNeedsPriceAndDescription() {
        AskPriceReplyActivity activity = openNewestEnquiry();
        // A price made only of a space counts as empty. Each failed check leaves the reply count
        // at 1.
        reply(activity, " ", "三天发货");
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        reply(activity, "33", "");
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StandInServer.rows("replies").size());
    }
}
