/*
 * Pull-to-refresh container whose header is a single centred TextView created in code. It relabels
 * that text on each state callback. When a key object has been set, it records the completion time
 * in SharedPreferences and shows that time under the pull prompt.
 */
package com.go2.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 经典样式的下拉刷新：头部一行文字，显示下拉状态和上次更新时间
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    private static final String SP_NAME = "ptr_classic_last_update";
    private final TextView mHeader;
    /**
     * Null until setLastUpdateTimeRelateObject is called. While it is null, no time is stored or
     * shown.
     */
    private String mLastUpdateTimeKey;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setTextColor(Color.DKGRAY);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        mHeader.setPadding(0, padding, 0, padding);
        mHeader.setText("下拉刷新");
        // The header is added in the constructor, so it becomes child 0. Children inflated from
        // XML are added afterwards, which makes the content the last child, matching the order
        // PtrFrameLayout expects.
        addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 按这个对象的类名记录上次更新时间
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        // Uses the class name as the key, so every instance related to an object of the same class
        // shares one stored time.
        mLastUpdateTimeKey = object.getClass().getName();
    }

    @Override
    protected void onUIPositionChange(boolean overRefreshLine) {
        mHeader.setText((overRefreshLine ? "释放刷新" : "下拉刷新") + lastUpdateTime());
    }

    @Override
    protected void onUIRefreshBegin() {
        mHeader.setText("正在刷新...");
    }

    @Override
    protected void onUIRefreshComplete() {
        if (mLastUpdateTimeKey != null) {
            // apply() writes the time asynchronously. A pull that happens right after reads the
            // in-memory value.
            getPrefs().edit().putLong(mLastUpdateTimeKey, System.currentTimeMillis()).apply();
        }
        mHeader.setText("刷新完成");
    }

    private String lastUpdateTime() {
        if (mLastUpdateTimeKey == null) {
            return "";
        }
        long time = getPrefs().getLong(mLastUpdateTimeKey, 0);
        // A stored 0 is the default for a missing key and means no time has been recorded yet.
        if (time == 0) {
            return "";
        }
        return "\n上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
