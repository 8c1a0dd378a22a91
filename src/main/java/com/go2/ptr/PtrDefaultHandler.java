/*
 * Pull-to-refresh handler that allows a pull only while the content view cannot scroll further up.
 */
package com.go2.ptr;

import android.view.View;

/**
 * 默认处理者：内容已滚到顶部时才能下拉
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // canScrollVertically(-1) is true when the content can still scroll toward its top. A null
        // content never allows a pull.
        return content != null && !content.canScrollVertically(-1);
    }
}
