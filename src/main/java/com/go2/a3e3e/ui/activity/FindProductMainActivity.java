/*
 * Hosts FindProductFragmentMain without the default header. It passes the activity's intent extras
 * on unchanged as the fragment's arguments and places the fragment in R.id.llRoot.
 */
package com.go2.a3e3e.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.fragment.FindProductFragmentMain;

public class FindProductMainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        FindProductFragmentMain fragment = new FindProductFragmentMain();
        fragment.setArguments(getIntent().getExtras());
        // replace swaps out any fragment already in llRoot instead of stacking a second one.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        ft.replace(R.id.llRoot, fragment, FindProductFragmentMain.class.getName()).commitAllowingStateLoss();
    }

    @Override
    protected boolean isUseDefaultHeader() {
        return false;
    }
}
