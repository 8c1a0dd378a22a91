/*
 * Contract for objects that expose a string id and short flags.
 */
package com.quick.qt.analytics.pro;

public interface Identifiable {

    String getId();

    short getFlags();
}
