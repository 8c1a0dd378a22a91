/*
 * Lets the user drill down through the category tree and returns a leaf category to the calling
 * activity. mList keeps the top-level list loaded by fillData, and mAdapter shows the children of
 * the current level. barAdapter is a breadcrumb of the parents opened so far, with curCategory as
 * its last entry. Tapping a category with children descends a level, while tapping a leaf sets it
 * as the result under KEY_CATEGORY with RESULT_OK and finishes. Tapping a breadcrumb entry jumps
 * back to it, and back or the home button climbs one level through backBefore.
 */
package com.go2.a3e3e.ui.fragment.b1.category;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.Category;
import com.go2.a3e3e.model.CategoryModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.catetory.CategoryBarAdapter;
import com.go2.a3e3e.ui.adapter.catetory.CategoryListAdapter;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends BaseFragment {
    public static final String KEY_CATEGORY = "key_category";
    @BindView(R.id.rcyBar)
    RecyclerView rcyBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llBar)
    LinearLayout llBar;

    CategoryListAdapter mAdapter;
    CategoryBarAdapter barAdapter;
    /**
     * The category whose children are currently listed; null at the top level.
     */
    Category curCategory;
    /**
     * Top-level categories, kept so backBefore can restore the root list.
     */
    List<Category> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_list;
    }

    @Override
    protected void initView() {
        setCustomTitle("分类信息");
        // The breadcrumb bar stays hidden until the first descent.
        llBar.setVisibility(View.GONE);
        rcyBar.setLayoutManager(new LinearLayoutManager(getAppContext(), LinearLayoutManager.HORIZONTAL, false));
        barAdapter = new CategoryBarAdapter();
        barAdapter.bindToRecyclerView(rcyBar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter = new CategoryListAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.public_single_menu, menu);
        MenuItem item = menu.findItem(R.id.menuItem);
        // The single menu item is shown as a close icon and finishes the activity at once.
        item.setIcon(R.drawable.ic_close_white);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return backBefore();
        } else if (item.getItemId() == R.id.menuItem) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void registerListener() {
        barAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category category = barAdapter.getItem(position);
                // Tapping the entry already at the end of the breadcrumb does nothing.
                if (category.getId().equals(curCategory.getId())) return;
                List<Category> list = new ArrayList<>();
                // The data is copied first so the subList view is backed by this new list, not by
                // the adapter's own one. Keeping entries 0..position drops every deeper level:
                // tapping position 1 of [A, B, C] leaves [A, B] and shows B's children.
                list.addAll(barAdapter.getData());
                barAdapter.setNewData(list.subList(0, position + 1));
                barAdapter.notifyDataSetChanged();
                mAdapter.setNewData(category.getChilds());
                mAdapter.notifyDataSetChanged();
                curCategory = category;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category category = mAdapter.getItem(position);
                List<Category> list = category.getChilds();
                // Only categories with children open a new level; any other category is treated as
                // the final choice.
                if (list != null && !list.isEmpty()) {
                    llBar.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(list);
                    mAdapter.notifyDataSetChanged();
                    curCategory = category;
                    // The opened category is pushed onto the breadcrumb, which keeps the bar in
                    // step with curCategory.
                    barAdapter.addData(category);
                    barAdapter.notifyDataSetChanged();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(KEY_CATEGORY, category);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return backBefore();
    }

    /**
     * Climbs one level and returns true in every branch, so back is always reported as handled.
     * With an empty breadcrumb the activity finishes. If the last breadcrumb entry has parent id
     * "0", it is a top-level category, so the bar is cleared and the root list in mList is shown
     * again. Otherwise the last entry is popped and the new last entry becomes current: [A, B]
     * becomes [A] and A's children are listed.
     */
    private boolean backBefore() {
        int size = barAdapter.getData().size();
        if (size > 0) {
            if ("0".equals(barAdapter.getItem(size - 1).getPid())) {
                curCategory = null;
                llBar.setVisibility(View.GONE);
                barAdapter.setNewData(null);
                barAdapter.notifyDataSetChanged();
                mAdapter.setNewData(mList);
                mAdapter.notifyDataSetChanged();
            } else if (curCategory != null) {
                barAdapter.remove(size - 1);
                barAdapter.notifyDataSetChanged();
                if (barAdapter.getData().size() > 0) {
                    curCategory = barAdapter.getItem(barAdapter.getData().size() - 1);
                    mAdapter.setNewData(curCategory.getChilds());
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // A non-empty breadcrumb with no current category finishes the activity.
                getActivity().finish();
            }
            return true;
        } else {
            getActivity().finish();
            return true;
        }
    }

    @Override
    protected void fillData() {
        new CategoryModel().getAllCategory(this, new HttpCallBack() {
            @Override
            public void onResult(Result result) {
                if (result.getCode() == Result.ResultCode.SUCCESS) { //加载成功
                    // The loaded list is both shown and copied into mList for later returns to the
                    // root.
                    List<Category> mDatas = (List<Category>) result.getData();
                    mAdapter.setNewData(mDatas);
                    mList.addAll(mDatas);
                }
            }
        });
    }
}
