/*
 * Connects StoreManagerFragment to its layout: the constructor fills the header, balance, auth
 * badge, banner and list fields from the source view, then gives five views one shared debouncing
 * listener that forwards to target.onClick. Two of those clickable views are also fragment fields;
 * ivCustomer, ivSetting and rlBalance are held only here. unbind reverses all of this, nulling the
 * fields and detaching every listener, and must follow the constructor exactly once.
 */
package com.go2.a3e3e.ui.fragment.b1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;
import com.nordelia.commonres.view.level.LevelView;
import com.youth.banner.Banner;

/**
 * StoreManagerFragment 的 ButterKnife 绑定（注解处理关闭，手写）：头部、余额、轮播和商品列表，
 * 客服、设置、头像、余额、在线交易的点击都交给 onClick
 */
public class StoreManagerFragment_ViewBinding implements Unbinder {
    private StoreManagerFragment target;

    /**
     * Clickable views are kept here so unbind can detach their listeners even after the fragment's
     * own fields are nulled.
     */
    private View viewIvHead;
    private View viewIvCustomer;
    private View viewIvSetting;
    private View viewRlBalance;
    private View viewOnline;

    @UiThread
    public StoreManagerFragment_ViewBinding(final StoreManagerFragment target, View source) {
        this.target = target;

        View view;
        // Looked up untyped first because the same view is both stored as a field and used as a
        // click source; castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
        target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
        viewIvHead = view;
        target.ivJinPai = Utils.findRequiredViewAsType(source, R.id.ivJinPai, "field 'ivJinPai'", ImageView.class);
        target.ivChenXin = Utils.findRequiredViewAsType(source, R.id.ivChenXin, "field 'ivChenXin'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
        target.clHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'clHeader'", ConstraintLayout.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        // Stored as a plain View, so any widget type with this id is accepted.
        target.flAuthType = Utils.findRequiredView(source, R.id.flAuthType, "field 'flAuthType'");
        target.tvAuthType = Utils.findRequiredViewAsType(source, R.id.tvAuthType, "field 'tvAuthType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.online, "field 'online' and method 'onClick'");
        target.online = Utils.castView(view, R.id.online, "field 'online'", ImageView.class);
        viewOnline = view;
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", Banner.class);
        // These three are found only for their clicks and are not assigned to the fragment; the
        // lookup still throws if the id is absent.
        viewIvCustomer = Utils.findRequiredView(source, R.id.ivCustomer, "method 'onClick'");
        viewIvSetting = Utils.findRequiredView(source, R.id.ivSetting, "method 'onClick'");
        viewRlBalance = Utils.findRequiredView(source, R.id.rlBalance, "method 'onClick'");
        // One listener serves all five views, so target.onClick must tell them apart by the
        // clicked view, for example by its id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        viewIvHead.setOnClickListener(click);
        viewOnline.setOnClickListener(click);
        viewIvCustomer.setOnClickListener(click);
        viewIvSetting.setOnClickListener(click);
        viewRlBalance.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreManagerFragment target = this.target;
        // A second unbind finds target null and throws instead of touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.ivJinPai = null;
        target.ivChenXin = null;
        target.tvName = null;
        target.tvFansNum = null;
        target.clHeader = null;
        target.mPtrClassicFrameLayout = null;
        target.mRecyclerView = null;
        target.levelView = null;
        target.tvBalance = null;
        target.flAuthType = null;
        target.tvAuthType = null;
        target.online = null;
        target.bannerLayout = null;

        // The shared listener holds target, so removing it keeps these views from keeping the
        // fragment reachable after unbind.
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewOnline.setOnClickListener(null);
        viewOnline = null;
        viewIvCustomer.setOnClickListener(null);
        viewIvCustomer = null;
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
        viewRlBalance.setOnClickListener(null);
        viewRlBalance = null;
    }
}
