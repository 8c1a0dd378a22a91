/*
 * Builds one AdOrderFragment for each entry from TabFactory.genAdTypeItem and passes the entry's
 * value as the KEY_TYPE argument. The fragments are paged in a ViewPager, and the sliding tab bar
 * shows the entries' titles.
 */
package com.go2.a3e3e.ui.activity.b1.ad;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.ui.adapter.FragmentAdapter;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.fragment.b1.ad.AdOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订购广告：每种广告类型一个 AdOrderFragment（参数 key_type）
 */
public class AdOrderMainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_order_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("订购广告");
        SlidingTabLayout slidTabLayout = findViewById(R.id.slidTabLayout);
        ViewPager mViewPager = findViewById(R.id.mViewPager);

        List<TabEntity> tabEntities = TabFactory.genAdTypeItem();
        // fragments and titles are filled in the same loop, so index i of each describes the same
        // tab, which FragmentAdapter depends on.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (TabEntity tabEntity : tabEntities) {
            Bundle bundle = new Bundle();
            // The fragment receives the type value, while the title is used only for the tab.
            bundle.putString(AdOrderFragment.KEY_TYPE, tabEntity.getValue());
            AdOrderFragment fragment = new AdOrderFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(tabEntity.getTabTitle());
        }
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // setViewPager comes after setAdapter because the tab layout reads the page count and
        // titles from the adapter.
        slidTabLayout.setViewPager(mViewPager);
    }
}
