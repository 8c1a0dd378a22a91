/*
 * Renders one sticky filter bar above a supplier's product list: channel tabs, a category picker,
 * sort, upload-time and profit options, and a grid/list switch. All display state lives in fields
 * that the host sets through setters. Each bind repaints the bar from those fields, so a change
 * shows only after the host makes the adapter rebind. Taps on the option areas are registered on
 * the holder as child clicks, while tab changes go to the supplied OnTabSelectListener.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.supplierhome;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.local.SupplierProductCategory;

import java.util.ArrayList;

import javax.inject.Inject;

@FragmentScope
public class SupplierFilterAdapter extends BaseRecyclerAdapter<Object, BaseViewHolder> {
    /**
     * Handed to the tab layout on each bind; it stays null until setOnTabSelectListener is called.
     */
    private OnTabSelectListener mOnTabSelectListener;
    /**
     * Selection flags for the four options, with category selected at start. They are independent
     * booleans, so the host must clear the others when it selects one; otherwise the last matching
     * block in binding wins.
     */
    private boolean isSelectCategory = true;
    private boolean isSelectSort;
    private boolean isSelectUpTime;
    private boolean isSelectProfit;
    /**
     * Chooses the switch icon: true shows the grid icon and false shows the list icon.
     */
    private boolean isGrid = true;
    /**
     * Raw list passed to CommonTabLayout.setTabData on every bind, so its entries must be of the
     * type that layout expects.
     */
    private ArrayList channelTabs;
    /**
     * Null means no category is chosen, which binding shows as the fixed all-items label.
     */
    private SupplierProductCategory mSupplierProductCategory;
    /**
     * Label for the sort option, shown as-is on each bind; it starts as the default label.
     */
    private String sortName = "默认";

    @Inject
    public SupplierFilterAdapter() {
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.item_store_home_filter);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, Object data, int position) {
        CommonTabLayout channelTabLayout = holder.getView(R.id.channelTabLayout);
        // Tab data and the listener are reapplied on each bind so a recycled holder shows the
        // current tabs.
        channelTabLayout.setTabData(channelTabs);
        channelTabLayout.setOnTabSelectListener(mOnTabSelectListener);
        if (isGrid) {
            holder.setImageResource(R.id.ivSwitch, R.mipmap.ic_grid);
        } else {
            holder.setImageResource(R.id.ivSwitch, R.mipmap.ic_list);
        }


        ImageView ivSort = holder.getView(R.id.ivSort);
        ImageView ivCategory = holder.getView(R.id.ivCategory);
        TextView tvCategory = holder.getView(R.id.tvCategory);
        TextView tvSort = holder.getView(R.id.tvSort);
        TextView tvSortUpTime = holder.getView(R.id.tvSortUpTime);
        TextView tvSortProfit = holder.getView(R.id.tvSortProfit);
        tvSort.setText(sortName);
        if (mSupplierProductCategory == null) {
            tvCategory.setText("全部");
        } else {
            tvCategory.setText(mSupplierProductCategory.getTitle());
        }
        // The four blocks run in order, and each selected one resets the other options' colors and
        // both arrows. A later true flag therefore overrides an earlier one: with category and
        // profit both true, profit ends highlighted and category gray. Arrow icons change only
        // inside selected blocks, so when every flag is false they keep the drawables already on
        // the views.
        if (isSelectCategory) {
            ivSort.setImageResource(R.drawable.arrow_down_gray_solid);
            ivCategory.setImageResource(R.drawable.arrow_down_yellow_solid);
            tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.cfd7816));
            tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
            tvSortUpTime.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
            tvSortProfit.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
        } else {
            tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
        }

        if (isSelectSort) {
            ivSort.setImageResource(R.drawable.arrow_down_yellow_solid);
            ivCategory.setImageResource(R.drawable.arrow_down_gray_solid);
            tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
            tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.cfd7816));
            tvSortUpTime.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
            tvSortProfit.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
        } else {
            tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
        }

        if (isSelectUpTime) {
            ivSort.setImageResource(R.drawable.arrow_down_gray_solid);
            ivCategory.setImageResource(R.drawable.arrow_down_gray_solid);
            tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
            tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
            tvSortUpTime.setTextColor(ContextCompat.getColor(mContext, R.color.cfd7816));
            tvSortProfit.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
        } else {
            tvSortUpTime.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
        }

        if (isSelectProfit) {
            ivSort.setImageResource(R.drawable.arrow_down_gray_solid);
            ivCategory.setImageResource(R.drawable.arrow_down_gray_solid);
            tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
            tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
            tvSortUpTime.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
            tvSortProfit.setTextColor(ContextCompat.getColor(mContext, R.color.cfd7816));
        } else {
            tvSortProfit.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
        }

        // Re-registered on every bind. Tapping changes no field here, so the highlight stays as it
        // is until the host calls the setters and rebinds.
        holder.addOnClickListener(R.id.llCategory);
        holder.addOnClickListener(R.id.llSort);
        holder.addOnClickListener(R.id.llSortUpTime);
        holder.addOnClickListener(R.id.llSortProfit);
        holder.addOnClickListener(R.id.llSwitch);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The sticky layout keeps the bar pinned while the list scrolls past it.
        return new StickyLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever data is set.
        return 1;
    }

    public void setChannelTabs(ArrayList channelTabs) {
        this.channelTabs = channelTabs;
    }

    public ArrayList getChannelTabs() {
        return channelTabs;
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        mOnTabSelectListener = onTabSelectListener;
    }

    public void setSelectUpTime(boolean selectUpTime) {
        isSelectUpTime = selectUpTime;
    }

    public void setSelectProfit(boolean selectProfit) {
        isSelectProfit = selectProfit;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }

    public void setSelectCategory(boolean selectCategory) {
        isSelectCategory = selectCategory;
    }

    public void setSelectSort(boolean selectSort) {
        isSelectSort = selectSort;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSupplierProductCategory(SupplierProductCategory supplierProductCategory) {
        this.mSupplierProductCategory = supplierProductCategory;
    }
}
