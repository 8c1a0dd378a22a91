/*
 * Shows a VipDownLog row with the user name, follow and collect flags turned into fixed labels,
 * and the count placed before a fixed suffix through %s.
 */
package com.go2.a3e3e.ui.adapter.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.VipDownLog;

public class VipDownAdapter extends BaseQuickAdapter<VipDownLog,BaseViewHolder> {

    public VipDownAdapter() {
        super(R.layout.layout_vip_down_log_item_1b);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipDownLog item) {
        holder.setText(R.id.tvName,item.getUserName());
        holder.setText(R.id.tvAttention,item.getIsFollow()?"已关注":"未关注");
        holder.setText(R.id.tvCollect,item.getIsCollect()?"已收藏":"未收藏");
        holder.setText(R.id.tvNum,String.format("%s款代理",item.getNum()));
    }
}
