/*
 * Runs a seller's store-management screen: a profile header bound by ButterKnife, a banner, and a
 * pull-to-refresh product list whose adapter carries a separately inflated header with a function
 * grid, traffic statistics and a list of claimable campaigns. initData wires the views and
 * listeners, then fillData paints the locally stored functions and profile and fires the
 * statistics and product requests, while getbanner loads the banner on its own. Each request
 * answers asynchronously and writes straight into views, so the parts of the screen can fill in
 * any order. Event-bus subscribers repaint parts of the screen after a login, an avatar change, an
 * edit of the functions or a change of the online-trading flag.
 */
package com.go2.a3e3e.ui.fragment.b1;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.AppFun;
import com.go2.a3e3e.entity.Product;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.manager.SettingsManager;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.model.LoginModel;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.SpanUtils;
import com.go2.a3e3e.ui.activity.PersonalInfoActivity;
import com.go2.a3e3e.ui.adapter.MyProductAdapter;
import com.go2.a3e3e.ui.dialog.OnLineTransactionDialog;
import com.go2.a3e3e.ui.dialog.ProductSettingMenuDialog;
import com.go2.a3e3e.ui.fragment.WexinShareFragment;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.nordelia.commonres.dialog.LoadingDialog;
import com.nordelia.commonres.view.level.Level;
import com.nordelia.commonres.view.level.LevelView;
import com.nordelia.commonsdk.utils.Utils;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.entity.BannerInfo;
import com.nordelia.e3e3.entity.dao.UserDataDao;
import com.nordelia.e3e3.entity.local.UserData;
import com.nordelia.e3e3.module.b1.ui.activity.MyBalanceB1Activity;
import com.nordelia.e3e3.module.comm.ui.base.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.litepal.LitePal;
import org.simple.eventbus.Subscriber;

/**
 * Implements OnClickListener so the ButterKnife-bound buttons and the hand-wired all_utils header
 * view share one dispatch in onClick, and OnBannerListener so banner taps come back to
 * OnBannerClick.
 */
