/*
 * Binds a UserVip to a row. The account name is shown, the download and publish counts are placed
 * into one format string, and the follow and collect flags become fixed labels.
 */
package com.go2.a3e3e.ui.adapter.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.UserVip;

public class UserVipListAdapter extends BaseQuickAdapter<UserVip,BaseViewHolder> {

    public UserVipListAdapter() {
        super(R.layout.layout_user_vip_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserVip userVip) {
        holder.setText(R.id.tvName,userVip.getAccount());
        holder.setText(R.id.tvDownPublishNum,String.format("%s下载 %s发布",userVip.getLogdownloadNums(),userVip.getTaobaoPublishNums()));
        holder.setText(R.id.tvAttention,userVip.is_follow()?"已关注":"未关注");
        holder.setText(R.id.tvCollect,userVip.is_collection()?"已收藏":"未收藏");

        // Taps on the delete and call views go to the adapter's item-child click listener, which
        // the host screen sets.
        holder.addOnClickListener(R.id.tvDelete);
        holder.addOnClickListener(R.id.ivCall);
    }
}
