/*
 * Shows a filter panel with a minimum/maximum price pair and a list of selectable product
 * attributes. The presenter and adapter are injected through Dagger in setupFragmentComponent,
 * which must run before initData uses them. initData reads the category type and filter type from
 * the fragment arguments and passes them to the presenter. It then sets up the list and asks the
 * presenter to load data and attributes. Reset empties the inputs and the adapter's selection.
 * Confirm checks the price order, joins the selected attributes into comma lists and posts two
 * EventBus events: one tagged to toggle the drawer and one carrying the filter bundle.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.nordelia.commonsdk.ui.AbsFragment;
import com.nordelia.commonsdk.utils.Utils;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.local.ProductAttrNew;
import com.nordelia.e3e3.module.comm.contract.FirstHandAttrFilterContract;
import com.nordelia.e3e3.module.comm.di.component.DaggerFirstHandAttrFilterComponent;
import com.nordelia.e3e3.module.comm.di.module.FirstHandAttrFilterModule;
import com.nordelia.e3e3.module.comm.presenter.FirstHandAttrFilterPresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.ProductAttrAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class FirstHandAttrFilterFragment extends AbsFragment<FirstHandAttrFilterPresenter> implements FirstHandAttrFilterContract.View {

    /**
     * Used both as the argument key and as the key for the type in the result bundle, so receivers
     * read the type under the same name.
     */
    private static final String KEY_TYPE = "key_type";

    @BindView(R.id.etMinPrice)
    EditText etMinPrice;
    @BindView(R.id.etMaxPrice)
    EditText etMaxPrice;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @Inject
    ProductAttrAdapter mAdapter;

    private String mType;//分类类型
    /**
     * Read from the arguments, handed to the presenter and returned unchanged in the result
     * bundle.
     */
    private String filterType;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * Both values go into the arguments, which survive fragment recreation. initData reads them
     * back from getArguments(), so an instance made without this factory has no arguments there.
     */
    public static FirstHandAttrFilterFragment newInstance(String type, String filterType) {
        FirstHandAttrFilterFragment fragment = new FirstHandAttrFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        bundle.putString("key_filter_type", filterType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module is built with this fragment as the view, and inject fills mPresenter and
        // mAdapter. Both fields are used in initData, which therefore depends on this step having
        // run.
        DaggerFirstHandAttrFilterComponent
                .builder()
                .appComponent(appComponent)
                .firstHandAttrFilterModule(new FirstHandAttrFilterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_attr_filter, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mType = getArguments().getString(KEY_TYPE);
        filterType = getArguments().getString("key_filter_type");
        // Both parameters are set on the presenter before initData and getAttrs are called, so
        // those calls come after the values are in place.
        mPresenter.setTypeParam(mType);
        mPresenter.setFilterType(filterType);

        initRecyclerView();
        // Touching the list hides the soft keyboard, using etMinPrice's window. Returning false
        // leaves the touch unconsumed, so scrolling and item taps still reach the RecyclerView.
        mRecyclerView.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideSoftInput(etMinPrice);
            return false;
        });
        mPresenter.initData();
        mPresenter.getAttrs();
    }

    private void initRecyclerView(){
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The injected attribute adapter is the only child of the DelegateAdapter, so the list
        // shows just that adapter's items.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager,false);
        List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
        mAdapters.add(mAdapter);
        delegateAdapter.setAdapters(mAdapters);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages are ignored, so no blank toast appears.
        if (TextUtils.isEmpty(message)){
            return;
        }
        ToastUtils.showShort(message);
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
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @OnClick({R.id.tvReset, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvReset:
                etMinPrice.setText("");
                etMaxPrice.setText("");
                // Clearing the adapter's selection list directly and then notifying redraws every
                // item as unselected.
                mAdapter.getSelectList().clear();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tvConfirm:
                KeyboardUtils.hideSoftInput(etMinPrice);
                String min = etMinPrice.getText().toString();
                String max = etMaxPrice.getText().toString();
                // Example: a min of "200" and a max of "100" gives 200 > 100, so the error is
                // shown and the method returns. No event is posted and the drawer stays open. How
                // blank fields compare depends on Utils.parseFloat.
                if (Utils.parseFloat(min) > Utils.parseFloat(max)) {
                    showMessage("价格填写错误，最低价大于最高价");
                    return;
                }
                // Example: two selected attributes with union ids 3 and 7 build "3,7,", and the
                // trailing comma is removed to give "3,7". With no selection both strings stay
                // empty, and no trimming happens because the length checks fail.
                StringBuffer unionIds = new StringBuffer();
                StringBuffer attrIds = new StringBuffer();
                for (ProductAttrNew productAttrNew : mAdapter.getSelectList()) {
                    unionIds.append(productAttrNew.getUnionId()).append(",");
                    attrIds.append(productAttrNew.getAttrId()).append(",");
                }
                if (unionIds.length() > 0) {
                    unionIds.delete(unionIds.length() - 1, unionIds.length());
                }
                if (attrIds.length() > 0) {
                    attrIds.delete(attrIds.length() - 1, attrIds.length());
                }
                // Stays null only when both fields are blank. With one side blank the result keeps
                // the comma, for example "100," or ",200", so the receiver can tell which bound
                // was given.
                String price = null;
                if (!TextUtils.isEmpty(min) || !TextUtils.isEmpty(max)) {
                    price = String.format("%s,%s", etMinPrice.getText(), etMaxPrice.getText());
                }
                Bundle bundle = new Bundle();
                bundle.putString("key_price", price);
                bundle.putString("key_attrs", unionIds.toString());
                bundle.putString("key_tags", attrIds.toString());
                bundle.putString("key_filter_type", filterType);
                bundle.putString(KEY_TYPE, mType);

                // The drawer-toggle event carries an empty Object because only its tag matters.
                // The filter result is posted second, under its own tag, carrying the bundle built
                // above.
                EventBus.getDefault().post(new Object(), "tag_toggle_drawer");
                EventBus.getDefault().post(bundle, "tag_filter_product_result");
                break;
        }
    }

}
