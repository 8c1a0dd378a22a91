// Stand-in for the support library's android.support.v4.widget.DrawerLayout: the first child
// without a horizontal android:layout_gravity is the content; children with start/end (left/right)
// gravity are drawers, hidden until opened. Opening and closing are immediate and reported to the
// DrawerListeners; a tap outside an open drawer closes it. Laid out as a FrameLayout.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library class, which extends ViewGroup and measures and places its drawers itself,
 * this stub lays its children out as a FrameLayout, so drawers sit over the content where their
 * gravity puts them and no scrim is drawn.
 */
public class DrawerLayout extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    /** Told when a drawer moves, opens or closes. */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    /** A DrawerListener whose methods do nothing, to override the ones needed. */
    public abstract static class SimpleDrawerListener implements DrawerListener {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    private final List<DrawerListener> mListeners = new ArrayList<>();
    private final List<View> mOpenDrawers = new ArrayList<>();

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addDrawerListener(DrawerListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (isDrawerView(child) && !mOpenDrawers.contains(child)) {
            child.setVisibility(GONE);
        }
    }

    /** The child's horizontal gravity resolved to LEFT or RIGHT, or 0 for the content. */
    private int drawerSide(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int gravity = lp instanceof FrameLayout.LayoutParams ? ((FrameLayout.LayoutParams) lp).gravity : 0;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK
                & (Gravity.LEFT | Gravity.RIGHT);
    }

    boolean isDrawerView(View child) {
        int side = drawerSide(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    private View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child) && drawerSide(child) == side) {
                return child;
            }
        }
        return null;
    }

    private View requireDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity "
                    + Integer.toHexString(gravity));
        }
        return drawer;
    }

    public void openDrawer(int gravity) {
        openDrawer(requireDrawer(gravity));
    }

    public void openDrawer(View drawerView) {
        if (!isDrawerView(drawerView)) {
            throw new IllegalArgumentException("View " + drawerView + " is not a sliding drawer");
        }
        if (mOpenDrawers.contains(drawerView)) {
            return;
        }
        mOpenDrawers.add(drawerView);
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
        // The library animates a drawer open over several frames, with slide offsets between 0 and
        // 1; here every listener gets settling, one full slide, opened and idle at once, within
        // this call.
        for (DrawerListener l : new ArrayList<>(mListeners)) {
            l.onDrawerStateChanged(STATE_SETTLING);
            l.onDrawerSlide(drawerView, 1f);
            l.onDrawerOpened(drawerView);
            l.onDrawerStateChanged(STATE_IDLE);
        }
    }

    public void closeDrawer(int gravity) {
        closeDrawer(requireDrawer(gravity));
    }

    public void closeDrawer(View drawerView) {
        if (!isDrawerView(drawerView)) {
            throw new IllegalArgumentException("View " + drawerView + " is not a sliding drawer");
        }
        if (!mOpenDrawers.remove(drawerView)) {
            return;
        }
        drawerView.setVisibility(GONE);
        for (DrawerListener l : new ArrayList<>(mListeners)) {
            l.onDrawerStateChanged(STATE_SETTLING);
            l.onDrawerSlide(drawerView, 0f);
            l.onDrawerClosed(drawerView);
            l.onDrawerStateChanged(STATE_IDLE);
        }
    }

    public void closeDrawers() {
        for (View drawer : new ArrayList<>(mOpenDrawers)) {
            closeDrawer(drawer);
        }
    }

    public boolean isDrawerOpen(int drawerGravity) {
        View drawer = findDrawerWithGravity(drawerGravity);
        return drawer != null && isDrawerOpen(drawer);
    }

    public boolean isDrawerOpen(View drawer) {
        return mOpenDrawers.contains(drawer);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No edge swipe or drag opens or moves a drawer in this stub, unlike the library, so
        // STATE_DRAGGING is never reported.
        return (ev.getActionMasked() == MotionEvent.ACTION_DOWN && touchOutsideOpenDrawers(ev))
                || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && touchOutsideOpenDrawers(ev)) {
            closeDrawers();
        }
        return !mOpenDrawers.isEmpty() || super.onTouchEvent(ev);
    }

    private boolean touchOutsideOpenDrawers(MotionEvent ev) {
        if (mOpenDrawers.isEmpty()) {
            return false;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        for (View drawer : mOpenDrawers) {
            if (x >= drawer.getLeft() && x < drawer.getRight() && y >= drawer.getTop() && y < drawer.getBottom()) {
                return false;
            }
        }
        return true;
    }
}
