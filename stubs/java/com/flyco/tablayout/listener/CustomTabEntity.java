// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity: the data of one tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    /** A drawable resource id, or 0 for none. */
    int getTabSelectedIcon();

    /** A drawable resource id, or 0 for none. */
    int getTabUnselectedIcon();
}
