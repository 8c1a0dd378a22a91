/*
 * Shows store-activity messages with a fixed icon and title, the message content rendered from
 * HTML, and its update time as given.
 */
package com.go2.a3e3e.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.MerchantDynamic;

public class MerchantDynamicAdapter extends BaseQuickAdapter<MerchantDynamic, BaseViewHolder> {

    public MerchantDynamicAdapter() {
        super(R.layout.item_msg_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDynamic item) {
        helper.setImageResource(R.id.ivHead, R.drawable.ic_3e3e);
        helper.setText(R.id.tvStoreName, "店铺动态");
        // Empty or null content clears the notice rather than leaving a recycled row's text, and
        // skips HTML parsing of nothing.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tvNotice, Html.fromHtml(item.getContent()));
        } else {
            helper.setText(R.id.tvNotice, "");
        }
        helper.setText(R.id.tvDate, item.getUpdate_time());
    }
}
