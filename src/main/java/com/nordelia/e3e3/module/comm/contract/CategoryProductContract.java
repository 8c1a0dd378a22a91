/*
 * Pairs a product-by-category screen with its data source: the Model returns category lists and
 * paged search results as RxJava Observables wrapped in HttpResult1, and the View switches between
 * content, empty and error states and closes refresh or load-more indicators.
 */
package com.nordelia.e3e3.module.comm.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.ProductCategory;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

import java.util.List;

public interface CategoryProductContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void showContent();

        void showEmpty();

        void showError();

        void finishLoadMore();

        void finishRefresh();

        boolean isLoading();
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {
        Observable<HttpResult1<List<ProductCategory>>> getProductCategories();

        /**
         * Every filter except page is a String, so any numeric ids or sort choices must be turned
         * into text by the caller before this call.
         */
        Observable<HttpResult1<ProductWapper>> searchProducts(int page,String searchKeyword,
                                                              String proCategoryIds,
                                                              String orderField,
                                                              String orderSeq);
    }
}
