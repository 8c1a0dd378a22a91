/*
 * Contract for one bridge action, run with a variable list of string arguments.
 */
package com.go2.a3e3e.jsbridge.execute;

public interface IExecuteListener {
    void execute(String... args);
}
