/*
 * Holds one tab's data for the flyco tab layout: a title, optional selected and unselected icon
 * resource ids, and an optional key and value string. The shorter constructors all pass to the
 * five-argument one, and only the value and the selected icon can change afterwards.
 */
package com.go2.a3e3e.entity.comm;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    public String title;
    private String key;
    private String value;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title) {
        this(title, null, null, 0, 0);
    }

    public TabEntity(String title, String value) {
        this(title, null, value, 0, 0);
    }

    public TabEntity(String title, String key, String value) {
        this(title, key, value, 0, 0);
    }

    public TabEntity(String title,  int selectedIcon, int unSelectedIcon) {
        this(title, null, null, selectedIcon, unSelectedIcon);
    }

    public TabEntity(String title, String value, int selectedIcon, int unSelectedIcon) {
        this(title, null, value, selectedIcon, unSelectedIcon);
    }


    /**
     * Every other constructor ends here, so a missing key or value is null and a missing icon is
     * 0; for example TabEntity("All", "1") gives key null, value "1" and both icons 0.
     */
    public TabEntity(String title, String key, String value, int selectedIcon, int unSelectedIcon) {
        this.key = key;
        this.title = title;
        this.value = value;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
