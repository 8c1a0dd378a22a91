// Stand-in for Fragmentation (me.yokeyword.fragmentation.ISupportActivity): an activity that hosts
// support fragments through a SupportActivityDelegate.
package me.yokeyword.fragmentation;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    /** Back with no fragment taking it: by default pops the back stack, or finishes at its root. */
    void onBackPressedSupport();
}
