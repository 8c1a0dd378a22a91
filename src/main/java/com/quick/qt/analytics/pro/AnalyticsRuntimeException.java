/*
 * Unchecked exception built from a detail message only.
 */
package com.quick.qt.analytics.pro;

public class AnalyticsRuntimeException extends RuntimeException {

    private String detail;

    public AnalyticsRuntimeException(String detailMessage) {
        super(detailMessage);
    }
}
