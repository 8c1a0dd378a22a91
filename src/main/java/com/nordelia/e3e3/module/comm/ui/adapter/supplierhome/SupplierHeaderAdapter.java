/*
 * Renders one header row for a supplier page from the Supplier set through setSupplier: round
 * avatar, name, tags, level, follow button and a notice strip. Binding does nothing until a
 * supplier is set. Setting one does not trigger a rebind, so the host must refresh the adapter
 * after calling setSupplier. Taps on the follow button are registered as child clicks for the host
 * to handle.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.supplierhome;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.flyco.roundview.RoundTextView;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.nordelia.commonres.view.level.LevelView;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.entity.Supplier;
import com.nordelia.e3e3.entity.SupplierNotice;
import com.nordelia.e3e3.widget.app.TagView;

import javax.inject.Inject;

@FragmentScope
public class SupplierHeaderAdapter extends BaseRecyclerAdapter<Object, BaseViewHolder> {
    /**
     * Set by injection; binding a non-null supplier needs it assigned first.
     */
    @Inject
    ImageLoader mImageLoader;

    private Supplier mSupplier;

    @Inject
    public SupplierHeaderAdapter() {
    }

    public Supplier getSupplier() {
        return mSupplier;
    }

    public void setSupplier(Supplier supplier) {
        this.mSupplier = supplier;
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.item_store_home_header);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, Object data, int position) {
        if (mSupplier != null) {
            ImageView ivHead = holder.getView(R.id.ivHead);
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .url(mSupplier.getAvatar())
                    .imageView(ivHead)
                    .isCircle(true)
                    .placeholder(R.mipmap.ic_placeholder_person_head)
                    .build());
            // Falls back to the brand when the title is null or empty.
            holder.setText(R.id.tvBrand, TextUtils.isEmpty(mSupplier.getTitle()) ? mSupplier.getBrand() : mSupplier.getTitle());

            TagView tagView = holder.getView(R.id.tagView);
            LevelView levelLayout = holder.getView(R.id.levelLayout);
            RoundTextView tvFollow = holder.getView(R.id.tvFollow);

            tagView.setTags(mSupplier.getTags());
            levelLayout.setLevel(EUtils.convertLevel(mSupplier.getLevelInfo()));

            // Followed state shows colored text on white with a stroke width of 1. Unfollowed
            // state shows white text on a filled background, and setting the stroke width to 0
            // removes any outline left on a recycled view from a followed state.
            if (mSupplier.isFollow()) {
                tvFollow.setText("已关注");
                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.cfd7816));
                tvFollow.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                tvFollow.getDelegate().setStrokeWidth(1);
                tvFollow.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.cfd7816));
            } else {
                tvFollow.setText("关注 +");
                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvFollow.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.cfd7816));
                tvFollow.getDelegate().setStrokeWidth(0);
            }

            View llNotice = holder.getView(R.id.llNotice);
            TextView tvNotice = holder.getView(R.id.tvNotice);

            // Notices are joined in order, each followed by a run of spaces as a separator,
            // including a trailing one. For example, contents A and B give A, spaces, B, spaces.
            // INVISIBLE rather than GONE keeps the strip's space, so the header height does not
            // change.
            if (mSupplier.getNotice() != null && !mSupplier.getNotice().isEmpty()) {
                StringBuffer stringBuffer = new StringBuffer();
                for (SupplierNotice notice : mSupplier.getNotice()) {
                    stringBuffer.append(notice.getContent());
                    stringBuffer.append("       ");
                }
                tvNotice.setText(stringBuffer.toString());
                llNotice.setVisibility(View.VISIBLE);
            } else {
                llNotice.setVisibility(View.INVISIBLE);
            }

            // Replaces any earlier listener on this holder. Closing hides the strip only until the
            // next bind, which shows it again if notices exist.
            holder.getView(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llNotice.setVisibility(View.INVISIBLE);
                }
            });

            holder.addOnClickListener(R.id.tvFollow);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row; with no supplier set, the row shows the layout's views without any
        // supplier data.
        return 1;
    }
}
