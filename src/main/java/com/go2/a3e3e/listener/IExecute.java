/*
 * Contract for a click action that runs with a caller-supplied Context.
 */
package com.go2.a3e3e.listener;

import android.content.Context;

public interface IExecute {
    void exeClick(Context context);
}
