package com.go2.a3e3e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void toastShowsText() {
        App.toast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }
}
