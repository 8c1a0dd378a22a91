/*
 * Drives a supplier's store page: the Model loads supplier info, follows or unfollows the supplier
 * and pages through its products, while the View shows loading states, toggles grid or list layout
 * and opens sort and category pop-ups.
 */
package com.nordelia.e3e3.module.comm.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.Supplier;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

public interface StoreHomeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void switchLayout(boolean isGrid);

        void showProgress();

        void closeProgress();

        void showContent();

        void showEmpty();

        void showError();

        void finishLoadMore();

        void finishRefresh();

        boolean isLoading();

        /**
         * Takes android.view.View written fully qualified, because the nested interface named View
         * shadows the Android class inside this contract.
         */
        void showSortPopWind(android.view.View view);

        void showCategoryPopWind(android.view.View view);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {
        Observable<HttpResult1<Supplier>> getSupplierInfo(String supplerId);

        Observable<HttpResult1> addSupplierFollow(String supplerId);

        Observable<HttpResult1> cancelSupplierFollow(String supplerId);

        /**
         * The supplier id is an int here, while the other Model methods take it as the String
         * supplerId.
         */
        Observable<HttpResult1<ProductWapper>> getSupplierProducts(int currentSupplierId,String searchKeyword,
                                                                   String proCategoryIds,
                                                                   String orderField,
                                                                   String orderSeq);
    }
}
