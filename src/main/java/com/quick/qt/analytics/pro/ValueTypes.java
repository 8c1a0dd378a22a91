/*
 * Holds three public byte constants, valued one through three, for shared use.
 */
package com.quick.qt.analytics.pro;

public final class ValueTypes {

    public static final byte TYPE_ONE = 1;

    public static final byte TYPE_TWO = 2;

    public static final byte TYPE_THREE = 3;
}
