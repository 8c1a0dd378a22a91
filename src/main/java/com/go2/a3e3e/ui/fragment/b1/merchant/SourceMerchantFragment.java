/*
 * Shows a paged, pull-to-refresh list of suppliers for one category, where each supplier row can
 * expand into a single child row built from the same JSON object. fillData reads the category id
 * and the initial expand flag from the arguments and starts an automatic refresh. The refresh
 * handler calls getSourceMerchantList(true), and load-more calls it with false; both share the
 * pageIndex and mTotalCount counters. Selecting a sort tab stores its value and triggers a
 * refresh. Boolean events from EventBus expand or collapse every row, and the subscription lasts
 * from onCreate to onDestroy.
 */
package com.go2.a3e3e.ui.fragment.b1.merchant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.SourceMerchant;
import com.go2.a3e3e.entity.SourceMerchantChild;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.SourceMerchantAdapter;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.nordelia.e3e3.common.EUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SourceMerchantFragment extends BaseListFragment {

    /**
     * Argument key for the category id, which is sent as "cid" on every request.
     */
    public static final String KEY_PARENT_CATEGORY_ID = "key_parent_category_id";
    /**
     * Argument key for whether rows start expanded; setExpandAll later overwrites the value read
     * from it.
     */
    public static final String KEY_IS_EXPAND = "key_is_expand";
    /**
     * Its data mixes SourceMerchant parent rows with their expanded SourceMerchantChild rows, so
     * the data size is not the supplier count.
     */
    SourceMerchantAdapter mAdapter;
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    String categoryId;
    /**
     * Set only when a tab is selected, so the first requests send it as null.
     */
    String sortParam;
    boolean isExpandAll;
    @BindView(R.id.commonTab)
    CommonTabLayout commonTab;
    /**
     * The same list is handed to the tab layout, so a tab position indexes it directly; each entry
     * must be a TabEntity for the cast on selection.
     */
    ArrayList<CustomTabEntity> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_source_merchant_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so setExpandAll receives events for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        list = TabFactory.genSourceMerchantSort();
        commonTab.setTabData(list);
        // Starts empty; rows arrive through setNewData after the first refresh.
        mAdapter = new SourceMerchantAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        commonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                sortParam = ((TabEntity) list.get(position)).getValue();
                // autoRefresh leads to onRefreshBegin, so a new sort always reloads from page 1.
                mPtrClassicFrameLayout.autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes these child views exist only in parent rows.
                SourceMerchant merchant = (SourceMerchant) mAdapter.getItem(position);
                if (view.getId() == R.id.ivCall) {
                    final List<String> phones = merchant.getPhoneList();
                    if (phones == null || phones.isEmpty()) {
                        App.toast("无联系方式");
                    } else {
                        final String[] items = phones.toArray(new String[phones.size()]);
                        // With several numbers an action sheet lets the user pick one; a single
                        // number is dialled directly.
                        if (items.length > 1) {
                            final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), items, null);
                            dialog.isTitleShow(false);
                            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                                @Override
                                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    dialog.dismiss();
                                    // Here position is the sheet item index, which shadows the row
                                    // position, and it picks the matching number from items.
                                    CommonUtils.callPhone(getAppContext(), items[position]);
                                }
                            });
                            dialog.show();
                        } else {
                            CommonUtils.callPhone(getAppContext(), items[0]);
                        }
                    }
                } else if (view.getId() == R.id.ivQQ) {
                    CommonUtils.startQQChat(merchant.getQq());
                }

                // Head and name clicks open the store home of the row's user id.
                if (view.getId() == R.id.ivHead || view.getId() == R.id.llName) {
                    EUtils.startStoreHome(mActivity, merchant.getUserId());
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only parent rows toggle; clicks on child rows do nothing.
                MultiItemEntity itemEntity = mAdapter.getItem(position);
                if (itemEntity instanceof SourceMerchant) {
                    SourceMerchant bean = (SourceMerchant) mAdapter.getItem(position);
                    if (bean.isExpanded()) {
                        mAdapter.collapse(position, true);
                    } else {
                        mAdapter.expand(position, true);
                    }
                }
            }
        });
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getSourceMerchantList(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops without a request once the loaded suppliers reach the server total, e.g. 45
                // suppliers of a total of 45.
                if (getMerchantCount() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    getSourceMerchantList(false);
                }
            }
        }, mRecyclerView);
        registerAdapterDataObserver(mAdapter);
    }

    @Override
    protected void fillData() {
        Bundle args = getArguments();
        // The arguments must be set before fillData runs, since they are read without a null
        // check.
        categoryId = args.getString(KEY_PARENT_CATEGORY_ID);
        isExpandAll = args.getBoolean(KEY_IS_EXPAND);
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.autoRefresh();// 自动刷新
    }

    /**
     * A refresh resets pageIndex to 1 and replaces the list, while a load-more increments
     * pageIndex and appends. A failed load-more steps pageIndex back, so if page 3 fails,
     * pageIndex returns to 2 and the next attempt asks for page 3 again.
     */
    private void getSourceMerchantList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/app/common/public/supplier-list");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("cid", categoryId);
        params.put("sort", sortParam);
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(false);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // Cached data is shown only for a refresh, and the network response that follows
                // replaces it; on a load-more it would be appended a second time.
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject data = response.body().getJSONObject("data");
                if (isRefresh) {
                    if (data == null) {
                        // Missing data or an empty supplier array clears the whole list and leaves
                        // mTotalCount unchanged.
                        mAdapter.setNewData(null);
                        return;
                    }
                    JSONArray suppliers = data.getJSONArray("suppliers");
                    if (suppliers == null || suppliers.size() == 0) {
                        mAdapter.setNewData(null);
                        return;
                    }
                    mTotalCount = data.getIntValue("total");
                    // The adapter's own list is cleared and refilled in place, then passed back
                    // through setNewData.
                    mAdapter.getData().clear();
                    for (int i = 0; i < suppliers.size(); i++) {
                        JSONObject item = suppliers.getJSONObject(i);
                        // Each JSON item is parsed twice from the same fields, once as the parent
                        // row and once as its only child.
                        SourceMerchant merchant = JSON.parseObject(item.toJSONString(), SourceMerchant.class);
                        SourceMerchantChild child = JSON.parseObject(item.toJSONString(), SourceMerchantChild.class);
                        merchant.addSubItem(child);
                        mAdapter.getData().add(merchant);
                    }
                    // Expanding before setNewData puts the child rows into the list that the
                    // adapter receives.
                    if (isExpandAll) {
                        mAdapter.expandAll();
                    }
                    mAdapter.setNewData(mAdapter.getData());
                    // Turns load-more off when the first page does not fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (data == null) {
                        mAdapter.loadMoreFail();
                        // Rolls back the increment made at the start, so a retry requests the same
                        // page.
                        pageIndex--;
                        return;
                    }
                    JSONArray suppliers = data.getJSONArray("suppliers");
                    if (suppliers == null || suppliers.size() == 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    mTotalCount = data.getIntValue("total");
                    for (int i = 0; i < suppliers.size(); i++) {
                        JSONObject item = suppliers.getJSONObject(i);
                        SourceMerchant merchant = JSON.parseObject(item.toJSONString(), SourceMerchant.class);
                        SourceMerchantChild child = JSON.parseObject(item.toJSONString(), SourceMerchantChild.class);
                        merchant.addSubItem(child);
                        mAdapter.getData().add(merchant);
                    }
                    if (isExpandAll) {
                        mAdapter.expandAll();
                    }
                    // A full notify is needed because rows were added straight into the adapter's
                    // list, which it is not told about.
                    mAdapter.notifyDataSetChanged();
                    // The supplier count is compared against the total to decide whether more pages
                    // remain.
                    if (getMerchantCount() >= mTotalCount) {
                        mAdapter.loadMoreEnd(false);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if (isRefresh) {
                    // On a failed refresh the list is cleared rather than keeping the old rows.
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                if (isRefresh) {
                    // Only a refresh has an active pull header to end; load-more state is ended in
                    // onSuccess and onError.
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
        request.exeAsyncPost();
    }

    /**
     * Receives every Boolean posted to the default EventBus and is delivered on the main thread,
     * so it may touch the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setExpandAll(Boolean isExpandAll) {
        // Stored so that later pages also follow the new state when they are appended.
        this.isExpandAll = isExpandAll;
        if (isExpandAll) {
            // 展开所有
            mAdapter.expandAll();
            mAdapter.notifyDataSetChanged();
        } else {
            // 关闭所有
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.collapse(i);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts only parent rows, so expanded children do not inflate the value that is compared with
     * mTotalCount; for example, 20 expanded suppliers make 40 rows but a count of 20.
     */
    private int getMerchantCount() {
        int count = 0;
        for (Object item : mAdapter.getData()) {
            if (item instanceof SourceMerchant) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
