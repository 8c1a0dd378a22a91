/*
 * Shows a paged list of members with pull-to-refresh, per-row delete and call actions, and a menu
 * item that opens VipApplyActivity. A refresh and a load-more both send their results to the
 * single mHttpCallBack. That callback tells them apart by the shared pageIndex: page 1 replaces
 * the rows and later pages append. A delete sends deleteVip and removes the row only after the
 * server reports success.
 */
package com.go2.a3e3e.ui.fragment.b1.vip;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.UserVip;
import com.go2.a3e3e.entity.UserVipBean;
import com.go2.a3e3e.model.VipModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.b1.vip.VipApplyActivity;
import com.go2.a3e3e.ui.adapter.vip.UserVipListAdapter;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class VipListFragment1B extends BaseListFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Holds the most recent page response and is overwritten on each successful load.
     */
    private UserVipBean mUserVipBean;
    private UserVipListAdapter mAdapter;
    private VipModel mVipModel;

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview_new;
    }

    @Override
    protected void initView() {
        setCustomTitle("会员管理");
        mVipModel = new VipModel(getAppContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter = new UserVipListAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, which is what mHttpCallBack checks to
                // replace rather than append.
                pageIndex = 1;
                mVipModel.getVipList(pageIndex, pageSize, mHttpCallBack);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With as many rows as the last reported total, paging ends without a request.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    // The page is advanced before the request; a failed load steps it back in
                    // mHttpCallBack.
                    pageIndex = pageIndex + 1;
                    mVipModel.getVipList(pageIndex, pageSize, mHttpCallBack);
                }
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The position is only used to read the row; the delete response looks it up again.
                final UserVip userVip = mAdapter.getItem(position);
                if (view.getId() == R.id.tvDelete) {
                    // The dialog is closed in onFinish, whatever the result.
                    showProgressDialog();
                    mVipModel.deleteVip(userVip.getId(), new HttpCallBack() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onResult(Result result) {
                            if (result.getCode() == Result.ResultCode.SUCCESS) {
                                // If the row is no longer in the data, for example after a refresh
                                // replaced the list, indexOf returns -1 and nothing is removed.
                                int index = mAdapter.getData().indexOf(userVip);
                                if (index >= 0) {
                                    mAdapter.remove(index);
                                    // Adapter positions count header rows, so with one header,
                                    // data index 2 is adapter position 3.
                                    mAdapter.notifyItemChanged(index + mAdapter.getHeaderLayoutCount());
                                }
                            }else{
                                App.toast("删除会员失败");
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            closeProgressDialog();
                        }
                    });
                }else if(view.getId()==R.id.ivCall){
                    // Dials the mobile number stored on the tapped row.
                    CommonUtils.callPhone(getAppContext(),userVip.getMobile());
                }

            }
        });
        registerAdapterDataObserver(mAdapter);
    }

    @Override
    protected void fillData() {
        // Triggers onRefresh, so the first page loads the same way as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.public_single_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.menuItem);
        menuItem.setTitle("申请");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemid = item.getItemId();
        if (itemid == R.id.menuItem) {
            // Returning true marks the tap as handled, so the superclass does not see it.
            startActivity(VipApplyActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private HttpCallBack mHttpCallBack = new HttpCallBack() {
        @Override
        public void onResult(Result result) {
            if (result.getCode() == Result.ResultCode.SUCCESS) {
                mUserVipBean = (UserVipBean) result.getData();
                mTotalCount = mUserVipBean.getTotal();
                // pageIndex is read when the response arrives, so page 1 means a refresh and
                // anything higher means a load-more.
                if (pageIndex == 1) {
                    mAdapter.setNewData(mUserVipBean.getUserVips());
                    // Turns load-more off when the first page does not fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    mAdapter.addData(mUserVipBean.getUserVips());
                    // Example: with pageSize 20 and total 30, page 2 brings the list to 30 rows,
                    // so loading ends.
                    if (mAdapter.getData().size() >= mUserVipBean.getTotal()) {
                        mAdapter.loadMoreEnd(false);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            } else {
                if (pageIndex == 1) {
                    // A failed refresh empties the list.
                    mAdapter.setNewData(null);
                } else {
                    // A failed load-more shows the adapter's retry state and steps pageIndex back
                    // to the last page that loaded.
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }
        }

        @Override
        public void onFinish() {
            // Only a refresh started the refresh spinner; load-more state is ended by
            // loadMoreComplete, loadMoreEnd or loadMoreFail instead.
            if (pageIndex == 1) {
                mRefreshLayout.finishRefresh();
            }
        }
    };
}
