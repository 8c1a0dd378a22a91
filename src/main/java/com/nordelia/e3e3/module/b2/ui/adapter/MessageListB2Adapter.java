/*
 * Binds Message items as rows with a 10dp gap. Each row shows a head image, date, title and
 * HTML-formatted content, and three child views are registered for clicks. Official messages get a
 * fixed local icon; all others load the avatar URL through the injected ImageLoader as a circle
 * with a placeholder.
 */
package com.nordelia.e3e3.module.b2.ui.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.Message;

import javax.inject.Inject;

@ActivityScope
public class MessageListB2Adapter extends BaseRecyclerAdapter<Message, BaseViewHolder> {

    /**
     * Field-injected after construction by the factory; any non-official row needs it set before
     * it is bound.
     */
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public MessageListB2Adapter() {
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.main_message_item_detail_list);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // 10dp converted to pixels; at density 2 this gives a 20px gap between rows.
        layoutHelper.setDividerHeight(SizeUtils.dp2px(10));
        return layoutHelper;
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, Message item, int position) {
        ImageView ivHead = holder.getView(R.id.ivHead);
        // Constant-first equals means a null type falls into the avatar branch.
        if ("official".equals(item.getMessageType())) {
            ivHead.setImageResource(R.mipmap.ic_msg_official);
        } else {
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(item.getAvatar())
                    .imageView(ivHead)
                    .isCircle(true)
                    .placeholder(R.mipmap.ic_placeholder_person_head)
                    .build());
        }
        holder.setText(R.id.tvDate, item.getMessage_create_time());
        holder.setText(R.id.tvName, item.getTitle());
        // Content is parsed as HTML, so markup shows as styled text rather than raw tags.
        holder.setText(R.id.tvNotice, Html.fromHtml(item.getContent()));
        // tvNotice, ivHead and tvName are registered as clickable children on every bind.
        holder.addOnClickListener(R.id.tvNotice);
        holder.addOnClickListener(R.id.ivHead);
        holder.addOnClickListener(R.id.tvName);
    }
}
