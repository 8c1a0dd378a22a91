/*
 * Profile-style page with a segmented tab bar above a ViewPager of child fragments, plus settings,
 * QR code and chat buttons. Tab titles come from a string array resource, and the pages come from
 * mFragments, which holds one StoreManagerFragment. Swiping the pager selects the matching tab,
 * but the tab listeners are empty. Of the three buttons, only settings acts: it opens
 * SettingFragment1B through CommonUtils.
 */
package com.go2.a3e3e.ui.fragment.b1;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.R;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseFragment;

public class MyFragment1B extends BaseFragment {

    @BindView(R.id.mSegmentTab)
    SegmentTabLayout mSegmentTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    String[] titles;
    /**
     * These instances are created with this fragment and handed back by the adapter; the page
     * count follows this array's length, not the number of titles.
     */
    Fragment[] mFragments = {
            new StoreManagerFragment()
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_1b;
    }


    @Override
    protected void initView() {
        // getPageTitle indexes this array by page position, so it needs at least mFragments.length
        // entries.
        titles = getResources().getStringArray(R.array.my_fragment_1b_tab);
        mSegmentTab.setTabData(titles);
        // Both tab callbacks are empty, so tapping a tab does not change the page; only the
        // pager-to-tab direction is synced.
        mSegmentTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mSegmentTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Using the child fragment manager makes this fragment the owner of the pages.
        MyAdapter mAdapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
    }

    @OnClick({R.id.tvSetting, R.id.flQRCode, R.id.flChat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSetting:
                CommonUtils.startCommon1BActivity(getActivity(), SettingFragment1B.class);
                break;
            case R.id.flQRCode:
                // The QR code and chat clicks are received but do nothing.
                break;
            case R.id.flChat:
                break;
        }
    }

    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance for a position; FragmentPagerAdapter calls getItem
            // only when no fragment for that position has been added yet.
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
