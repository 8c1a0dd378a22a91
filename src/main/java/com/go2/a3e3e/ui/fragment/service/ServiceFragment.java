/*
 * Hosts a tabbed service screen: a ViewPager of two child fragments driven by a SlidingTabLayout.
 * onCreate reads the header flag from the host activity's intent and fills mMap, and initView
 * depends on both. initView then picks the starting tab from the fragment arguments, or from the
 * activity intent when the arguments are empty, preferring a numeric position over a tag. initView
 * registers the fragment with EventBus, onDestroy unregisters it, and switchTab events in between
 * move the selected tab.
 */
package com.go2.a3e3e.ui.fragment.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.activity.b1.SearchThinkActivity;
import com.go2.a3e3e.ui.adapter.FragmentAdapter;
import com.go2.a3e3e.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：服务Fragment
 */

public class ServiceFragment extends BaseFragment {

    /**
     * Tags that may arrive under KEY_CURRENT_TAB; only the first two are put into mMap, so the
     * others resolve to tab 0.
     */
    public static final String SERVICE_TAB_DAIFA = "daifa";
    public static final String SERVICE_TAB_CAMERAMAN = "cameraman";
    public static final String SERVICE_TAB_EXPRESS = "express";
    public static final String SERVICE_TAB_ZHIJIAN = "zhijian";
    /**
     * These positions must match the order of mFragments.
     */
    public static final int SERVICE_TAB_DAIFA_POSITION=0;
    public static final int SERVICE_TAB_CAMERAMAN_POSITION=1;
    public static final String KEY_CURRENT_TAB="key_current_tab";
    public static final String ACTION_SWITCH_TAB="action_switch_tab";
    public static final String KEY_CURRENT_TAB_POSITION="key_current_tab_position";
    public static final String KEY_IS_SHOW_BACK="key_is_show_back";

    @BindView(R.id.slidTabLayout)
    SlidingTabLayout slidTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.rl_header)
    View rl_header;

    /**
     * Maps a tab tag to its pager position; filled in onCreate before initView looks tags up.
     */
    Map<String, Integer> mMap=new HashMap<>();
    /**
     * Array order fixes the tab positions, and it is paired by index with the titles from
     * R.array.service_fragment_tab.
     */
    Fragment[] mFragments = {
            new DaiFaFragment(),
            new TakePhotoFragment(),
    };

    /**
     * True when the host activity's intent carries KEY_IS_SHOW_BACK=true, in which case rl_header
     * is hidden.
     */
    boolean isShow;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        int currentTab=-1;
        Bundle arguments = getArguments();
        // Empty arguments fall back to the activity intent; either source is checked for a
        // position first, then for a tag. Example: tag "cameraman" gives 1, while a missing or
        // unmapped tag gives 0.
        if(arguments.isEmpty()){
            Intent intent = getActivity().getIntent();
            if(intent.hasExtra(KEY_CURRENT_TAB_POSITION)){
                int currentTabPosition=intent.getIntExtra(KEY_CURRENT_TAB_POSITION,0);
                currentTab=currentTabPosition;
            }else{
                String currentTabTag=intent.getStringExtra(KEY_CURRENT_TAB);
                currentTab=mMap.containsKey(currentTabTag)?mMap.get(currentTabTag):0;
            }
        }else{
            if(arguments.containsKey(KEY_CURRENT_TAB_POSITION)){
                int currentTabPosition=arguments.getInt(KEY_CURRENT_TAB_POSITION);
                currentTab=currentTabPosition;
            }else{
                String currentTabTag=arguments.getString(KEY_CURRENT_TAB);
                currentTab=mMap.containsKey(currentTabTag)?mMap.get(currentTabTag):0;
            }
        }
        if(isShow)
            rl_header.setVisibility(View.GONE);
        else
            rl_header.setVisibility(View.VISIBLE);
        String[] titles = getResources().getStringArray(R.array.service_fragment_tab);
        // FragmentAdapter receives the fragments and titles as parallel lists.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), Arrays.asList(mFragments),Arrays.asList(titles));
        mViewPager.setAdapter(adapter);
        slidTabLayout.setViewPager(mViewPager);
        // Selecting the tab only after setViewPager lets the tab layout move the pager along with
        // it.
        slidTabLayout.setCurrentTab(currentTab);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        isShow = intent.getBooleanExtra(KEY_IS_SHOW_BACK, false);

        mMap.put(SERVICE_TAB_DAIFA,SERVICE_TAB_DAIFA_POSITION);
        mMap.put(SERVICE_TAB_CAMERAMAN,SERVICE_TAB_CAMERAMAN_POSITION);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    /**
     * Runs on the main thread because it touches views. It ignores any Intent whose action is not
     * ACTION_SWITCH_TAB and defaults to tab 0 when no position extra is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(Intent intent){
        if(ACTION_SWITCH_TAB.equals(intent.getAction())){
            int currentTab = intent.getIntExtra(KEY_CURRENT_TAB_POSITION,0);
            slidTabLayout.setCurrentTab(currentTab);
        }
    }

    @OnClick({R.id.flSearch,R.id.flChat})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.flSearch:
                // Opens the search screen through the base class's startActivity(Class) helper.
                startActivity(SearchThinkActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView so the bus stops delivering switchTab to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
