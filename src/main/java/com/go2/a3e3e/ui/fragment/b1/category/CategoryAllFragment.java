/*
 * Shows all categories in a three-column grid with a leading "全部" (all) entry, lets the user pick
 * one, then reset or confirm the choice. initView creates mAdapter and starts the category
 * request, so registerListener depends on initView having run first. The selection lives in the
 * adapter's current category. Tapping an item child changes it, tvReset returns it to the first
 * entry, and tvConfirm posts it on the default EventBus under the tag "tag_select_category".
 */
package com.go2.a3e3e.ui.fragment.b1.category;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.Category;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.model.CategoryModel;
import com.go2.a3e3e.ui.adapter.catetory.CategoryAdapter;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryAllFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    CategoryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_category_all;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getAppContext(),3));
        mAdapter=new CategoryAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        new CategoryModel().getAllCategory(this, new HttpCallBack() {
            @Override
            public void onResult(Result result) {
                if (result.getCode() == Result.ResultCode.SUCCESS) { //加载成功
                    // The list is cleared before rebuilding, so a repeated load does not duplicate
                    // entries.
                    mAdapter.getData().clear();
                    // A synthetic first entry with id "all" lists itself as its only child and is
                    // made current, so the default choice is "all".
                    Category category=new Category();
                    category.setId("all");
                    category.setName("全部");
                    List<Category> list=new ArrayList<>();
                    list.add(category);
                    category.setChilds(list);
                    mAdapter.setCurCategory(category);
                    mAdapter.getData().add(category);
                    // The result data is cast unchecked to a list of categories and appended after
                    // the "all" entry.
                    mAdapter.getData().addAll((List<? extends Category>) result.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void registerListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Category category=mAdapter.getItem(position);
                mAdapter.setCurCategory(category);
                // Every cell is rebound against the new current category, not just the tapped one.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tvReset, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvReset:
                // Index 0 is the "all" entry inserted on load.
                mAdapter.setCurCategory(mAdapter.getItem(0));
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tvConfirm:
                // Confirm does not close the screen here; it only broadcasts the current category.
                EventBus.getDefault().post(new EventObject("tag_select_category").setObject(mAdapter.getCurCategory()));
                break;
        }
    }
}
