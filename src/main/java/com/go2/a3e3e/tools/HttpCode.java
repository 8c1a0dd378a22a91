/*
 * Response codes are held as strings, so compare them with equals.
 */
package com.go2.a3e3e.tools;

public interface HttpCode {
    String CODE_SUCCESS = "0";
    String CODE_200 = "200";
    String CODE_LOGIN_OUT = "-1";
    String KEY_CODE = "code";
}
