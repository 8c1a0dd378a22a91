/*
 * Hosts the merchant home screen by placing a MerchantHomeFragment into the llRoot container
 * during initView. It turns off the default header and makes the status bar translucent.
 */
package com.go2.a3e3e.ui.activity.b1.merchant;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.fragment.b1.merchant.MerchantHomeFragment;
import com.jaeger.library.StatusBarUtil;

public class MerchantHomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isUseDefaultHeader() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this,null);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.llRoot, new MerchantHomeFragment(), null);
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved. If the activity is later restored, that transaction may be lost.
        transaction.commitAllowingStateLoss();
    }
}
