/*
 * Base for the bridge actions below: stores the Activity and AgentWeb that subclasses use inside
 * execute.
 */
package com.go2.a3e3e.jsbridge.execute;

import android.app.Activity;

import com.just.library.AgentWeb;

public abstract class BaseExecute implements IExecuteListener {
    protected Activity mActivity;
    protected AgentWeb mAgentWeb;

    public BaseExecute(Activity activity, AgentWeb agentWeb) {
        mActivity = activity;
        mAgentWeb = agentWeb;
    }
}
