/*
 * Shows a full-screen, swipeable guide of three images, with a row of dots that marks the current
 * page. initDataExt builds the page views into mPages and one dot per image, then attaches
 * mPagerAdapter, which serves those same views by position. Every page change calls initDots,
 * which enables only the matching dot. Only the last page shows a button, and that button clears
 * the first-use flag, opens MainActivity and closes the guide.
 */
package com.go2.a3e3e.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.go2.a3e3e.R;
import com.jess.arms.di.component.AppComponent;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.app.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AbsActivity {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.llDots)
    ViewGroup llDots;

    /**
     * Index equals pager position; filled once by genGuideImage before the adapter is attached.
     */
    private List<View> mPages=new ArrayList<>();
    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mPages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the page view itself, so isViewFromObject can compare by identity.
            container.addView(mPages.get(position), 0);
            return mPages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    };

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.transparentStatusBar()
                .init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public void initDataExt(Bundle savedInstanceState) {
        // The order of this list sets the page order; the last picture gets the button.
        List<Integer> pics = new ArrayList<>();
        pics.add(R.drawable.guide1);
        pics.add(R.drawable.guide2);
        pics.add(R.drawable.guide3);
        genGuideImage(pics);
        genDots(pics);
        // Attached only after mPages is filled, so getCount already returns 3.
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Marks the first dot, because the listener above fires only when the page changes.
        initDots(0);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * The empty body means a back press on this screen does nothing.
     */
    @Override
    public void onBackPressedSupport() {

    }

    private void genGuideImage(List<Integer> pics){
        LayoutInflater mLayoutInflater =LayoutInflater.from(this);
        for (int i = 0; i < pics.size(); i++) {
            // Inflated with no parent; instantiateItem adds the view to the pager later.
            View pageView=mLayoutInflater.inflate(R.layout.layout_guide, null);
            ImageView imageView = ButterKnife.findById(pageView,R.id.ivImage);
            View btnConfirm = ButterKnife.findById(pageView,R.id.tvConfirm);
            imageView.setImageResource(pics.get(i));
            // Only the last index (2 of 3 pictures) shows the confirm button; the other pages hide
            // it.
            if (i == pics.size() - 1) {
                btnConfirm.setVisibility(View.VISIBLE);
                btnConfirm.setOnClickListener(v -> {
                    // The first-use flag is saved before MainActivity starts, and finish removes
                    // the guide from the back stack.
                    AppConfig.get().setFirstUse(false).save();
                    ActivityUtils.startActivity(com.nordelia.e3e3.module.comm.ui.activity.MainActivity.class);
                    finish();
                });
            } else {
                btnConfirm.setVisibility(View.GONE);
            }
            mPages.add(pageView);
        }
    }

    /**
     * 生成小圆点
     * @param pics
     */
    private void genDots(List<Integer> pics){
        // With three dots: 3 × 8dp plus 2 × 5dp of gaps = 34dp in all; the last dot gets no right
        // margin.
        int rightMargin = SizeUtils.dp2px(5);
        int size = SizeUtils.dp2px(8);
        for(int i=0;i<pics.size();i++){
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.selector_guide_dot);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size,size);
            if(i!=pics.size()-1) {
                layoutParams.rightMargin = rightMargin;
            }
            dot.setLayoutParams(layoutParams);
            llDots.addView(dot);
        }
    }

    /**
     * 下面小圆点的选中状态切换
     *
     * @param position
     */
    private void initDots(int position) {
        // Relies on llDots holding exactly one child per page, in page order, as genDots adds
        // them.
        for (int i = 0; i < mPages.size(); i++) {
            llDots.getChildAt(i).setEnabled(i == position);
        }
    }
}
