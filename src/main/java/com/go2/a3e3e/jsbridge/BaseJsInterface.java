package com.go2.a3e3e.jsbridge;

import android.app.Activity;

import com.go2.a3e3e.jsbridge.execute.IExecuteListener;
import com.just.library.AgentWeb;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseJsInterface {

    private Map<String, IExecuteListener> mExecute = new HashMap<>();
    protected Activity mActivity;
    protected AgentWeb mAgentWeb;

    public BaseJsInterface(Activity activity, AgentWeb agentWeb) {
        mActivity = activity;
        mAgentWeb = agentWeb;
        // Called from the base constructor, so subclass fields are not yet initialised when
        // registerExecute runs.
        registerExecute();
    }

    protected abstract void registerExecute();

    /**
     * clz must be the listener's own concrete class. A superclass or interface name finds nothing,
     * and the call is silently ignored.
     */
    protected void execute(Class clz, String... args) {
        final IExecuteListener executeListener = mExecute.get(clz.getName());
        if (executeListener == null) {
            return;
        }
        executeListener.execute(args);
    }

    protected void registerExecuteImpl(IExecuteListener executeListener) {
        if (executeListener == null) {
            return;
        }
        // Listeners are keyed by concrete class name, so a second listener of the same class
        // replaces the first.
        mExecute.put(executeListener.getClass().getName(), executeListener);
    }

    /**
     * Called when the host is destroyed: an executor still waiting on the event bus, such as
     * LoginExecute after the login screen was left, is unregistered so it no longer holds the page.
     */
    public void onDestroy() {
        for (IExecuteListener executeListener : mExecute.values()) {
            if (EventBus.getDefault().isRegistered(executeListener)) {
                EventBus.getDefault().unregister(executeListener);
            }
        }
    }
}
