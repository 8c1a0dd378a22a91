/*
 * Hosts AdProductListFragment in the base layout's llRoot under the title 选择产品; the fragment does
 * the picking and returns the result.
 */
package com.go2.a3e3e.ui.activity.b1.ad;

import android.os.Bundle;

import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.fragment.b1.ad.AdProductListFragment;

/**
 * 选择广告产品：显示 AdProductListFragment，选中后由它返回 RESULT_OK 和 key_ad_product_info
 */
public class AdProductListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // 0 means no content layout, so the fragment goes into llRoot.
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("选择产品");
        // On re-creation the fragment manager restores the earlier fragment, and replacing it
        // would drop its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.llRoot, new AdProductListFragment())
                    .commitAllowingStateLoss();
        }
    }
}
