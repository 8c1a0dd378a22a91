/*
 * Material-management screen with two tab labels, tvApply and tvPlan, over one container,
 * fragment_content. On start, initView places a MaterialApplyFragment in the container. Each tap
 * builds a new fragment for the chosen tab and replaces the container's content with it. The
 * chosen label gets price_color_2b and the other gets importance_txt_color. A fresh fragment is
 * created on every switch, so a tab's earlier fragment state is not kept.
 */
package com.go2.a3e3e.ui.activity.b1;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.fragment.b1.store.ApplyPlanFragment;
import com.go2.a3e3e.ui.fragment.b1.store.MaterialApplyFragment;

/**
 * 物料管理
 */

public class MaterialManagerActivity extends BaseActivity {
    @BindView(R.id.tvApply)
    TextView tvApply;
    @BindView(R.id.tvPlan)
    TextView tvPlan;
    @BindView(R.id.fragment_content)
    FrameLayout frameLayout;
    /**
     * Reassigned on every switch; kept as fields only between the start and commit of one
     * transaction.
     */
    private FragmentManager fm;
    private FragmentTransaction fragmentTransaction;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the initial tab content; the initial label colors are not set here.
        fm = getSupportFragmentManager();
        fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_content, new MaterialApplyFragment());
        fragmentTransaction.commit();
    }

    @OnClick({R.id.tvApply, R.id.tvPlan})
    public void onClick(View view) {
        fm = getSupportFragmentManager();
        // A committed transaction cannot be reused, so each click begins a new one.
        fragmentTransaction = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.tvApply:
                fragmentTransaction.replace(R.id.fragment_content, new MaterialApplyFragment());
                tvApply.setTextColor(getResources().getColor(R.color.price_color_2b));
                tvPlan.setTextColor(getResources().getColor(R.color.importance_txt_color));
                break;
            case R.id.tvPlan:
                fragmentTransaction.replace(R.id.fragment_content, new ApplyPlanFragment());
                tvApply.setTextColor(getResources().getColor(R.color.importance_txt_color));
                tvPlan.setTextColor(getResources().getColor(R.color.price_color_2b));
                break;
        }
        // Tapping the tab that is already shown still replaces it with a new instance.
        fragmentTransaction.commit();
    }
}
