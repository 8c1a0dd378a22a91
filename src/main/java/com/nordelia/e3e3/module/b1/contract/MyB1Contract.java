/*
 * Declares empty view and model roles for the B1 center screen, so its wiring can inject them
 * without any callbacks.
 */
package com.nordelia.e3e3.module.b1.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 当角色为 B1 时， 其他中心的契约类
 * ================================================
 */
public interface MyB1Contract {
    interface View extends IView {
    }

    interface Model extends IModel {

    }
}
