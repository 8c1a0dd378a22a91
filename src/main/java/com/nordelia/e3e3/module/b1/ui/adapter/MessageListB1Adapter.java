/*
 * Binds Message items to a plain vertical list, one layout per row, showing the title, the
 * creation time and content rendered from HTML markup.
 */
package com.nordelia.e3e3.module.b1.ui.adapter;

import android.text.Html;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.Message;

import javax.inject.Inject;

@ActivityScope
public class MessageListB1Adapter extends BaseRecyclerAdapter<Message, BaseViewHolder> {

    @Inject
    public MessageListB1Adapter() {
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.item_message_list_b1);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, Message item, int position) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvDate, item.getMessage_create_time());

        // The content is parsed as HTML, so tags such as <b> show as styled text instead of raw
        // markup.
        holder.setText(R.id.tvContent, Html.fromHtml(item.getContent()));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // No divider height is set, so rows sit directly against each other.
        return new LinearLayoutHelper();
    }
}
