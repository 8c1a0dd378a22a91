/*
 * Pull-to-refresh container that moves its header and content with setTranslationY instead of
 * re-laying them out. Touch handling measures downward movement from the down point. Once the
 * movement passes the touch slop and the PtrHandler agrees, the layout takes over the gesture and
 * moves the views by half the finger distance. Releasing at or beyond the header height starts a
 * refresh; any other release snaps back to zero. The refresh stays active until refreshComplete is
 * called, and the on-UI hooks let subclasses relabel the header at each step.
 */
package com.go2.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新容器：第一个子 View 是头部，最后一个是内容。
 * 下拉超过头部高度后松手开始刷新（回调 onRefreshBegin），refreshComplete 结束刷新
 */
public class PtrFrameLayout extends FrameLayout {
    private PtrHandler mPtrHandler;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    /**
     * Current pull distance in pixels. It is applied as the translation of both the header and the
     * content, and stays at the header height while refreshing.
     */
    private int mOffset;
    private final int mTouchSlop;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /**
     * 直接进入刷新状态并回调 onRefreshBegin
     */
    public void autoRefresh() {
        // Ignored while a refresh is running or when no handler is set. The handler is needed
        // because startRefresh calls it.
        if (mRefreshing || mPtrHandler == null) {
            return;
        }
        startRefresh();
    }

    /**
     * 刷新结束，头部收起
     */
    public void refreshComplete() {
        // Extra calls after a refresh has ended do nothing. The header is hidden at once, with no
        // animation.
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        onUIRefreshComplete();
        moveTo(0);
    }

    protected View getHeaderView() {
        // The first child counts as the header only when there are at least two children. With a
        // single child, that child is the content and there is no header.
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    protected View getContentView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    protected int getHeaderHeight() {
        View header = getHeaderView();
        return header == null ? 0 : header.getMeasuredHeight();
    }

    /**
     * 头部的显示随状态变化，子类重写
     *
     * @param overRefreshLine 是否已拉过刷新线（松手即刷新）
     */
    protected void onUIPositionChange(boolean overRefreshLine) {
    }

    protected void onUIRefreshBegin() {
    }

    protected void onUIRefreshComplete() {
    }

    /**
     * Requires a non-null handler; both callers check for one before calling.
     */
    private void startRefresh() {
        mRefreshing = true;
        moveTo(getHeaderHeight());
        onUIRefreshBegin();
        mPtrHandler.onRefreshBegin(this);
    }

    private void moveTo(int offset) {
        mOffset = offset;
        View header = getHeaderView();
        View content = getContentView();
        if (header != null) {
            // Keeps the header's bottom edge at the pull offset. With a 120px header, offset 0
            // gives -120 (hidden) and offset 60 gives -60 (half shown). The content moves down by
            // the full offset.
            header.setTranslationY(offset - header.getMeasuredHeight());
        }
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 布局前就开始的刷新，头部高度此时才有
        moveTo(mRefreshing && !mDragging ? getHeaderHeight() : mOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepts only a downward move larger than the touch slop, only when not
                // refreshing, and only if the handler allows it. Once mDragging is true, later
                // events go to onTouchEvent instead of the children.
                if (!mRefreshing && mPtrHandler != null && ev.getY() - mDownY > mTouchSlop
                        && mPtrHandler.checkCanDoRefresh(this, getContentView(), getHeaderView())) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Returning true on down keeps the gesture coming here when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Same start check as the intercept path, for gestures that reach this method
                // directly without being intercepted.
                if (!mDragging && !mRefreshing && mPtrHandler != null && ev.getY() - mDownY > mTouchSlop
                        && mPtrHandler.checkCanDoRefresh(this, getContentView(), getHeaderView())) {
                    mDragging = true;
                }
                if (mDragging) {
                    // 阻尼：手指移动一半的距离
                    moveTo((int) Math.max(0, (ev.getY() - mDownY) / 2));
                    // With a 120px header, a finger moved 250px gives an offset of 125. Since 125
                    // ≥ 120, the header reports it is past the refresh line.
                    onUIPositionChange(mOffset >= getHeaderHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // A cancel never starts a refresh, even past the line; it only snaps back.
                    if (mOffset >= getHeaderHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        moveTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
