/*
 * Contract for a supplier listing: the Model returns paged suppliers by keyword and sort order
 * plus the list of supplier types, and the View reports loading and content, empty or error
 * states.
 */
package com.nordelia.e3e3.module.comm.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.SupplierType;
import com.nordelia.e3e3.entity.wapper.SupplierWapper;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

import java.util.List;

public interface SupplierListContract {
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

        /**
         * Takes no arguments, so the type list does not depend on the current page or keyword.
         */
        Observable<HttpResult1<List<SupplierType>>> getSupplierTypes();
    }
}
