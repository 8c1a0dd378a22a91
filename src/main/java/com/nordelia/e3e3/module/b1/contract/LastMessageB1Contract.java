/*
 * Declares what the latest-messages screen needs. The model returns one RxJava Observable of a
 * wrapped message list. The view ends a refresh and then shows the error, empty or content state.
 */
package com.nordelia.e3e3.module.b1.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.Message;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 *
 * 当角色为 B1 时， 其他中心-最新消息的契约类
 * ================================================
 */
public interface LastMessageB1Contract {
    interface View extends IView {
        void finishRefresh();

        void showError();

        void showEmpty();

        void showContent();
    }

    interface Model extends IModel {
        /**
         * Each subscriber gets whatever the implementing model emits; the list sits inside
         * HttpResult1 and must be unwrapped before use.
         */
        Observable<HttpResult1<List<Message>>> getLastNotice();
    }
}
