/*
 * Declares the paged message-list contract. The model fetches one page of notices, filtered by a
 * type string and wrapped as NoticeB1Wapper. The view ends refresh or load-more, then shows
 * content, empty or error.
 */
package com.nordelia.e3e3.module.b1.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.wapper.NoticeB1Wapper;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

/**
 * ================================================
 * 当角色为 B1 时，其他中心-消息 Tab的契约类
 * ================================================
 */
public interface MessageListB1Contract {
    interface View extends IView {


        void finishLoadMore();

        void finishRefresh();

        void showContent();

        void showEmpty();

        void showError();
    }

    interface Model extends IModel {
        Observable<HttpResult1<NoticeB1Wapper>> getNotices(int page, String type);
    }
}
