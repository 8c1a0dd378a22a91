package com.nordelia.e3e3.module.b1;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.findText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    @Test
    public void supplierSeesLatestNotices() {
        TestHelper.start();
        TestHelper.login("supplier01", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        clickText(root, "消息");
        try {
            await(() -> findText(root, "官方公告") != null);
        } finally {
            System.out.println("NAMES " + ListRows.texts(root, R.id.tvName));
        }
    }
}
