// Stand-in for the support library's android.support.v4.content.res.ResourcesCompat: loads a
// drawable with a theme through the framework (the served Glide calls it).
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
