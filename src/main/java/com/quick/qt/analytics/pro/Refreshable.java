/*
 * Single-method contract for objects that support an explicit refresh call.
 */
package com.quick.qt.analytics.pro;

public interface Refreshable {
    void refresh();
}
