/*
 * Switches a RelativeLayout between its own content and three status screens: loading, empty and
 * error. Each status view is created on first use and added on top of the existing children. Every
 * switch goes through one method that shows exactly the requested view, or, for content, shows
 * every child that is not a status view. The current status is kept so callers can read it back.
 */
package com.nordelia.commonres.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 多状态布局：内容、加载中、空数据、出错。布局里的子 View 即内容，其余状态视图在代码里创建
 */
public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;

    /**
     * Starts at content, because inflated children are visible and no status view exists yet.
     */
    private int mViewStatus = STATUS_CONTENT;
    private View mLoadingView;
    private TextView mEmptyView;
    private TextView mErrorView;
    /**
     * Stored so the empty view gets the latest tip even when it is created after setEmptyMsgTip.
     */
    private String mEmptyMsgTip = "暂无数据";
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mOnRetryClickListener = listener;
    }

    public void setEmptyMsgTip(String tip) {
        mEmptyMsgTip = tip;
        // An empty view that already exists is updated in place.
        if (mEmptyView != null) {
            mEmptyView.setText(tip);
        }
    }

    public void showLoading() {
        if (mLoadingView == null) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(getContext()));
            // Created only the first time it is needed. Its children are added at the end, after
            // the inflated content.
            mLoadingView = addStatusView(layout);
        }
        show(STATUS_LOADING, mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = (TextView) addStatusView(createText(mEmptyMsgTip));
        }
        show(STATUS_EMPTY, mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = (TextView) addStatusView(createText("加载失败，点击重试"));
            // The retry listener is read at click time, so setting it after the error view exists
            // still works.
            mErrorView.setOnClickListener(v -> {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onClick(v);
                }
            });
        }
        show(STATUS_ERROR, mErrorView);
    }

    public void showContent() {
        // Null tells show to reveal the content instead of a status view.
        show(STATUS_CONTENT, null);
    }

    private TextView createText(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setText(text);
        return textView;
    }

    private View addStatusView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * 显示 statusView（为 null 时显示内容），隐藏其余子 View
     */
    private void show(int status, View statusView) {
        mViewStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Content is every child that is not one of the status views. With one inflated list
            // plus a created loading view, showContent shows the list and hides the loader.
            boolean isStatusView = child == mLoadingView || child == mEmptyView || child == mErrorView;
            boolean visible = statusView == null ? !isStatusView : child == statusView;
            child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
