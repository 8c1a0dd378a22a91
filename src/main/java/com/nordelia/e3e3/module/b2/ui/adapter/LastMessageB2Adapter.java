/*
 * Binds Message items into single-layout rows separated by a 1dp divider. Each row gets an icon
 * picked from the message type, then its name, date and content text.
 */
package com.nordelia.e3e3.module.b2.ui.adapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.Message;

import javax.inject.Inject;

/**
 * One adapter per fragment-scoped component, created through its no-argument injectable
 * constructor.
 */
@FragmentScope
public class LastMessageB2Adapter extends BaseRecyclerAdapter<Message, BaseViewHolder> {

    @Inject
    public LastMessageB2Adapter() {
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.main_message_item_last_message_b2);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // dp2px converts 1dp to pixels for the screen density; at density 3 that is 3px between
        // rows.
        layoutHelper.setDividerHeight(SizeUtils.dp2px(1));
        return layoutHelper;
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, Message item, int position) {
        // Constant-first equals tolerates a null type. Types other than these three clear
        // ivImage here.
        if ("corplog".equals(item.getMessageType())) {
            holder.setImageResource(R.id.ivImage, R.mipmap.ic_msg_huoyuan);
        } else if ("corpnews".equals(item.getMessageType())) {//供应商信息
            holder.setImageResource(R.id.ivImage, R.mipmap.ic_msg_gongyinshang);
        } else if ("official".equals(item.getMessageType())) {//系统消息
            holder.setImageResource(R.id.ivImage, R.mipmap.ic_msg_official);
        } else {
            holder.setImageResource(R.id.ivImage, 0);
        }
        // The name line shows getType(), while the icon is chosen from getMessageType(); these are
        // two separate fields.
        holder.setText(R.id.tvName, item.getType());
        holder.setText(R.id.tvDate, item.getMessage_create_time());
        holder.setText(R.id.tvDesc, item.getContent());
    }

}
