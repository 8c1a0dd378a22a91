/*
 * Lets an activity look up an already added fragment by its class through the Fragmentation
 * SupportHelper. The default method casts this to FragmentActivity, so only FragmentActivity
 * subclasses may implement it; anything else throws ClassCastException.
 */
package com.nordelia.commonsdk.ui;

import android.support.v4.app.FragmentActivity;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportHelper;

/**
 * 按类型查找已添加的 Fragment。写成接口的默认方法：子类以原始类型继承 AbsActivity 时，
 * 返回类型仍是传入的 Fragment 类型，不会被擦除成 ISupportFragment
 */
public interface SupportFragmentFinder {

    default <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(((FragmentActivity) this).getSupportFragmentManager(), fragmentClass);
    }
}
