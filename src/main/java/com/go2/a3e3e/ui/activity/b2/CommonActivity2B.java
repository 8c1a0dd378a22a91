/*
 * Hosts whatever fragment class the caller names in the "key_fragment_class" extra, instantiating
 * it by name and placing it in llRoot. It quietly does nothing when there is no intent or the
 * extra is empty.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.base.BaseActivity;

/**
 * 使用共有的activity
 * 使用方法 intent.putExtra("key_fragment_class", 要显示的fragment)
 */

public class CommonActivity2B extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null == intent)
            return;
        String fragment_class = intent.getStringExtra("key_fragment_class");
        if (TextUtils.isEmpty(fragment_class)) {
            return;
        }
        Fragment fragment = Fragment.instantiate(this, fragment_class);
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in llRoot. Tagging with the class name lets the
        // fragment be looked up later by that name.
        transaction.replace(R.id.llRoot, fragment, fragment_class);
        transaction.commitAllowingStateLoss();
    }
}
