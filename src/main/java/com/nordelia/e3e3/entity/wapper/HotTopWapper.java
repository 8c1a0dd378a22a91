/*
 * Wraps the data of CommonService.getHotTop, a list of hot search keywords and a list of
 * hot-selling products. Gson leaves either list null when the response omits it, so callers should
 * check before iterating.
 */
package com.nordelia.e3e3.entity.wapper;

import com.nordelia.e3e3.entity.HotSearch;
import com.nordelia.e3e3.entity.TopProduct;

import java.util.List;

public class HotTopWapper {
    /**热门搜索关键字*/
    private List<HotSearch> hotWords;
    /**热销产品信息*/
    private List<TopProduct> hotProducts;

    public List<TopProduct> getHotProducts() {
        return hotProducts;
    }

    public void setHotProducts(List<TopProduct> hotProducts) {
        this.hotProducts = hotProducts;
    }

    public List<HotSearch> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<HotSearch> hotWords) {
        this.hotWords = hotWords;
    }
}
