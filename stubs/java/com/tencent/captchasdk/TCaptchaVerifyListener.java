// Stand-in for the Tencent captcha SDK's com.tencent.captchasdk.TCaptchaVerifyListener: receives the
// captcha's result as JSON ({"ret":0,"ticket":..,"randstr":..} when passed).
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}
