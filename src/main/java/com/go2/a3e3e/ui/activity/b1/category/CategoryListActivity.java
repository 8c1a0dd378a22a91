/*
 * Shows a paged list of category info entries that can be filtered by a category chosen in a
 * right-hand drawer, by a sub-category from a horizontal strip, and by a sort tab. Each filter
 * change stores its choice in a field and calls autoRefresh on the refresh layout, whose listener
 * runs onRefresh and then loadData(true). loadData builds the page request from pageIndex,
 * pageSize, the current category, sub-category and sort value. Its callback either replaces the
 * list or appends to it, and keeps pageIndex and mTotalCount consistent with what the adapter
 * holds. The drawer's category choice arrives as an EventBus event from the fragment shown inside
 * the drawer.
 */
package com.go2.a3e3e.ui.activity.b1.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.Category;
import com.go2.a3e3e.entity.CategoryInfo;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.catetory.CategoryInfoAdapter;
import com.go2.a3e3e.ui.adapter.catetory.SubCategoryAdapter;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.a3e3e.ui.fragment.b1.category.CategoryAllFragment;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.e3e3.app.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryListActivity extends BaseListActivity implements OnTabSelectListener {

    /**
     * Intent extra read in initView; it defaults to true when absent and decides the title and
     * whether requests fetch a token automatically.
     */
    public static final String KEY_IS_SELF = "key_is_self";

    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.subRecycleView)
    RecyclerView subRecycleView;
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;

    CategoryInfoAdapter mAdapter;

    /**
     * Sort tabs from TabFactory; each entry is cast to TabEntity so its value can be sent as the
     * sort request parameter.
     */
    ArrayList<CustomTabEntity> mSortTabs;

    String sortTypeParam;

    SubCategoryAdapter mSubAdapter;

    /**
     * Category picked in the drawer; null means no category filter, so neither pid nor cid is
     * sent.
     */
    Category mCurCategory;
    /**
     * Selected entry of the sub-category strip; its synthetic "all" entry suppresses the cid
     * parameter in loadData.
     */
    Category mCurSubCategory;

    boolean isSelf = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isSelf = getIntent().getBooleanExtra(KEY_IS_SELF, true);
        if (isSelf) {
            setCustomTitle("我的分类信息");
        } else {
            setCustomTitle("分类信息");
        }

        // The fragment is also attached when the drawer is opened by a swipe, not only through the
        // filter button.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                openCategory();
            }
        });

        mSortTabs = TabFactory.genCategorySortTab();
        mCommonTabLayout.setTabData(mSortTabs);
        // The first tab's value is the initial sort, so the very first request already carries a
        // sort parameter.
        sortTypeParam = ((TabEntity) mSortTabs.get(0)).getValue();
        mCommonTabLayout.setOnTabSelectListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter = new CategoryInfoAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        registerAdapterDataObserver(mAdapter);

        subRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mSubAdapter = new SubCategoryAdapter();
        mSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category category = mSubAdapter.getItem(position);
                // Tapping the already selected sub-category, matched on both id and parent id, is
                // ignored so the same list is not reloaded.
                if (mCurSubCategory != null && mCurSubCategory.getId().equals(category.getId()) && mCurSubCategory.getPid().equals(category.getPid())) {
                    return;
                } else {
                    mCurSubCategory = category;
                    mSubAdapter.setCurSubCategory(mCurSubCategory);
                    mSubAdapter.notifyDataSetChanged();
                    mRefreshLayout.autoRefresh();
                }
            }
        });
        mSubAdapter.bindToRecyclerView(subRecycleView);

        // Triggers the first page load; the refresh listener routes it to loadData(true).
        mRefreshLayout.autoRefresh();
    }

    /**
     * Attaches the category fragment to the drawer's container once, found again by its class-name
     * tag. It can run twice in a row, from the button and then from the drawer-opened callback;
     * the second call finds the tag and only shows the fragment. commitNowAllowingStateLoss
     * applies the transaction synchronously and does not throw if state was already saved.
     */
    private void openCategory() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment categoryAllFragment = fm.findFragmentByTag(CategoryAllFragment.class.getName());
        if (categoryAllFragment == null) {
            categoryAllFragment = new CategoryAllFragment();
            transaction.replace(R.id.flFilter, categoryAllFragment, CategoryAllFragment.class.getName());
        } else {
            transaction.show(categoryAllFragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The two-item menu with the publish action appears only for a logged-in user for whom
        // is1BUser returns true; everyone else gets the single-icon menu.
        if (AppConfig.get().isLogin() && UserManager.getInstance().is1BUser()) {
            getMenuInflater().inflate(R.menu.public_two_menu, menu);
            MenuItem itemLeft = menu.findItem(R.id.itemLeft);
            itemLeft.setTitle("发布");
            MenuItem itemRight = menu.findItem(R.id.itemRight);
            itemRight.setIcon(R.drawable.chat_white);
        } else {
            getMenuInflater().inflate(R.menu.public_single_menu, menu);
            MenuItem menuItem = menu.findItem(R.id.menuItem);
            menuItem.setIcon(R.drawable.chat_white);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itemLeft:
                // Only itemLeft has a target: the publish screen.
                startActivity(PublishCategoryInfoActivity.class);
                return true;
            case R.id.itemRight:
            case R.id.menuItem:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.tvFilter)
    public void btnFilter() {
        openCategory();
        // The fragment is attached before the drawer opens, so its content is present as the
        // drawer slides in.
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Compares the loaded item count with the total reported by the last response; once they
        // match, no further page is requested.
        if (mAdapter.getData().size() >= mTotalCount) {
            mAdapter.loadMoreEnd();
        } else {
            loadData(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        CategoryInfo item = mAdapter.getItem(position);
        // Entries whose pid equals "12" open ZhaoPinDetailActivity, and all others open
        // RentDetailActivity; both receive the entry as a Parcelable under the same key.
        if ("12".equals(item.getPid())) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_category_info", item);
            startActivity(ZhaoPinDetailActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_category_info", item);
            startActivity(RentDetailActivity.class, bundle);
        }
    }

    /**
     * Refresh resets pageIndex to 1 and load-more increments it before the request, so every
     * failure path below must decrement it again. Example with a page size of 20 and a total of
     * 45: pages 1 and 2 give 40 items and loadMoreComplete. Page 3 brings the count to 45, which
     * is at least the total, so loadMoreEnd is called.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        String url = CommonUtils.getUrl("/app/supplier/resale/category-list");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        if (mCurCategory != null) {
            params.put("pid", mCurCategory.getId());
            // cid is sent only together with pid and never for the synthetic "all" sub-category.
            if (mCurSubCategory != null && !"all".equals(mCurSubCategory.getId())) {
                params.put("cid", mCurSubCategory.getId());
            }
        }
        params.put("sort", sortTypeParam);

        HttpRequest request = new HttpRequest(this, url, params);
        // Auto-token follows isSelf, so the same endpoint is requested with a token only on the
        // "my" variant of the screen.
        request.setAutoGetToken(isSelf);

        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // Cached responses are applied only for a refresh; applying them during load-more
                // would append a cached page on top of the list.
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject data = response.body().getJSONObject("data");
                if (isRefresh) {
                    if (data == null) {
                        // No data object clears the list rather than leaving results from the
                        // previous filter visible.
                        mAdapter.setNewData(null);
                        return;
                    }

                    JSONArray jsonArray = data.getJSONArray("data");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        mAdapter.setNewData(null);
                    } else {
                        // mTotalCount is updated only when items arrive; an empty result leaves
                        // the previous total in place.
                        mTotalCount = data.getIntValue("total");

                        List<CategoryInfo> list = JSON.parseArray(jsonArray.toJSONString(), CategoryInfo.class);
                        mAdapter.setNewData(list);
                        // Turns off load-more when the first page does not fill the screen.
                        mAdapter.disableLoadMoreIfNotFullPage();
                    }
                } else {
                    if (data == null) {
                        mAdapter.loadMoreFail();
                        // An empty or missing page counts as a failure, and rolling pageIndex back
                        // makes the next attempt request the same page again.
                        pageIndex--;
                        return;
                    }

                    JSONArray jsonArray = data.getJSONArray("data");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                    } else {
                        mTotalCount = data.getIntValue("total");
                        List<CategoryInfo> list = JSON.parseArray(jsonArray.toJSONString(), CategoryInfo.class);
                        mAdapter.addData(list);
                        // The end check uses the adapter's total size after appending, so it also
                        // covers a short last page.
                        if (mAdapter.getData().size() >= mTotalCount) {
                            mAdapter.loadMoreEnd(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if (isRefresh) {
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the refresh indicator never stays spinning
                // after a response.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });

        request.exeAsyncPost();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCategory(EventObject object) {
        // Only the "tag_select_category" action is handled; the drawer closes before the list
        // reloads.
        if ("tag_select_category".equals(object.getAction())) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);

            mCurCategory = (Category) object.getObject();
            if ("all".equals(mCurCategory.getId())) {
                subRecycleView.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                // Choosing "all" clears the category, so loadData sends neither pid nor cid;
                // mCurSubCategory is ignored while mCurCategory is null.
                mCurCategory = null;
                mRefreshLayout.autoRefresh();
            } else {
                if (mCurCategory.getChilds() == null || mCurCategory.getChilds().isEmpty()) {
                    subRecycleView.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    mCurSubCategory = null;
                    mRefreshLayout.autoRefresh();
                } else {
                    subRecycleView.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    // A synthetic "all" entry whose pid is the parent's id is placed first and
                    // preselected, so the strip starts unfiltered and the click handler's id/pid
                    // comparison still works for it.
                    mCurSubCategory = new Category();
                    mCurSubCategory.setId("all");
                    mCurSubCategory.setName("全部");
                    mCurSubCategory.setPid(mCurCategory.getId());

                    // The strip's data list is rebuilt in place and then notifyDataSetChanged
                    // redraws it.
                    mSubAdapter.getData().clear();
                    mSubAdapter.setCurSubCategory(mCurSubCategory);
                    mSubAdapter.getData().add(mCurSubCategory);
                    mSubAdapter.getData().addAll(mCurCategory.getChilds());
                    mSubAdapter.notifyDataSetChanged();
                    mRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onTabSelect(int position) {
        // The new sort value is stored before autoRefresh, so the reloaded first page uses it.
        sortTypeParam = ((TabEntity) mSortTabs.get(position)).getValue();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onTabReselect(int position) {
        
    }
}
