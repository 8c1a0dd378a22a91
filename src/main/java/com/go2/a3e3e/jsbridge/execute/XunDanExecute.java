/*
 * Starts AskPriceActivity, handing it the first bridge argument as an extra.
 */
package com.go2.a3e3e.jsbridge.execute;

import android.app.Activity;
import android.content.Intent;

import com.go2.a3e3e.ui.activity.b2.askprice.AskPriceActivity;
import com.just.library.AgentWeb;

public class XunDanExecute extends BaseExecute {
    public XunDanExecute(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public void execute(String... args) {
        Intent intent = new Intent(mActivity, AskPriceActivity.class);
        // args[0] travels under key_url_image, so at least one argument is required.
        intent.putExtra("key_url_image", args[0]);
        mActivity.startActivity(intent);
    }
}
