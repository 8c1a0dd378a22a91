/*
 * Backs the product search history screen: the View shows past searches and hot keywords, and the
 * Model mixes remote calls (keywords, hot search) with local lists (history, stored hot searches)
 * returned directly.
 */
package com.nordelia.e3e3.module.comm.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.HotSearch;
import com.nordelia.e3e3.entity.SearchKeyWord;
import com.nordelia.e3e3.entity.local.SearchProductHistory;
import com.nordelia.e3e3.entity.wapper.HotTopWapper;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

import java.util.List;

public interface SearchProductHistoryContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void showSearchHistory(List<SearchProductHistory> histories);

        void showHotSearch(List<SearchKeyWord> hotSearch);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 及是否使用缓存
    interface Model extends IModel {
        Observable<HttpResult1<List<SearchKeyWord>>> getSearchKeyWords();

        /**
         * Returns a plain List rather than an Observable, so this lookup runs on the calling
         * thread.
         */
        List<SearchProductHistory> getHistorySearch();

        List<HotSearch> getHotSearchDB();

        Observable<HttpResult1<HotTopWapper>> getHotSearch();
    }
}
