/*
 * Empty Model and View contracts for the main screen; they carry only what IModel and IView
 * declare.
 */
package com.nordelia.e3e3.module.comm.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {

    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {

    }
}
