// Stand-in for the support library's android.support.v7.widget.OrientationHelper: here only the
// orientation constants that callers name.
package android.support.v7.widget;

public abstract class OrientationHelper {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private OrientationHelper() {
    }
}
