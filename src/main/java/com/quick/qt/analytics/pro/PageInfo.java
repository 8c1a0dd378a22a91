/*
 * Holds the current and last page names and their referrers as static strings, each starting
 * empty, behind plain getters and setters; getPageNames reads its pair from AnalyticsCore instead
 * of these fields.
 */
package com.quick.qt.analytics.pro;

import android.content.Context;

import com.quick.qt.analytics.AnalyticsCore;
import com.quick.qt.commonsdk.service.UMGlobalContext;

import java.util.Map;


public class PageInfo {

    private static String pageName = "";
    private static String refPageName = "";

    private static String lastPageName = "";
    private static String lastRefPageName = "";

    public static String getLastPageName() {
        return lastPageName;
    }

    public static void setLastPageName(String lastPageName) {
        PageInfo.lastPageName = lastPageName;
    }

    public static String getLastRefPageName() {
        return lastRefPageName;
    }

    public static void setLastRefPageName(String lastRefPageName) {
        PageInfo.lastRefPageName = lastRefPageName;
    }

    public static String getPageName() {
        return pageName;
    }

    public static void setPageName(String pageName) {
        PageInfo.pageName = pageName;
    }

    public static String getRefPageName() {
        return refPageName;
    }

    public static void setRefPageName(String refPageName) {
        PageInfo.refPageName = refPageName;
    }

    public static String[] getPageNames() {
        // Defaults to two empty strings, which are kept when page tracking is off, the info map is
        // null or a key is absent.
        String[] pageNames = new String[]{"", ""};
        Context context = UMGlobalContext.getAppContext();
        try {
            if (AnalyticsCore.isPageTrackEnabled()) {
                Map<String, Object> pageInfo = AnalyticsCore.getPageInfo(context);
                if (pageInfo != null) {
                    // Index 0 takes page_name and index 1 takes ref_page_name; a key that is
                    // present with a null value stores null.
                    if (pageInfo.containsKey("page_name")) {
                        pageNames[0] = (String) pageInfo.get("page_name");
                    }
                    if (pageInfo.containsKey("ref_page_name")) {
                        pageNames[1] = (String) pageInfo.get("ref_page_name");
                    }
                }
            }
        } catch (Throwable e) {
        }
        return pageNames;
    }
}
