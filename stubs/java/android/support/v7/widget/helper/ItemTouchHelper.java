// Stand-in for the support library's android.support.v7.widget.helper.ItemTouchHelper: attached
// to a RecyclerView it lets the user drag an item (after a long press, or startDrag) over other
// items, asking its Callback to move them, and swipe an item sideways, telling the Callback when
// it went past the swipe threshold. Items follow the finger by translation; no animations.
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    private static final int DIRECTION_FLAG_COUNT = 8;

    final Callback mCallback;
    RecyclerView mRecyclerView;
    private GestureDetector mGestureDetector;
    private int mTouchSlop;
    RecyclerView.ViewHolder mSelected;
    int mActionState = ACTION_STATE_IDLE;
    private RecyclerView.ViewHolder mSwipeCandidate;
    private float mInitialX;
    private float mInitialY;
    private float mDx;
    private float mDy;

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(this);
            mRecyclerView.removeOnItemTouchListener(this);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            mTouchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(this);
            mGestureDetector = new GestureDetector(recyclerView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public void onLongPress(MotionEvent e) {
                            if (mSelected != null || !mCallback.isLongPressDragEnabled()) {
                                return;
                            }
                            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                            if (child != null) {
                                mInitialX = e.getX();
                                mInitialY = e.getY();
                                startDrag(mRecyclerView.getChildViewHolder(child));
                            }
                        }
                    });
        }
    }

    /** Starts dragging the item at once, as a long press would. */
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        int flags = mCallback.getMovementFlags(mRecyclerView, viewHolder);
        if ((flags >> (ACTION_STATE_DRAG * DIRECTION_FLAG_COUNT) & 0xff) == 0) {
            return;
        }
        select(viewHolder, ACTION_STATE_DRAG);
    }

    private void select(RecyclerView.ViewHolder holder, int actionState) {
        mSelected = holder;
        mActionState = actionState;
        mDx = 0;
        mDy = 0;
        if (mRecyclerView.getParent() != null) {
            mRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        mCallback.onSelectedChanged(holder, actionState);
    }

    private void release() {
        RecyclerView.ViewHolder holder = mSelected;
        if (holder == null) {
            return;
        }
        // A swipe released past the threshold calls onSwiped at once here, while the library first
        // animates the item off screen and also treats a fast enough fling as a swipe.
        if (mActionState == ACTION_STATE_SWIPE && Math.abs(mDx) > holder.itemView.getWidth() * mCallback.getSwipeThreshold(holder)) {
            int flags = mCallback.getMovementFlags(mRecyclerView, holder) >> (ACTION_STATE_SWIPE * DIRECTION_FLAG_COUNT);
            int direction = mDx > 0 ? ((flags & END) != 0 ? END : RIGHT) : ((flags & START) != 0 ? START : LEFT);
            mSelected = null;
            mActionState = ACTION_STATE_IDLE;
            mCallback.clearView(mRecyclerView, holder);
            mCallback.onSelectedChanged(null, ACTION_STATE_IDLE);
            mCallback.onSwiped(holder, direction);
            return;
        }
        // Any other release drops the item back in place at once through clearView; the library
        // animates it back.
        mSelected = null;
        mActionState = ACTION_STATE_IDLE;
        mCallback.clearView(mRecyclerView, holder);
        mCallback.onSelectedChanged(null, ACTION_STATE_IDLE);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = e.getX();
                mInitialY = e.getY();
                mSwipeCandidate = null;
                if (mCallback.isItemViewSwipeEnabled()) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mSwipeCandidate = child == null ? null : rv.getChildViewHolder(child);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSelected == null && mSwipeCandidate != null) {
                    float dx = e.getX() - mInitialX;
                    float dy = e.getY() - mInitialY;
                    int flags = mCallback.getMovementFlags(rv, mSwipeCandidate)
                            >> (ACTION_STATE_SWIPE * DIRECTION_FLAG_COUNT) & 0xff;
                    // Only a mostly horizontal move starts a swipe here; the library also swipes
                    // UP or DOWN when those flags are set.
                    if (flags != 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        select(mSwipeCandidate, ACTION_STATE_SWIPE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSwipeCandidate = null;
                release();
                break;
            default:
                break;
        }
        return mSelected != null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        if (mSelected == null) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDx = e.getX() - mInitialX;
                mDy = e.getY() - mInitialY;
                View view = mSelected.itemView;
                if (mActionState == ACTION_STATE_SWIPE) {
                    view.setTranslationX(mDx);
                } else {
                    view.setTranslationX(mDx);
                    view.setTranslationY(mDy);
                    moveIfOverTarget(rv, e);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
            default:
                break;
        }
    }

    /** When the dragged item's centre is over another item, asks the callback to move it there. */
    private void moveIfOverTarget(RecyclerView rv, MotionEvent e) {
        // The drop target is the child under the dragged item's centre; the library weighs overlap
        // against getMoveThreshold, lets chooseDropTarget pick, and scrolls the list when the item
        // nears an edge.
        View view = mSelected.itemView;
        float centerX = view.getLeft() + view.getTranslationX() + view.getWidth() / 2f - rv.getScrollX();
        float centerY = view.getTop() + view.getTranslationY() + view.getHeight() / 2f - rv.getScrollY();
        for (int i = rv.getChildCount() - 1; i >= 0; i--) {
            View child = rv.getChildAt(i);
            if (child == view) {
                continue;
            }
            float left = child.getLeft() - rv.getScrollX();
            float top = child.getTop() - rv.getScrollY();
            if (centerX >= left && centerX < left + child.getWidth() && centerY >= top && centerY < top + child.getHeight()) {
                RecyclerView.ViewHolder target = rv.getChildViewHolder(child);
                if (!mCallback.canDropOver(rv, mSelected, target)) {
                    return;
                }
                int from = mSelected.getAdapterPosition();
                int to = target.getAdapterPosition();
                if (mCallback.onMove(rv, mSelected, target)) {
                    mCallback.onMoved(rv, mSelected, from, target, to, (int) e.getX(), (int) e.getY());
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    mInitialX = e.getX();
                    mInitialY = e.getY();
                }
                return;
            }
        }
    }

    /**
     * Ignored in this stub; the library ends any drag or swipe in progress when a parent disallows
     * intercepting.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** Decides which items move and swipe, and hears of each move and swipe. */
    public abstract static class Callback {
        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * DIRECTION_FLAG_COUNT);
        }

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags)
                    | makeFlag(ACTION_STATE_SWIPE, swipeFlags) | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
                RecyclerView.ViewHolder target) {
            return true;
        }

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return .5f;
        }

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        /**
         * Does nothing in this stub; the library's default scrolls so that an item moved to either
         * end stays in view, or lets a ViewDropHandler layout manager prepare the drop.
         */
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos,
                RecyclerView.ViewHolder target, int toPos, int x, int y) {
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0);
            viewHolder.itemView.setTranslationY(0);
        }
    }
}
