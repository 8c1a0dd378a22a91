/*
 * Declares the Model for an attribute-filter screen: it fetches ProductAttrNew lists, either for a
 * given category id or for search, each as an Observable wrapped in HttpResult1, while the View
 * adds nothing beyond IView.
 */
package com.nordelia.e3e3.module.comm.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.local.ProductAttrNew;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

import java.util.List;

public interface FirstHandAttrFilterContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {

    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {
        Observable<HttpResult1<List<ProductAttrNew>>> getProductAttrs(String categoryId);
        Observable<HttpResult1<List<ProductAttrNew>>> getSearchAttrs();
    }
}
