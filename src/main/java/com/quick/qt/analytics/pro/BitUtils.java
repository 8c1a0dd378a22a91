package com.quick.qt.analytics.pro;

public class BitUtils {
    /**
     * Tests if the `indexth` bit of an integer is set, counting from zero from
     * the right.
     */
    public static boolean testBit(int i, int index) {
        if (index < 0 || index > 31) {
            return false;
        }
        int mask = 1 << index;
        return (i & mask) != 0;
    }

    /**
     * Tests if the `indexth` bit of a long is set, counting from zero from the
     * right.
     */
    public static boolean testBitLong(long i, int index) {
        if (index < 0 || index > 63) {
            return false;
        }
        long mask = 1L << index;
        return (i & mask) != 0;
    }

    /**
     * Sets the `indexth` bit of an integer, counting from zero from
     * the right.
     */
    public static int setBit(int i, int index) {
        int mask = 1 << index;
        return i | mask;
    }

    /**
     * Sets the `indexth` bit of a long, counting from zero from
     * the right.
     */
    public static long setBitLong(long i, int index) {
        if (index < 0 || index > 63) {
            return i;
        }
        long mask = 1L << index;
        return i | mask;
    }

    /**
     * Clears the `indexth` bit of an integer, counting from zero from
     * the right.
     */
    public static int clearBit(int i, int index) {
        int mask = 1 << index;
        return i & (~mask);
    }

    /**
     * Clears the `indexth` bit of a long, counting from zero from
     * the right.
     */
    public static long clearBitLong(long i, int index) {
        if (index < 0 || index > 63) {
            return i;
        }
        long mask = 1L << index;
        return i & (~mask);
    }

}
