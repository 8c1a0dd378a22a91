/*
 * Shows source merchants as swipeable tabs, one SourceMerchantFragment per TabEntity from
 * TabFactory.genSourceMerchant. Each fragment receives that tab's category id and the current
 * expand flag. The expand flag lives in tv_expand's tag. Toggling it posts the new boolean on the
 * default EventBus, so pages already created can follow the change. The address button opens a
 * district popup built from stored DistrictBean rows. The chosen district's id and name are saved
 * through SettingsManager, and fillData reads the name back on the next start.
 */
package com.go2.a3e3e.ui.activity.b1.merchant;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.DistrictBean;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.manager.SettingsManager;
import com.go2.a3e3e.ui.activity.b1.SearchThinkActivity;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.fragment.b1.merchant.SourceMerchantFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.go2.a3e3e.ui.widgets.app.SimplePopView;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class SourceMerchantActivity extends BaseActivity {
    @BindView(R.id.rl_header)
    View rl_header;
    @BindView(R.id.tv_expand)
    TextView tv_expand;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.slidTabLayout)
    SlidingTabLayout slidTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * mFragments, titles and list are parallel: index i in each refers to the same tab.
     */
    List<Fragment> mFragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    ArrayList<TabEntity> list;

    CustomPopWindow mCustomPopWindow;
    SettingsManager mSettingsManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_source_merchant_list;
    }

    @Override
    protected boolean isUseDefaultHeader() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The tag must be a Boolean before any page is created, because getItem and onClick cast
        // it to a primitive boolean.
        tv_expand.setTag(false);
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = mFragments.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("key_parent_category_id",list.get(position).getValue());
                bundle.putBoolean("key_is_expand",(boolean) tv_expand.getTag());
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        // Tabs are built before setAdapter so getCount already sees every page.
        list = TabFactory.genSourceMerchant();
        for(TabEntity tabEntity : list){
            titles.add(tabEntity.getTabTitle());
            mFragments.add(new SourceMerchantFragment());
        }
        mViewPager.setAdapter(mAdapter);
        // The tab strip reads its titles from the pager's adapter, so the adapter has to be
        // attached first.
        slidTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        mSettingsManager = SettingsManager.getInstance(this);
        // When no district has been saved yet, the all-district string is shown.
        String value = mSettingsManager.getString("sp_select_district_name", getString(R.string.txt_all_district));
        tvAddress.setText(value);
    }

    @OnClick({R.id.flBack,R.id.flChat,R.id.flSearch,R.id.flExpand,R.id.tvAddress})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.flExpand:
                // Flips the tag, updates the label and posts the new Boolean to EventBus. Posting
                // true means expanded.
                if ((boolean) tv_expand.getTag()){
                    tv_expand.setText("展开");
                    tv_expand.setTag(false);
                    EventBus.getDefault().post(false);
                }else {
                    tv_expand.setText("收起");
                    tv_expand.setTag(true);
                    EventBus.getDefault().post(true);
                }
                break;
            case R.id.flBack:
                finish();
                break;
            case R.id.flChat:
                break;
            case R.id.flSearch:
                startActivity(SearchThinkActivity.class);
                break;
            case R.id.tvAddress:
                // The popup is built once, on the first tap, and reused afterwards. The district
                // list it shows is read from LitePal only at that moment.
                if (mCustomPopWindow == null){
                    List<DistrictBean> list = LitePal.findAll(DistrictBean.class);
                    List<String> districtList = new ArrayList<String>();
                    for(DistrictBean bean : list){
                        districtList.add(bean.getName());
                    }
                    CustomPopWindow.PopupWindowBuilder pb = new CustomPopWindow.PopupWindowBuilder(SourceMerchantActivity.this);
                    SimplePopView popView = new SimplePopView();
                    popView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            mCustomPopWindow.dissmiss();
                            tvAddress.setText((String) adapter.getItem(position));

                            // position also indexes list, because districtList was filled from
                            // list in the same order.
                            DistrictBean districtBean = list.get(position);
                            // A null uniqueId is stored as an empty string, so the saved id key
                            // always holds a non-null value.
                            mSettingsManager.setValue("sp_select_district_id", districtBean.getUniqueId()==null?"":districtBean.getUniqueId());
                            mSettingsManager.setValue("sp_select_district_name", districtBean.getName());
                        }
                    });
                    DisplayMetrics screenPix = Utils.getScreenPix(this);
                    // The popup spans the full screen width and wraps its height to the list.
                    pb.size(screenPix.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                    pb.setView(popView.genSimpleListView(this, districtList));
                    pb.enableBackgroundDark(true);
                    mCustomPopWindow = pb.create();
                    mCustomPopWindow.showAsDropDown(rl_header,0,0);
                }else {
                    if (!mCustomPopWindow.isShowing()){
                        mCustomPopWindow.showAsDropDown(rl_header,0,0);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
