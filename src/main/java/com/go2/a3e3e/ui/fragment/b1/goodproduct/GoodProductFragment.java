/*
 * Builds the good-products screen as a sliding tab bar over a ViewPager, with one
 * GoodProductChildFragment per tab that TabFactory returns. Each child receives its tab's value
 * under KEY_TYPE, and titles are collected in the same order as the fragments, so tab i shows page
 * i.
 */
package com.go2.a3e3e.ui.fragment.b1.goodproduct;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.ui.adapter.FragmentAdapter;
import com.go2.a3e3e.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 好货：每个好货分类一个 GoodProductChildFragment（参数 key_type）
 */
public class GoodProductFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_order_main;
    }

    @Override
    protected void initView() {
        setCustomTitle("好货");
        SlidingTabLayout slidTabLayout = getView().findViewById(R.id.slidTabLayout);
        ViewPager mViewPager = getView().findViewById(R.id.mViewPager);

        List<TabEntity> tabEntities = TabFactory.genGoodProductItem();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (TabEntity tabEntity : tabEntities) {
            Bundle bundle = new Bundle();
            bundle.putString(GoodProductChildFragment.KEY_TYPE, tabEntity.getValue());
            GoodProductChildFragment fragment = new GoodProductChildFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(tabEntity.getTabTitle());
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
        // Called after the adapter is set, since the tab bar takes its titles from the pager's
        // adapter.
        slidTabLayout.setViewPager(mViewPager);
    }
}
