/*
 * Shows a three-column grid of channel tabs from TabFactory and tracks one selected value, which
 * is drawn in the highlight colour. The selection changes on three paths: an EventBus Intent with
 * action "action_select_channel", a tap on a tab, or the reset button, which picks the first tab.
 * The confirm button posts the current value back on the default EventBus as an
 * "action_confirm_select_channel" Intent. The subscription opens in onCreate and closes in
 * onDestroy, so events reach the fragment only between those calls.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.ui.base.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductChannelListFragment extends BaseFragment{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    BaseQuickAdapter<TabEntity, BaseViewHolder> mAdapter = new BaseQuickAdapter<TabEntity, BaseViewHolder>(R.layout.item_product_channel) {
        @Override
        protected void convert(BaseViewHolder helper, TabEntity item) {
            helper.setText(R.id.tvChannel,item.getTabTitle());
            // While nothing is selected, no colour is set here, so each tab keeps the colour its
            // view already has.
            if (!TextUtils.isEmpty(curSelectValue)){
                if (curSelectValue.equals(item.getValue())){
                    // The match gets the highlight colour and every other tab is reset to the
                    // normal colour on each bind, so one notifyDataSetChanged moves the highlight.
                    helper.setTextColor(R.id.tvChannel,getResources().getColor(R.color.price_color_2b));
                }else {
                    helper.setTextColor(R.id.tvChannel,getResources().getColor(R.color.importance_txt_color));
                }
            }
        }
    };
    /**
     * Value of the selected tab, compared against TabEntity.getValue() in convert; null until an
     * event, a tap or a reset sets it.
     */
    String curSelectValue;

    @OnClick({R.id.tvReset, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                Intent intent=new Intent("action_confirm_select_channel");
                // The extra is null if no selection was made before confirming.
                intent.putExtra("key_channel_value",curSelectValue);
                EventBus.getDefault().post(intent);
                break;
            case R.id.tvReset:
                // Reset selects the first tab's value, so the list must not be empty or get(0)
                // throws.
                curSelectValue=mAdapter.getData().get(0).getValue();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views are set up; the adapter is a field initialiser, so an early
        // event only updates the value and notifies an unbound adapter.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread because the handler calls notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void curSelectChannel(Intent intent){
        // The same bus carries this fragment's own confirm Intent; its different action makes this
        // handler ignore it.
        if ("action_select_channel".equals(intent.getAction())){
            curSelectValue=intent.getStringExtra("key_channel_value");
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void fillData() {

    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getAppContext(),3));
        ArrayList<TabEntity> tabFragments = TabFactory.genSelfProductChannelTab();
        // The tabs go straight into the adapter's backing list; bindToRecyclerView then displays
        // them.
        mAdapter.getData().addAll(tabFragments);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TabEntity tabEntity = mAdapter.getItem(position);
                // A tap stores the tapped tab's value, and the rebind highlights it.
                curSelectValue=tabEntity.getValue();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_channel_list;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops any further event from touching the adapter
        // during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
