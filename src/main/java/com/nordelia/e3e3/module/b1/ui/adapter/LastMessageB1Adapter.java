/*
 * Shows each Message as a list row with an icon picked by its message type, plus its title,
 * creation time and content. The adapter also supplies the linear layout helper that spaces those
 * rows.
 */
package com.nordelia.e3e3.module.b1.ui.adapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.Message;

import javax.inject.Inject;

@FragmentScope
public class LastMessageB1Adapter extends BaseRecyclerAdapter<Message, BaseViewHolder> {

    @Inject
    public LastMessageB1Adapter() {
    }

    @Override
    public void addItemType() {
        // Registers the only row layout, so every row uses it whatever the message type.
        addItemLayout(R.layout.main_message_item_last_message_b2);
    }

    /**
     * Binds one row. A message type other than the three below clears the icon here.
     */
    @Override
    public void onBindViewHolderEx(BaseViewHolder helper, Message item, int position) {
        // 消息类型：corplog、corpnews、official，各自对应一个图标
        if ("corplog".equals(item.getMessageType())) {
            helper.setImageResource(R.id.ivImage, R.mipmap.ic_msg_huoyuan);
        } else if ("corpnews".equals(item.getMessageType())) {
            helper.setImageResource(R.id.ivImage, R.mipmap.ic_msg_gongyinshang);
        } else if ("official".equals(item.getMessageType())) {
            helper.setImageResource(R.id.ivImage, R.mipmap.ic_msg_official);
        } else {
            helper.setImageResource(R.id.ivImage, 0);
        }

        // The text fields are set on every bind, so a recycled row never keeps the previous
        // message's title, date or content.
        helper.setText(R.id.tvName, item.getTitle());
        helper.setText(R.id.tvDate, item.getMessage_create_time());
        helper.setText(R.id.tvDesc, item.getContent());
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // One dp is converted to pixels for the screen density, so at density 3.0 the gap between
        // rows is 3 px.
        linearLayoutHelper.setDividerHeight(SizeUtils.dp2px(1));

        return linearLayoutHelper;
    }
}
