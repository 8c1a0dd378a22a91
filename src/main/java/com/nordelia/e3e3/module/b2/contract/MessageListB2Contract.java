/*
 * Declares the View callbacks and the paged Model source for a Message list filtered by type,
 * covering both pull-to-refresh and load-more.
 */
package com.nordelia.e3e3.module.b2.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.Message;
import com.nordelia.e3e3.http.HttpResult2;

import io.reactivex.Observable;

import java.util.List;

public interface MessageListB2Contract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void finishRefresh();

        /**
         * Separate from finishRefresh so that a page after the first can end its own loading state
         * without touching the refresh state.
         */
        void finishLoadMore();

        void showContent();

        void showEmpty();

        void showError();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Returns one page per call, chosen by pageNo and filtered by msgType.
         */
        Observable<HttpResult2<List<Message>>> getMessageList(int pageNo, String msgType);
    }
}
