/*
 * Opens a store home page through EUtils for the id given as the first argument.
 */
package com.go2.a3e3e.jsbridge.execute;

import android.app.Activity;
import android.text.TextUtils;

import com.just.library.AgentWeb;
import com.nordelia.e3e3.common.EUtils;

public class StoreInfoExecute extends BaseExecute {
    public StoreInfoExecute(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public void execute(String... args) {
        // A null argument array or an empty first argument makes the call a no-op.
        if (args == null || TextUtils.isEmpty(args[0])) {
            return;
        }
        EUtils.startStoreHome(mActivity, args[0]);
    }
}
