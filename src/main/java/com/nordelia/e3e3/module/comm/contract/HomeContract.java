/*
 * Describes the home screen: the Model supplies recommended products by page, banners for a given
 * position and hot-top items, each as an Observable, while the View is told when loading ends and
 * when data arrives successfully.
 */
package com.nordelia.e3e3.module.comm.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.wapper.BannerWapper;
import com.nordelia.e3e3.entity.wapper.HotTopWapper;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void finishLoadMore();

        void finishRefresh();

        void onSuccess();
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {
        Observable<HttpResult1<ProductWapper>> getRecommendProducts(int page);
        Observable<HttpResult1<BannerWapper>> getBanner(String position);
        Observable<HttpResult1<HotTopWapper>> getHotTop();
    }
}
