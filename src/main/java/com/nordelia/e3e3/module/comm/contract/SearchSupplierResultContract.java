/*
 * Contract for a supplier search result list whose Model fetches pages of suppliers by keyword and
 * sort order; the View switches content, empty and error states and ends refresh or load-more.
 */
package com.nordelia.e3e3.module.comm.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.wapper.SupplierWapper;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

public interface SearchSupplierResultContract {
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
        Observable<HttpResult1<SupplierWapper>> getSupplierList(int page, int pageSize,String keyword,String orderSeq);
    }
}
