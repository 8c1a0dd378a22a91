// Stand-in for FlycoTabLayout's com.flyco.tablayout.CommonTabLayout: a row of equal tabs built from
// CustomTabEntity data (title, selected and unselected icon). Tapping a tab selects it and tells the
// OnTabSelectListener; setCurrentTab selects without telling. Tabs can carry a red message dot.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends TabFrame {

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, TabRow.STYLE_PLAIN);
    }

    /** Rebuilds the tabs; the current position stays when it still exists. */
    public void setTabData(ArrayList<? extends CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        List<String> titles = new ArrayList<>();
        int[] selected = new int[tabEntitys.size()];
        int[] unselected = new int[tabEntitys.size()];
        for (int i = 0; i < tabEntitys.size(); i++) {
            CustomTabEntity entity = tabEntitys.get(i);
            titles.add(entity.getTabTitle());
            selected[i] = entity.getTabSelectedIcon();
            unselected[i] = entity.getTabUnselectedIcon();
        }
        mRow.setTabs(titles, selected, unselected);
    }

    public int getCurrentTab() {
        return mRow.getCurrent();
    }

    public void showDot(int position) {
        mRow.setDotVisible(position, true);
    }

    public void hideMsg(int position) {
        mRow.setDotVisible(position, false);
    }

    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        mRow.setDotMargin(position, leftPadding, bottomPadding);
    }
}
