/*
 * Contract for serializable records that read and write themselves through a Protocol, copy
 * deeply, reset, and resolve a numeric field id to an F.
 */
package com.quick.qt.analytics.pro;

import java.io.Serializable;

public interface Struct<T extends Struct<?, ?>, F extends Identifiable> extends
    Serializable {

  void read(Protocol iprot) throws AnalyticsException;

  void write(Protocol oprot) throws AnalyticsException;

  Struct<T, F> deepCopy();

  void clear();

  F fieldForId(int fieldId);
}
