/*
 * Connects a search result list to a Model that returns one page of products per call, filtered by
 * keyword and category and ordered by the sort and order strings.
 */
package com.nordelia.e3e3.module.comm.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

public interface SearchProductResultContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void showContent();

        void showEmpty();

        void finishLoadMore();

        void finishRefresh();

        void showError();

        /**
         * Tells the View whether further pages exist, separately from finishing a load-more.
         */
        void setNoMoreData(boolean noMoreData);

        boolean isLoading();
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {
        Observable<HttpResult1<ProductWapper>> searchProductList(int page, String keyword, String categoryId, String sort, String order);
    }
}
