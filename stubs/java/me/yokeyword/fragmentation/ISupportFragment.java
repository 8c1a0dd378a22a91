// Stand-in for Fragmentation (me.yokeyword.fragmentation.ISupportFragment): a support fragment
// driven by a SupportFragmentDelegate, told when it becomes visible or hidden to the user.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    SupportFragmentDelegate getSupportDelegate();

    /** Called once, the first time the fragment becomes visible to the user. */
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    /** True when the fragment handled back itself. */
    boolean onBackPressedSupport();
}
