/*
 * Declares a single source of an int value through getValue.
 */
package com.quick.qt.analytics.pro;

public interface ValueProvider {
    public int getValue();

}
