/*
 * Couples a product list screen with a Model that serves one paged request; the View toggles
 * content, empty and error states and closes refresh or load-more indicators once a page arrives.
 */
package com.nordelia.e3e3.module.comm.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

public interface FirstHandProductContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void showContent();

        void showEmpty();

        void showError();

        void finishLoadMore();

        void finishRefresh();
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {
        /**
         * Besides keyword, category ids and ordering, this query takes an extra properties string,
         * which the category search in the other contracts does not have.
         */
        Observable<HttpResult1<ProductWapper>> getProductList(int page,String searchKeyword,
                                                              String proCategoryIds,
                                                              String orderField,
                                                              String orderSeq,
                                                              String properties);
    }
}
