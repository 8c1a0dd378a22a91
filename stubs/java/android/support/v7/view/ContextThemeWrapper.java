// Stand-in for appcompat's android.support.v7.view.ContextThemeWrapper: Glide wraps a context in it
// with a request's theme before loading a placeholder resource; the framework class does the work.
package android.support.v7.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
