// Stand-in for ConstraintLayout (android.support.constraint.ConstraintLayout). Solving constraints
// is not rebuilt: this is a FrameLayout, so children are placed by android:layout_gravity and
// margins (layouts that use it place their children that way).
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
