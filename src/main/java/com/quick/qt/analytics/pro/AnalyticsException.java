/*
 * Checked exception for analytics failures, offering the four standard Throwable constructor
 * forms: none, message, cause, and message with cause.
 */
package com.quick.qt.analytics.pro;

public class AnalyticsException extends Exception {

    private static final long serialVersionUID = 1L;

    public AnalyticsException() {
        super();
    }

    public AnalyticsException(String detailMessage) {
        super(detailMessage);
    }

    public AnalyticsException(Throwable throwable) {
        super(throwable);
    }

    public AnalyticsException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
