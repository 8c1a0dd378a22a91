/*
 * Abstract base for Sender implementations whose payloads extend Struct.
 */
package com.quick.qt.analytics.pro;

public abstract class AbstractSender<T extends Struct> implements Sender<T> {
}
