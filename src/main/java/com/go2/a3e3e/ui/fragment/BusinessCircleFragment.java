/*
 * Shows a paged, pull-to-refresh feed of articles, with an optional image carousel as the list
 * header, loaded by POST from content endpoints. Each refresh runs on the first fill and on the
 * pull gesture. It requests the banner and page 1 of the list as two separate calls. Load-more
 * asks for the following pages until the adapter holds mTotalCount items. pageIndex and
 * mTotalCount are shared by the refresh and load-more paths. A failed page rolls pageIndex back,
 * so the same page is asked for again. Tapping an item opens its detail screen. An event bus
 * subscriber updates single items in place when an article is reported as changed.
 */
package com.go2.a3e3e.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.Article;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.BusinessCircleDetailActivity;
import com.go2.a3e3e.ui.activity.FindProductMainActivity;
import com.go2.a3e3e.ui.activity.WebActivity;
import com.go2.a3e3e.ui.activity.b1.SearchThinkActivity;
import com.go2.a3e3e.ui.activity.b1.merchant.SourceMerchantActivity;
import com.go2.a3e3e.ui.adapter.BusinessCircleAdapter;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.a3e3e.ui.fragment.b1.goodproduct.GoodProductFragment;
import com.go2.a3e3e.ui.fragment.service.ServiceFragment;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessCircleFragment extends BaseListFragment {

    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Null until initView runs; every listener and request callback below reads it without a null
     * check.
     */
    BusinessCircleAdapter mAdapter;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_circle;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalLinearOffsetsItemDecoration5());
        mAdapter = new BusinessCircleAdapter(getActivity());
        // Binding the adapter to the RecyclerView here is what lets registerListener attach the
        // load-more listener to the same view.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // A pull reloads the banner and the first page independently, so a failing banner request
        // does not stop the list from loading, and the reverse.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBanner();
                getArticleList(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops without a request once everything is loaded. For example, with total 20
                // and 20 items held, loadMoreEnd is called and no page 3 is fetched.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd();
                } else {
                    getArticleList(false);
                }
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //打开商圈详情
                launchCircleDetail(position);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llImages) {
                    //打开商圈详情
                    launchCircleDetail(position);
                }
            }
        });

        registerAdapterDataObserver(mAdapter);

    }

    /**
     * The detail URL carries the article id as a query parameter, so id 42 gives
     * ".../app/common/content/show?id=42". The whole Article is also passed as a Parcelable.
     */
    private void launchCircleDetail(int position) {
        Article entity = mAdapter.getItem(position);
        String url = CommonUtils.getUrl("/app/common/content/show");
        Bundle bundle = new Bundle();
        bundle.putString("key_url", String.format("%s?id=%s", url, entity.getId()));
        bundle.putParcelable("key_article", entity);
        startActivity(BusinessCircleDetailActivity.class, bundle);
    }

    @Override
    protected void fillData() {
        // autoRefresh fires the OnRefreshListener set in registerListener, so the first load goes
        // through the same banner-plus-page-1 path as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lookNum(EventObject eventObject) {
        if ("tag_refresh_look_num".equals(eventObject.getAction())) {
            Article obj = (Article) eventObject.getObject();
            int index = mAdapter.getData().indexOf(obj);
            if (index >= 0)
                mAdapter.setData(index, obj);
        }
    }

    /**
     * pageIndex is moved before the request is sent. Every load-more failure path below undoes the
     * increment. So a failure while requesting page 3 puts pageIndex back to 2, and the next
     * attempt asks for page 3 again.
     */
    private void getArticleList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        String url = CommonUtils.getUrl("/app/common/content/content");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(false);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject data = response.body().getJSONObject("data");
                // A body without "data" empties the list on refresh. On load-more it restores
                // pageIndex and shows the load-more failure state, so the user can retry.
                if (null == data) {
                    if (isRefresh)
                        mAdapter.setNewData(null);
                    else {
                        pageIndex--;
                        mAdapter.loadMoreFail();
                    }
                    return;
                }

                JSONArray list = data.getJSONArray("list");
                if (null != list && list.size() > 0) {
                    if (isRefresh) {
                        // The cancel message is broadcast only when a refresh actually returns
                        // articles.
                        EventBus.getDefault().post(new EventObject("tag_cancel_business_msg"));
                        // The old items are cleared before addData, and notifyDataSetChanged then
                        // redraws the whole list. This way a refresh replaces the list instead of
                        // appending to it.
                        mAdapter.getData().clear();
                    }
                    // The total is re-read from every non-empty page, so the end check works with
                    // the latest server count.
                    mTotalCount = data.getIntValue("total");
                    List<Article> array = JSON.parseArray(list.toJSONString(), Article.class);
                    mAdapter.addData(array);
                    if (isRefresh) {
                        mAdapter.notifyDataSetChanged();
                        // If the first page is too short to fill the screen, load-more is turned
                        // off, so an underfilled list does not keep asking for more.
                        mAdapter.disableLoadMoreIfNotFullPage();
                    } else {
                        // Example with total 25 and 10 per page: after page 2 the adapter holds 20
                        // items, so loadMoreComplete is called. After page 3 it holds 25, and
                        // loadMoreEnd stops further requests.
                        if (mAdapter.getData().size() >= mTotalCount) {
                            mAdapter.loadMoreEnd(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // An empty or missing list is handled the same way as missing data.
                    if (isRefresh)
                        mAdapter.setNewData(null);
                    else {
                        pageIndex--;
                        mAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // Same rollback as for missing data: load-more failures restore pageIndex so the
                // page is asked for again.
                if (isRefresh)
                    mAdapter.setNewData(null);
                else {
                    pageIndex--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // The refresh animation is finished only for refresh requests, since load-more
                // never started it. onFinish runs after both success and error, so the spinner
                // cannot stay stuck.
                super.onFinish();
                if (isRefresh) {
                    mRefreshLayout.finishRefresh(0);
                }
            }
        });
        request.exeAsyncPost();
    }

    /**
     * The header is shown only when data.show equals "1" and the banner array is non-empty. In
     * every other case the method returns and leaves any existing header as it is.
     */
    private void getBanner() {
        String url = CommonUtils.getUrl("/app/common/content/banner");
        HttpParams params = new HttpParams();
        params.put("type", "banner");

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(false);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // A cached banner is shown at once. The network result later replaces it, because
                // onSuccess removes the old header before adding a new one.
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject data = response.body().getJSONObject("data");
                if (null == data)
                    return;

                String show = data.getString("show");
                if (!"1".equals(show))
                    return;

                final JSONArray array = data.getJSONArray("banner");
                if (null == array || array.size() <= 0)
                    return;

                // A new Banner view is inflated on each success, with no parent.
                Banner banner = (Banner) LayoutInflater.from(getAppContext()).inflate(R.layout.header_business_circle_banner, null);
                // Removing the old headers first keeps exactly one banner header after a cache hit
                // plus a network reply, or after repeated refreshes.
                mAdapter.removeAllHeaderView();
                mAdapter.addHeaderView(banner);
                // This keeps the banner header visible even when the article list is empty.
                mAdapter.setHeaderAndEmpty(true);

                List<String> images = new ArrayList<>();
                // entries is kept parallel to images. Null entries are skipped in both lists, so a
                // click position always maps to the right object. For example, for the array [A,
                // null, B] the images are [A.image, B.image] and the entries are [A, B], so
                // clicking position 1 opens B.
                final List<JSONObject> entries = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    if (null != obj) {
                        images.add(obj.getString("image"));
                        entries.add(obj);
                    }
                }

                banner.setImages(images)
                        .setBannerStyle(1)
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object o, ImageView imageView) {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                GlideImageLoader.loadDrawable(getAppContext(), (String) o, imageView, R.drawable.banner_place_holder);
                            }
                        })
                        .setIndicatorGravity(6)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                JSONObject obj = entries.get(position);
                                // The entry's "type" field chooses the target screen. A type not
                                // listed below makes the click do nothing.
                                final String type = obj.getString("type");
                                if ("search".equals(type)) {
                                    //产品搜索
                                    Bundle bundle = new Bundle();
                                    // Opens the product screen as a standalone keyword search: it
                                    // shows a back button, and the keyword is used both as the
                                    // title and as the search parameter.
                                    bundle.putBoolean(FindProductFragmentMain.KEY_IS_SHOW_BACK, true);
                                    bundle.putString(FindProductFragmentMain.KEY_TITLE, obj.getString("keyword"));
                                    bundle.putString(FindProductFragmentMain.KEY_TYPE, FindProductFragmentMain.TYPE_SEARCH);
                                    bundle.putString(FindProductFragmentMain.KEY_KEYWORD_PARAM, obj.getString("keyword"));
                                    startActivity(FindProductMainActivity.class, bundle);
                                } else if ("firsthand".equals(type)) {
                                    //源头好货
                                    EventBus.getDefault().post(new EventObject("tag_open_find_product"));
                                } else if ("tide".equals(type)) {
                                    //时尚潮流
                                    CommonUtils.startCommon1BActivity(getAppContext(), GoodProductFragment.class);
                                } else if ("service".equals(type)) {
                                    //供应链服务
                                    Bundle bundle = new Bundle();
                                    // The entry's "key" field is passed on as the tab that
                                    // ServiceFragment opens first.
                                    bundle.putString("key_current_tab", obj.getString("key"));
                                    CommonUtils.startCommon1BActivity(getAppContext(), ServiceFragment.class, bundle);
                                } else if ("supplier".equals(type)) {
                                    //源头商家
                                    startActivity(SourceMerchantActivity.class);
                                } else if ("url".equals(type)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("key_url", obj.getString("url"));
                                    startActivity(WebActivity.class, bundle);
                                }
                            }
                        }).start();
            }

            // Banner errors are ignored, so any header from a previous load stays visible.
            @Override
            public void onError(Response<JSONObject> response) {

            }
        });
        request.exeAsyncPost();
    }

    @OnClick({R.id.flChat, R.id.flSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flChat:
                break;
            case R.id.flSearch:
                startActivity(SearchThinkActivity.class);
                break;
        }
    }
}
