/*
 * Shows the user's own page: an avatar header with counts of collected products and followed
 * suppliers, clickable views that open other screens, and below them a product list with
 * pull-to-refresh and load-more. Dagger injects the presenter, the image loader and both adapters,
 * and initData stacks the two adapters in one RecyclerView. It then fills the header and requests
 * the first page. Refresh asks the presenter for products with true and load-more asks with false,
 * and the presenter ends each gesture through finishRefresh or finishLoadMore. Event-bus
 * subscriptions redraw the header after login and after an avatar change.
 */
package com.nordelia.e3e3.module.b2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.go2.a3e3e.ui.activity.b2.FollowProductActivity;
import com.go2.a3e3e.ui.activity.b2.MySupplierActivity;
import com.go2.a3e3e.ui.activity.b2.SettingActivity2B;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.entity.dao.UserDataDao;
import com.nordelia.e3e3.entity.local.UserData;
import com.nordelia.e3e3.module.b2.contract.MyB2Contract;
import com.nordelia.e3e3.module.b2.di.component.DaggerMyB2Component;
import com.nordelia.e3e3.module.b2.di.module.MyB2Module;
import com.nordelia.e3e3.module.b2.presenter.MyB2Presenter;
import com.nordelia.e3e3.module.b2.ui.adapter.MyB2Adapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.base.BaseFragment;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class MyB2Fragment extends BaseFragment<MyB2Presenter> implements MyB2Contract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvSupplier)
    TextView tvSupplier;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * This is the second section of the list. It is added after mMyB2Adapter, so its rows render
     * below that section.
     */
    @Inject
    GridAdapter mAdapter;
    @Inject
    ImageLoader mImageLoader;
    /**
     * This is the first section of the list. setUserData asks it to re-bind after the header text
     * changes.
     */
    @Inject
    MyB2Adapter mMyB2Adapter;

    public static MyB2Fragment newInstance() {
        return new MyB2Fragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyB2Component.builder()
                .appComponent(appComponent)
                .myB2Module(new MyB2Module(this))
                .build()
                .inject(this);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Here the bar that ImmersionBar adjusts for the status bar height is rlHeader, not a
        // toolbar.
        ImmersionBar.with(this)
                .titleBar(rlHeader)
                .init();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_b2, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mPresenter.initData();
        // Header data is filled from AppConfig and UserDataDao before the first product request,
        // not from the presenter.
        setUserData();
        // true is the same argument onRefresh uses; only onLoadMore passes false.
        mPresenter.getRecommendProducts(true);
    }

    private void setUserData() {
        // Loads the avatar cropped to a circle, showing the placeholder until the image is set.
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(AppConfig.get().getAvatar())
                .isCircle(true)
                .imageView(ivHead)
                .placeholder(R.mipmap.ic_placeholder_person_head)
                .build());
        // Expects a stored user record. The counts are read from it on every call, so a later call
        // picks up changed counts.
        UserData userDB = UserDataDao.getUserDataDB();
        // %s turns the count into text, so a count of 12 shows as the label, then two spaces, then
        // 12.
        tvCollect.setText(String.format("商品收藏  %s", userDB.getCollectProductNum()));
        tvSupplier.setText(String.format("我的供应商  %s", userDB.getFollowSupplierNum()));
        // Notifies the first section so it re-binds its rows after the header values change.
        mMyB2Adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        VirtualLayoutManager manager = new VirtualLayoutManager(getAppContext());
        mRecyclerView.setLayoutManager(manager);
        DelegateAdapter adapter = new DelegateAdapter(manager, false);
        // Sub-adapters display in the order they are added: mMyB2Adapter's rows first, then
        // mAdapter's.
        adapter.addAdapter(mMyB2Adapter);
        adapter.addAdapter(mAdapter);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }



    @Override
    public void setData(@Nullable Object data) {

    }

    @OnClick({R.id.ivHead, R.id.ivSetting, R.id.tvCollect, R.id.tvSupplier})
    public void onViewClicked(View view) {
        // ivHead falls through to ivSetting, so tapping the avatar and tapping the settings icon
        // open the same activity.
        switch (view.getId()) {
            case R.id.ivHead:
            case R.id.ivSetting:
                ActivityUtils.startActivity(SettingActivity2B.class);
                break;
            case R.id.tvCollect:
                ActivityUtils.startActivity(FollowProductActivity.class);
                break;
            case R.id.tvSupplier:
                ActivityUtils.startActivity(MySupplierActivity.class);
                break;
        }
    }


    @Override
    public void finishRefresh() {
        // Uses the same guard as the other view callbacks, doing nothing once detached or after
        // unbinding has cleared mRefreshLayout.
        if (isAdded() && null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (isAdded() && null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false is the load-more flag; which page that means is decided in the presenter.
        mPresenter.getRecommendProducts(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getRecommendProducts(true);
    }

    /**
     * After login the whole header is rebuilt, including the counts, not only the avatar.
     */
    @Subscriber(tag = "tag_login_success")
    public void loginSuccess(Object o) {
        setUserData();
    }

    /**
     * Only the avatar is reloaded here, with the same image settings as setUserData. The counts
     * and mMyB2Adapter are left untouched.
     */
    @Subscriber(tag = "tag_modify_head_success")
    public void modifyHeadSuccess(Object o) {
        //设置头像
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(AppConfig.get().getAvatar())
                .isCircle(true)
                .imageView(ivHead)
                .placeholder(R.mipmap.ic_placeholder_person_head)
                .build());
    }
}
