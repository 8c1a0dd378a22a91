/*
 * Serves a fixed list of fragments to a ViewPager and gives each page the title at the same index
 * in a parallel list.
 */
package com.go2.a3e3e.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，标题给 SlidingTabLayout 显示
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from the fragment list only, so titles needs at least as many entries,
     * or getPageTitle throws.
     */
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its fragment manager does not already hold
        // a fragment for that position, so after re-creation the listed instance may not be the
        // one on screen.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
