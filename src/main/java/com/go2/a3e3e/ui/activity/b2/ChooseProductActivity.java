/*
 * Shows the "进货单" screen, a tab bar whose tabs each host a ChooseProductFragment. Each fragment
 * learns its tab through the "key_type" argument, taken from the tab entity's value. All fragments
 * are created up front in tab order but added to the manager lazily. clickTab hides every fragment
 * the manager holds, then shows the one tagged with the position, adding it from mFragments on
 * first visit. The first tab is shown at startup.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.fragment.b2.ChooseProductFragment;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductActivity extends BaseActivity {
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;

    List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("进货单");
        ArrayList<CustomTabEntity> data = TabFactory.genChooseProductTab();
        for (CustomTabEntity tabEntity : data) {
            Fragment fragment = new ChooseProductFragment();
            Bundle bundle = new Bundle();
            // Casts each entry to TabEntity to read its value, so the factory's list must contain
            // only TabEntity instances.
            bundle.putString("key_type", ((TabEntity) tabEntity).getValue());
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                clickTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mCommonTabLayout.setTabData(data);
        // Index 0 in mFragments matches tab 0, since both lists are built in the same order.
        clickTab(0);
    }

    private void clickTab(int position) {
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        // Every fragment is hidden in its own transaction before the selected one is shown, so
        // only one stays visible.
        if (null != fragments && !fragments.isEmpty())
            for (Fragment fragment : fragments)
                if (null != fragment)
                    manager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        // The tag is the position as text. For example, tab 2 uses "2", so a later visit finds the
        // added fragment instead of adding it again.
        Fragment fragment = manager.findFragmentByTag(String.valueOf(position));
        if (null == fragment) {
            fragment = mFragments.get(position);
            manager.beginTransaction().add(R.id.llContent, fragment, String.valueOf(position)).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }


}
