/*
 * Declares the contract for a screen that pages through recommended products and can change the
 * person's head image, with a View that only ends refresh and load-more states.
 */
package com.nordelia.e3e3.module.b2.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

public interface MyB2Contract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void finishRefresh();

        void finishLoadMore();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * One page of recommended products per call, chosen by pageNo.
         */
        Observable<HttpResult1<ProductWapper>> getRecommendProducts(int pageNo);

        /**
         * Uses HttpResult1 with no type argument, so callers get no typed payload from this call.
         */
        Observable<HttpResult1> modifyPersonHead(String image);
    }
}
