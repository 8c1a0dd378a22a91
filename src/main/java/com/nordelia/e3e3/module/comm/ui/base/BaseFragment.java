/*
 * Base fragment that enables immersive status-bar styling and, after the parent setup, sets dark
 * status-bar text through an ImmersionBar bound to this fragment.
 */
package com.nordelia.e3e3.module.comm.ui.base;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.mvp.IPresenter;
import com.nordelia.commonsdk.ui.AbsFragment;
import com.nordelia.commonsdk.utils.Utils;

public abstract class BaseFragment<P extends IPresenter> extends AbsFragment<P> {
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        Utils.setStatusBarFont(ImmersionBar.with(this), true);
    }
}