public class StoreManagerFragment extends BaseFragment implements View.OnClickListener, OnBannerListener {
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivJinPai)
    ImageView ivJinPai;
    @BindView(R.id.ivChenXin)
    ImageView ivChenXin;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvFansNum)
    TextView tvFansNum;
    @BindView(R.id.cl_header)
    ConstraintLayout clHeader;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Uses the header layout as the immersion bar's title bar, so the header is pushed below
        // the status bar instead of being drawn under it.
        ImmersionBar.with(this).titleBar(clHeader).init();
    }

    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    /**
     * Views of the list header inflated in initData. They are outside ButterKnife's binding and
     * are looked up by hand, so they stay null until initData has run, and getUserActive writes
     * into them.
     */
    View all_utils;
    ViewGroup flActive;
    RecyclerView appFunRecycler;

    TextView store_count;
    RoundTextView store_extend;
    TextView tv_product_num, tv_pv_rate, tv_pv;
    TextView tv_active_users_rate, tv_active_users;
    TextView tv_follow_rate, tv_follow_num;
    /**
     * Original text colors of tv_pv_rate, captured in initData before any rate is shown.
     * getUserActive paints a zero rate in the supporting color and restores these colors for a
     * non-zero rate.
     */
    ColorStateList rateColors;
    @BindView(R.id.levelView)
    LevelView levelView;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.flAuthType)
    View flAuthType;
    @BindView(R.id.tvAuthType)
    TextView tvAuthType;
    @BindView(R.id.online)
    ImageView online;
    //在线交易
    @Subscriber(tag = "tag_on_line")
    public void onLine(Object o) {
        if (OnLineTransactionDialog.ON_LINE_OPEN) {
            online.setImageResource(R.mipmap.on_line_on);
        } else {
            online.setImageResource(R.mipmap.on_line_off);
        }
    }

    public static StoreManagerFragment newInstance() {
        // The arguments bundle is empty, and nothing in this fragment reads from it.
        Bundle args = new Bundle();

        StoreManagerFragment fragment = new StoreManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One list adapter for the fragment's whole lifetime. initData reattaches it, together with a
     * fresh header, to whatever RecyclerView the current view holds.
     */
    MyProductAdapter mAdapter = new MyProductAdapter();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_manger_new, container, false);
    }

    public void setBanner() {
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(getAppContext()).imageLoader();
        // Shows products, which getbanner sets just before calling this. The loader casts every
        // item to BannerInfo, so products must hold only BannerInfo entries, and each image goes
        // through the app's image loader with a placeholder.
        bannerLayout.setImages(products)
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .setOnBannerListener(this)
                .setImageLoader(new com.youth.banner.loader.ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object o, ImageView imageView) {
                        BannerInfo item = (BannerInfo) o;
                        imageLoader.loadImage(mContext,
                                ImageConfigImpl.builder()
                                        .url(item.getImage())
                                        .imageView(imageView)
                                        .placeholder(R.drawable.banner_place_holder)
                                        .build());
                    }
                })
                .start();
        // The banner becomes visible only here. Every failure path in getbanner hides it again.
        bannerLayout.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.bannerLayout)
    Banner bannerLayout;

    /**
     * Banner entries from the last successful getbanner. OnBannerClick indexes into this list by
     * banner position, so it must match what the banner displays.
     */
    private List<BannerInfo> products;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Inflated with a null parent because the adapter attaches it as its header. Each initData
        // call builds a new header and points the fields below at the new views.
        View headerView = LayoutInflater.from(getAppContext()).inflate(R.layout.header_store_manager, null);
        all_utils = headerView.findViewById(R.id.all_utils);
        flActive = headerView.findViewById(R.id.flActive);
        appFunRecycler = headerView.findViewById(R.id.appFunRecycler);
        store_count = headerView.findViewById(R.id.store_count);
        store_extend = headerView.findViewById(R.id.store_extend);
        tv_product_num = ButterKnife.findById(headerView, R.id.tv_product_num);
        tv_pv_rate = ButterKnife.findById(headerView, R.id.tv_pv_rate);
        tv_pv = ButterKnife.findById(headerView, R.id.tv_pv);
        tv_active_users_rate = ButterKnife.findById(headerView, R.id.tv_active_users_rate);
        tv_active_users = ButterKnife.findById(headerView, R.id.tv_active_users);
        tv_follow_rate = ButterKnife.findById(headerView, R.id.tv_follow_rate);
        tv_follow_num = ButterKnife.findById(headerView, R.id.tv_follow_num);
        rateColors = tv_pv_rate.getTextColors();

        // The header is not under ButterKnife's binding, so its click is routed to onClick by
        // hand. The all_utils case there is reached only this way.
        all_utils.setOnClickListener(this);
        // Four columns, and initAppFun loads at most eight entries, so the grid shows at most two
        // rows.
        appFunRecycler.setLayoutManager(new GridLayoutManager(getAppContext(), 4));
        appFunRecycler.addItemDecoration(CommonUtils.getGridOffsetItemDecoration());
        // The overridden bindToRecyclerView sets the adapter directly on a repeat call, so running
        // initData again attaches it to the new grid.
        appFunAdapter.bindToRecyclerView(appFunRecycler);
        // Removing first keeps a repeated initData from stacking a second header above the list.
        // setHeaderAndEmpty keeps the header visible even when there are no product rows.
        mAdapter.removeAllHeaderView();
        mAdapter.addHeaderView(headerView);
        mAdapter.setHeaderAndEmpty(true);

        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        // BaseQuickAdapter refuses a second bind by throwing; the exception is printed and the
        // adapter is set on the new list directly.
        try {
            mAdapter.bindToRecyclerView(mRecyclerView);
        } catch (Exception e) {
            e.printStackTrace();
            mRecyclerView.setAdapter(mAdapter);
        }
        // Each function entry carries its own action and runs it through exeClick with the host
        // activity.
        appFunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppFun item = appFunAdapter.getItem(position);
                item.exeClick(getActivity());
            }
        });
        // Child clicks are routed by view id. The product is taken from the clicked position, so
        // each action works on the row that was tapped.
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            Product item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tvDelete:
                    btnDeleteProduct(item.getId());
                    break;
                case R.id.tvShare:
                    // Share opens WexinShareFragment inside a common host activity and passes it
                    // the product's id and description.
                    Bundle bundle = new Bundle();
                    bundle.putString("key_product_id", item.getId());
                    bundle.putString("key_product_des", item.getDescription());
                    CommonUtils.startCommon1BActivity(getAppContext(), WexinShareFragment.class, bundle);
                    break;
                case R.id.ivMore:
                    ProductSettingMenuDialog productSettingMenuDialog = new ProductSettingMenuDialog(getActivity(), item);
                    productSettingMenuDialog.show();
                    break;
                case R.id.tvRank:
                    CommonUtils.refreshRank(getActivity(), null, item, true);
                    break;
                case R.id.rl_content:
                    CommonUtils.startProductInfo(getAppContext(), item.getId());
                    break;
            }
        });

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull starts two independent requests: the profile reload and page 1 of
                // products. The spinner stops when the profile call returns, whether it succeeded
                // or not, so product rows can still arrive after it stops. Only a successful
                // profile result repaints the header.
                new LoginModel().getUserInfo(StoreManagerFragment.this, new HttpCallBack() {
                    @Override
                    public void onResult(Result result) {
                        mPtrClassicFrameLayout.refreshComplete();
                        if (result.getCode() == Result.ResultCode.SUCCESS) {
                            initUserInfo();
                        }
                    }
                });
                getProductList(true);
            }
        });

        // Loads the functions, the profile, the statistics and the first product page. The online
        // icon and the banner are set up only here, so a later fillData from the login event
        // leaves them as they are.
        fillData();
        if (OnLineTransactionDialog.ON_LINE_OPEN) {
            online.setImageResource(R.mipmap.on_line_on);
        } else {
            online.setImageResource(R.mipmap.on_line_off);
        }
        getbanner();
    }

    @Override
    @OnClick({R.id.ivCustomer, R.id.ivSetting, R.id.ivHead, R.id.rlBalance, R.id.online})
    public void onClick(View v) {
        // Handles the ButterKnife-bound ids and the hand-wired all_utils header view. Settings and
        // function management open inside the common host activity.
        switch (v.getId()) {
            case R.id.ivCustomer:
                EUtils.callCustomer(getActivity());
                break;
            case R.id.ivSetting:
                CommonUtils.startCommon1BActivity(getActivity(), SettingFragment1B.class);

                break;
            case R.id.ivHead:
                ActivityUtils.startActivity(PersonalInfoActivity.class);
                break;
            case R.id.all_utils:
                CommonUtils.startCommon1BActivity(getAppContext(), FunctionManagerFragment.class);
                break;
            case R.id.rlBalance:
                ActivityUtils.startActivity(MyBalanceB1Activity.class);
                break;
            case R.id.online:

                // With trading open, the trade web page opens. Otherwise key_online is saved as
                // true and the dialog is shown. The icon is not changed here; onLine updates it
                // when a tag_on_line event arrives.
                if (OnLineTransactionDialog.ON_LINE_OPEN) {
                    CommonUtils.startWebActivity(getActivity(), CommonUtils.getUrl("/app/supplier/content/trade"));
                } else {
                    SettingsManager.getInstance(getActivity()).setValue("key_online", true);
                    OnLineTransactionDialog onLineTransactionDialog = new OnLineTransactionDialog(getActivity());
                    onLineTransactionDialog.showOnLine(false);
                }
                break;
        }

    }


    /**
     * Grid adapter for the function entries. convert resolves each icon by its name among the
     * app's drawables, and getIdentifier gives 0 when no drawable has that name.
     */
    BaseQuickAdapter<AppFun, BaseViewHolder> appFunAdapter = new BaseQuickAdapter<AppFun, BaseViewHolder>(R.layout.item_function_manager) {
        @Override
        protected void convert(BaseViewHolder helper, AppFun item) {
            helper.setText(R.id.tvName, item.getName());
            helper.setImageResource(R.id.ivImage, getResources().getIdentifier(item.getIconName(), "drawable", mContext.getPackageName()));
        }

        @Override
        public void bindToRecyclerView(RecyclerView recyclerView) {
            // Binding happens only once per adapter instance, because initData can run again for
            // the same fragment; a later grid gets the adapter set directly.
            if (getRecyclerView() != null) {
                recyclerView.setAdapter(this);
                return;
            } else {
                super.bindToRecyclerView(recyclerView);
            }

        }
    };

    /**
     * The functions and the profile come from the local database and app config, so they paint at
     * once. The statistics and the product page follow as network requests. The product load
     * always restarts paging at page 1.
     */
    private void fillData() {
        initAppFun();
        initUserInfo();
        getUserActive();
        getProductList(true);
    }

    private void initAppFun() {
        // Selects the current user's rows whose status column equals status_delete, sorted by
        // oderid ascending and capped at eight, which fills two grid rows of four.
        List<AppFun> appFunList = LitePal.where("userid=? and status=?", UserManager.getInstance().getUserInfo().getUserId(), "status_delete").order("oderid asc").limit(8).find(AppFun.class);
        appFunAdapter.setNewData(appFunList);
        appFunAdapter.notifyDataSetChanged();
    }

    private void initUserInfo() {
        // Reads the profile from AppConfig and the stored UserData row. Both are local, so the
        // header can be painted before any request returns, and after a successful refresh it is
        // painted again from the same sources.
        AppConfig userManager = AppConfig.get();
        UserData userDB = UserDataDao.getUserDataDB();
        ArmsUtils.obtainAppComponentFromContext(getAppContext()).imageLoader()
                .loadImage(getActivity(),
                        ImageConfigImpl.builder()
                                .url(userManager.getAvatar())
                                .imageView(ivHead)
                                .isCircle(true)
                                .placeholder(R.mipmap.ic_placeholder_person_head)
                                .build());
        tvName.setText(userManager.getBrand());
        tvFansNum.setText(String.format("粉丝 %s", userDB.getFansNum()));

        //设置购等级
        Level level = new Level();
        level.setLevelNum(userManager.getLevelNum());
        level.setLevelType(userManager.getLevelType());
        levelView.setLevel(level);
        // The balance is stored as text. It is parsed to a float and reformatted through
        // formatDecimal2 before display.
        tvBalance.setText(Utils.formatDecimal2(Utils.parseFloat(userDB.getBalance())));

        // Auth type 0 hides the badge, and 1 and 2 show it with their own labels. Any other value,
        // including null, leaves the badge's visibility and text as they were.
        if ("0".equals(userManager.getAuthType())) {
            flAuthType.setVisibility(View.GONE);
        } else if ("1".equals(userManager.getAuthType())) {
            flAuthType.setVisibility(View.VISIBLE);
            tvAuthType.setText("初级认证");
        } else if ("2".equals(userManager.getAuthType())) {
            flAuthType.setVisibility(View.VISIBLE);
            tvAuthType.setText("高级认证");
        }

        // Both badges are set in both directions on every call, so a refresh also hides a badge
        // the account no longer has.
        if (userDB.isGold()) {
            ivJinPai.setVisibility(View.VISIBLE);
        } else {
            ivJinPai.setVisibility(View.GONE);
        }

        if (userDB.isMargin()) {
            ivChenXin.setVisibility(View.VISIBLE);
        } else {
            ivChenXin.setVisibility(View.GONE);
        }

    }

    /**
     * pageIndex is the page asked for by the last request, and pageSize sends 20 rows per page.
     * mTotalCount keeps the total reported by the last successful response.
     */
    private int mTotalCount;
    private int pageIndex;
    private int pageSize = 20;

    private void getProductList(boolean pullToRefresh) {
        // Same request as ProductListFragment with its first channel and first sort tab. A refresh
        // replaces the rows from page 1, a later page is appended.
        pageIndex = pullToRefresh ? 1 : pageIndex + 1;
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("channel", ((TabEntity) TabFactory.genSelfProductChannelTab().get(0)).getValue());
        params.put("sort", ((TabEntity) TabFactory.genProductListSortTab().get(0)).getValue());
        HttpRequest httpRequest = new HttpRequest(this, CommonUtils.getUrl("/app/supplier/product/products"), params);
        // The channel and sort values come from the first entries of the TabFactory tabs, so they
        // follow whatever order those tabs are generated in.
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject data = response.body().getJSONObject("data");
                // A response without data leaves the list and mTotalCount untouched.
                if (data == null) {
                    return;
                }
                mTotalCount = data.getIntValue("total");
                List<Product> list = JSON.parseArray(data.getString("products"), Product.class);
                // On a refresh the parsed list is passed to setNewData as it is, even when null.
                // On a later page, a null list adds nothing.
                if (pullToRefresh) {
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
            }
        });
        httpRequest.exeAsyncPost();
    }

    private void btnDeleteProduct(final String productId) {
        // Deletion is sent as setting the product's state property to -1. The loading dialog opens
        // in onStart and closes in onFinish.
        new ProductModel(getAppContext()).updateProductProperty(productId, "state","-1", false, new JSONCallBack() {

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                super.onStart(request);
                LoadingDialog.show(getActivity());
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // The row is found again by its product id.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (productId.equals(mAdapter.getData().get(i).getId())) {
                        // If the row is already gone, for example after a refresh, no id matches
                        // and nothing is removed. The break limits removal to the first matching
                        // row.
                        mAdapter.remove(i);
                        break;
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "删除失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

        });
    }

    /**
     * Fills the header statistics and rebuilds the campaign list from a single active-data
     * request. Every view it touches lives in the header, so initData must have run first.
     */
    public void getUserActive() {
        String url = CommonUtils.getUrl("/app/supplier/supplier/active-data");
        HttpRequest httpRequest = new HttpRequest(this, url);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body().getJSONObject("data");
                if (jsonObject == null) {
                    return;
                }
                // getDoubleValue reads a missing rate as 0, which shows the placeholder instead of
                // a percentage.
                double pvIncrRate = jsonObject.getDoubleValue("pv_incr_rate");
                double activeUsersIncrRate = jsonObject.getDoubleValue("active_users_incr_rate");
                double followIncrRate = jsonObject.getDoubleValue("follow_incr_rate");

                tv_product_num.setText(String.valueOf(jsonObject.getIntValue("product_count")));
                // Only a rate of exactly 0 shows the dash placeholder in the supporting color. Any
                // other value, including a negative one such as -3, is shown as formatDecimal2's
                // text with % added, and the color goes back to rateColors.
                if (pvIncrRate == 0) {
                    tv_pv_rate.setText("- -");
                    tv_pv_rate.setTextColor(getResources().getColor(R.color.supporting_txt_color));
                } else {
                    tv_pv_rate.setText(Utils.formatDecimal2(pvIncrRate) + "%");
                    tv_pv_rate.setTextColor(rateColors);
                }

                tv_pv.setText(String.valueOf(jsonObject.getIntValue("pv")));
                if (activeUsersIncrRate == 0) {
                    tv_active_users_rate.setText("- -");
                    tv_active_users_rate.setTextColor(getResources().getColor(R.color.supporting_txt_color));
                } else {
                    tv_active_users_rate.setText(Utils.formatDecimal2(activeUsersIncrRate) + "%");
                    tv_active_users_rate.setTextColor(rateColors);
                }

                tv_active_users.setText(String.valueOf(jsonObject.getIntValue("active_users")));
                // The follow rate changes only its text. Its color stays as the layout set it.
                if (followIncrRate == 0) {
                    tv_follow_rate.setText("- -");
                } else {
                    tv_follow_rate.setText(Utils.formatDecimal2(followIncrRate) + "%");
                }

                tv_follow_num.setText(String.valueOf(jsonObject.getIntValue("follow")));
                // The sales count is appended as a span in the price color, followed by a unit
                // suffix.
                store_count.setText(new SpanUtils().append(String.valueOf(jsonObject.getIntValue("sales"))).setForegroundColor(getResources().getColor(R.color.price_color_2b)).append("单").create());
                //活动

                final JSONArray jsonArray = jsonObject.getJSONArray("active");
                // Zero campaigns clears and hides flActive. It is shown and rebuilt only when at
                // least one campaign exists.
                if (jsonArray == null || jsonArray.size() == 0) {
                    flActive.removeAllViews();
                    flActive.setVisibility(View.GONE);
                    return;
                }

                // The list is rebuilt from scratch on each response, so calling this again never
                // duplicates campaign rows.
                flActive.setVisibility(View.VISIBLE);
                flActive.removeAllViews();
                LayoutInflater layoutInflater = LayoutInflater.from(getAppContext());
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject activeInfo = jsonArray.getJSONObject(i);
                    View inflate = layoutInflater.inflate(R.layout.layout_active_item, null);

                    TextView title = inflate.findViewById(R.id.title);
                    TextView tvSubName = inflate.findViewById(R.id.tvSubName);
                    RoundTextView tvStatus = inflate.findViewById(R.id.tvStatus);
                    ImageView ivNext = inflate.findViewById(R.id.ivNext);

                    String titleText = activeInfo.getString("name");
                    String subText = activeInfo.getString("sub_text");
                    boolean isShowGet = activeInfo.getBooleanValue("show_get");

                    title.setText(titleText);
                    // A missing or empty sub_text shows the arrow instead of the subtitle.
                    // Otherwise the subtitle replaces the arrow.
                    if (TextUtils.isEmpty(subText)) {
                        tvSubName.setVisibility(View.GONE);
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivNext.setVisibility(View.GONE);
                        tvSubName.setVisibility(View.VISIBLE);
                        tvSubName.setText(subText);
                    }

                    // When show_get is true the gift can still be claimed. A claimed row is
                    // disabled and given the divider color, the same state getGift sets after a
                    // successful claim.
                    if (isShowGet) {
                        tvStatus.setText("领取");
                        tvStatus.setEnabled(true);
                    } else {
                        tvStatus.setText("已领取");
                        tvStatus.setEnabled(false);
                        tvStatus.getDelegate().setBackgroundColor(getResources().getColor(R.color.divider_color));
                    }

                    // The claim URL is stored in the button's tag. If url is missing the tag is
                    // null, and the click shows the failure toast instead of sending a request.
                    tvStatus.setTag(activeInfo.getString("url"));
                    tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Object tag = v.getTag();
                            if (tag == null || !(tag instanceof String)) {
                                App.toast("领取失败");
                                return;
                            }
                            getGift((RoundTextView) v, (String) tag);
                        }
                    });
                    flActive.addView(inflate);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {

            }
        });
        httpRequest.exeAsyncPost();
    }

    private void getGift(RoundTextView tvStatus, String url) {
        // Posts to the URL supplied by the campaign, under a loading dialog that onFinish closes.
        LoadingDialog.show(getActivity());
        HttpRequest httpRequest = new HttpRequest(this, url);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                App.toast("领取成功");
                // A successful claim disables the button in place, so it cannot be tapped again
                // without a reload from getUserActive.
                tvStatus.setText("已领取");
                tvStatus.setEnabled(false);
                tvStatus.getDelegate().setBackgroundColor(getResources().getColor(R.color.divider_color));

                UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
                // Adds 5 to the cached score, for example 120 becomes 125, then writes that score
                // to every stored UserInfoBean row with the same userid.
                userInfo.setScore(userInfo.getScore() + 5);

                ContentValues contentValues = new ContentValues();
                contentValues.put("score", userInfo.getScore());
                LitePal.updateAll(UserInfoBean.class, contentValues, "userid=?", userInfo.getUserId());
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "领取失败");
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened at the start of getGift. It does not call super, unlike
                // the delete callback.
                LoadingDialog.dismiss();
            }
        });
        httpRequest.exeAsyncPost();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Subscriber(tag = "tag_login_success")
    public void loginSuccess(Object data) {
        fillData();
    }

    @Subscriber(tag = "action_edit_utils")
    public void editComplete(List<AppFun> appFuns) {
        appFunAdapter.setNewData(appFuns);
        appFunAdapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "tag_modify_head_success")
    public void modifyHeadSuccess(Object data) {
        ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader()
                .loadImage(mContext,
                        ImageConfigImpl.builder()
                                .url(AppConfig.get().getAvatar())
                                .isCircle(true)
                                .imageView(ivHead)
                                .placeholder(R.mipmap.ic_placeholder_person_head)
                                .build());
    }

    @Override
    public void OnBannerClick(int position) {
        EUtils.startCommonWeb1(products.get(position).getUrl(), false);
    }

    private void getbanner() {
        // The banner type goes in the query string and the params stay empty. This is the only GET
        // here, while the other requests are posts.
        String url = CommonUtils.getUrl("/app/common/welcome/banners" + "?type=home_1b");
        HttpParams mParams = new HttpParams();
        HttpRequest httpRequest = new HttpRequest(this, url, mParams);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    // Only code 0 counts as success. Any other code, an exception while parsing or
                    // setting up the banner, or a network error hides the banner.
                    if (response.body().getIntValue("code") == 0) {
                        products = JSON.parseArray(response.body().getString("data"), BannerInfo.class);
                        setBanner();
                    } else {
                        bannerLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bannerLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                bannerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {

            }
        });
        httpRequest.exeAsyncGet();
    }

}
