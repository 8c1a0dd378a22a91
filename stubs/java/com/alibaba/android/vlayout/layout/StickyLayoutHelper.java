// Stand-in for vlayout (com.alibaba.android.vlayout.layout.StickyLayoutHelper): its item takes a
// whole row. VirtualLayoutManager keeps the first such item pinned to the top while the list is
// scrolled past it.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class StickyLayoutHelper extends LayoutHelper {

    public StickyLayoutHelper() {
    }
}
