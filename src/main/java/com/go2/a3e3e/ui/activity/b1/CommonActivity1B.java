/*
 * Hosts one fragment whose class name comes from the launching intent's "key_fragment_class"
 * extra. The fragment is instantiated by that name and placed into R.id.llRoot. If the intent, the
 * name or the instance is missing, the activity shows nothing.
 */
package com.go2.a3e3e.ui.activity.b1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.base.BaseActivity;

/**
 * 能加载 fragment 显示的 activity
 */
public class CommonActivity1B extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent i = getIntent();
        if (i==null){
            return;
        }
        // Without this extra there is nothing to show, so the method returns early and leaves the
        // screen empty.
        final String fragmentClass = i.getStringExtra("key_fragment_class");
        if(TextUtils.isEmpty(fragmentClass)){
            return;
        }
        Fragment fragment = Fragment.instantiate(this,fragmentClass);
        if (fragment == null){
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The class name doubles as the fragment tag, so the fragment can later be found by tag
        // with the same string used to create it.
        transaction.replace(R.id.llRoot,fragment,fragmentClass);
        // This commit is still accepted if the activity has already saved its state, at the risk
        // of the change being lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
