// Stand-in for the Tencent captcha SDK's com.tencent.captchasdk.TCaptchaDialog. There is no captcha
// service here: a plain dialog with two buttons. "验证" reports ret 0 with a fresh ticket and
// randstr; "关闭" (or the back key) reports ret 2, the user's cancel. It never answers by itself.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    private final String appId;
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        setTitle("安全验证");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView tip = new TextView(context);
        tip.setText("请点击“验证”完成安全验证");
        root.addView(tip);
        Button confirm = new Button(context);
        confirm.setText("验证");
        confirm.setOnClickListener(v -> report(0, "passed"));
        root.addView(confirm);
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(v -> cancel());
        root.addView(close);
        setContentView(root);
        setOnCancelListener(d -> report(2, "user closed"));
    }

    private void report(int ret, String info) {
        JSONObject result = new JSONObject();
        try {
            result.put("ret", ret);
            result.put("appid", appId);
            result.put("info", info);
            if (ret == 0) {
                result.put("ticket", UUID.randomUUID().toString().replace("-", ""));
                result.put("randstr", UUID.randomUUID().toString().substring(0, 8));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (listener != null) {
            listener.onVerifyCallback(result);
        }
    }
}
