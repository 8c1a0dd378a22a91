/*
 * Lists the ads already ordered, one ViewPager page per ad type, with a sliding tab strip. Types
 * come from TabFactory.genAdTypeItem, and each gets its own AdOrderFinishFragment whose "key_type"
 * argument is the tab's value. The list of fragments and tabEntities share indices, so the pager
 * adapter reads page content from one and titles from the other. A button opens
 * AdOrderListActivity, and the left toolbar item offers a customer-service call dialog.
 */
package com.go2.a3e3e.ui.activity.b1.ad;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.fragment.b1.ad.AdOrderFinishFragment;

import java.util.ArrayList;
import java.util.List;

public class AdOrderFinishMainActivity extends BaseActivity {

    @BindView(R.id.slidTabLayout)
    SlidingTabLayout slidTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    ArrayList<TabEntity> tabEntities;

    List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {

        setCustomTitle("已订购广告");
        // Both the fragment list and the pager titles are built from this list, so its order sets
        // tab order.
        tabEntities = TabFactory.genAdTypeItem();
        /**
         * 创建Fragment
         * */
        for (TabEntity tabEntity : tabEntities) {
            Bundle bundle = new Bundle();
            bundle.putString("key_type", tabEntity.getValue());
            AdOrderFinishFragment fragment = new AdOrderFinishFragment();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        OrderAdFinishAdapter mAdapter = new OrderAdFinishAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The tab strip reads page count and titles from the pager's adapter, so it is attached
        // only after the adapter is set.
        slidTabLayout.setViewPager(mViewPager);
    }

    @OnClick(R.id.tvOrderList)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOrderList: {
                startActivity(AdOrderListActivity.class);
                break;
            }
        }
    }

    /**
     * This adapter serves the prebuilt fragments by position and returns the matching tab title.
     */
    private class OrderAdFinishAdapter extends FragmentPagerAdapter {

        public OrderAdFinishAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabEntities.get(position).getTabTitle();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ad_finish_main;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_two_menu, menu);
        // The shared two-item menu is reused, with icons swapped for a phone and a chat symbol.
        menu.findItem(R.id.itemLeft).setIcon(R.drawable.ic_call_custom_service_phone);
        menu.findItem(R.id.itemRight).setIcon(R.drawable.chat_white);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The left item opens the call dialog, and the right item is consumed with no further
        // action.
        if (item.getItemId() == R.id.itemLeft) {
            CommonUtils.dialogCallCustomMobile(this);
            return true;
        } else if (item.getItemId() == R.id.itemRight) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
