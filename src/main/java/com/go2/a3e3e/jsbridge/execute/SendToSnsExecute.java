/*
 * Puts the first two bridge arguments into a Bundle and starts a screen hosting WexinShareFragment
 * through CommonUtils.
 */
package com.go2.a3e3e.jsbridge.execute;

import android.app.Activity;
import android.os.Bundle;

import com.go2.a3e3e.App;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.fragment.WexinShareFragment;
import com.just.library.AgentWeb;

public class SendToSnsExecute extends BaseExecute {
    public SendToSnsExecute(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public void execute(String... args) {
        //分享朋友圈
        Bundle bundle = new Bundle();
        // args[0] goes under key_product_id and args[1] under key_product_des.
        bundle.putString("key_product_id", args[0]);
        bundle.putString("key_product_des", args[1]);
        // The application context from App.getApp() is passed here, not mActivity.
        CommonUtils.startCommon1BActivity(App.getApp(), WexinShareFragment.class, bundle);
    }
}
