/*
 * Renders one fixed card showing per-platform counts read from locally stored user data, and
 * registers eleven clickable areas on it. The item passed to onBindViewHolderEx is never read, and
 * all content comes from the stored user data.
 */
package com.nordelia.e3e3.module.b2.ui.adapter;

import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.dao.UserDataDao;
import com.nordelia.e3e3.entity.local.UserData;

import javax.inject.Inject;

/**
 * One adapter per fragment-scoped component; it has no dependencies of its own.
 */
@FragmentScope
public class MyB2Adapter extends BaseRecyclerAdapter<Object, BaseViewHolder> {

    @Inject
    public MyB2Adapter() {
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.item_my_b2);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * The count is fixed at 1 whatever the data list holds, so the card is bound once at position
     * 0.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, Object item, int position) {
        TextView tvTaoBaoNum = holder.getView(R.id.tvTaoBaoNum);
        TextView tvAli = holder.getView(R.id.tvAli);
        TextView tvWeDianNum = holder.getView(R.id.tvWeDianNum);
        TextView tvWxNum = holder.getView(R.id.tvWxNum);
        TextView tvSnsNum = holder.getView(R.id.tvSnsNum);
        TextView tvMogujie = holder.getView(R.id.tvMogujie);
        // Read again on every bind, so notifying a change re-reads the stored counts.
        UserData userData = UserDataDao.getUserDataDB();
        // String.valueOf turns each count into text, so a numeric value is never taken by setText
        // as a string resource id.
        tvTaoBaoNum.setText(String.valueOf(userData.getTaobaoNum()));
        tvAli.setText(String.valueOf(userData.getAliNum()));
        tvWeDianNum.setText(String.valueOf(userData.getVdianNum()));
        tvWxNum.setText(String.valueOf(userData.getWeixinNum()));
        tvSnsNum.setText(String.valueOf(userData.getWeixinSnsNum()));
        tvMogujie.setText(String.valueOf(userData.getMogujieNum()));
        // Eleven ids are registered as clickable children, so each must exist in item_my_b2.
        holder.addOnClickListener(R.id.llShopStore);
        holder.addOnClickListener(R.id.llPublish);
        holder.addOnClickListener(R.id.llDown);
        holder.addOnClickListener(R.id.llSelectOrder);
        holder.addOnClickListener(R.id.tvCustomer);
        holder.addOnClickListener(R.id.llTaoBao);
        holder.addOnClickListener(R.id.llAli);
        holder.addOnClickListener(R.id.llVdian);
        holder.addOnClickListener(R.id.llWexin);
        holder.addOnClickListener(R.id.llWexinSns);
        holder.addOnClickListener(R.id.llMogujie);
    }
}
