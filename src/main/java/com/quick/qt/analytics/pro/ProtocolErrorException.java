/*
 * Analytics exception that carries a numeric errorType from the constants below, so handlers can
 * tell failure kinds apart through getErrorType.
 */
package com.quick.qt.analytics.pro;

public class ProtocolErrorException extends AnalyticsException {
  private static final long serialVersionUID = 1L;
  public static final int UNKNOWN_TYPE = 0;
  public static final int INVALID_DATA_TYPE = 1;
  public static final int NEGATIVE_SIZE_TYPE = 2;
  public static final int SIZE_LIMIT_TYPE = 3;
  public static final int BAD_VERSION_TYPE = 4;
  /**
   * Constructors without an int argument leave this at UNKNOWN_TYPE (0); any int is stored as
   * given, with no check against the defined constants.
   */
  protected int errorType = 0;

  public ProtocolErrorException() {
  }

  public int getErrorType() {
    return this.errorType;
  }

  public ProtocolErrorException(int errorType) {
    this.errorType = errorType;
  }

  public ProtocolErrorException(int errorType, String message) {
    super(message);
    this.errorType = errorType;
  }

  public ProtocolErrorException(String message) {
    super(message);
    this.errorType = 0;
  }

  /**
   * Lets a lower-level failure travel with its type; for example, new
   * ProtocolErrorException(SIZE_LIMIT_TYPE, cause) reports type 3.
   */
  public ProtocolErrorException(int errorType, Throwable cause) {
    super(cause);
    this.errorType = errorType;
  }

  public ProtocolErrorException(Throwable cause) {
    super(cause);
    this.errorType = 0;
  }

  public ProtocolErrorException(String message, Throwable cause) {
    super(message, cause);
    this.errorType = 0;
  }

  public ProtocolErrorException(int errorType, String message, Throwable cause) {
    super(message, cause);
    this.errorType = errorType;
  }
}
