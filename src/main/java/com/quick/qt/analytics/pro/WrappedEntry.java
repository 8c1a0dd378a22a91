package com.quick.qt.analytics.pro;

/**
 * Entry that wraps another Entry.
 */
public class WrappedEntry extends Entry {

     public final Entry wrapped;

     public WrappedEntry(byte type, Entry wrapped) {
         super(type);
         this.wrapped = wrapped;
     }
}
