// Stand-in for appcompat's android.support.v7.content.res.AppCompatResources: Glide loads
// placeholder and error drawables through it; the context's own theme resolves them.
package android.support.v7.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {

    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
