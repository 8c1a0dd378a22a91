/*
 * Asks a logged-in supplier whether to turn on online trading and keeps the server's answer in the
 * static flag ON_LINE_OPEN. A caller runs showOnLine, which sends a GET status query and shows
 * this dialog only when the status calls for it. The two buttons then send the user's choice back
 * in a POST through setTradeOnline. After a status change or query, the class posts an empty
 * object under the tag "tag_on_line" on the simple EventBus so listeners can re-read ON_LINE_OPEN.
 */
package com.go2.a3e3e.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.manager.SettingsManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.SpanUtils;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.nordelia.e3e3.app.AppConfig;

import org.simple.eventbus.EventBus;

/**
 * 询问商家是否开通3E3E在线交易
 */
public class OnLineTransactionDialog extends BaseDialog<OnLineTransactionDialog> {

    private CheckBox checkbox;
    /**
     * Set by showOnLine; when false, the dialog also appears for status 2, the same value the
     * cancel button sends.
     */
    private boolean ishome = true;//默认主页加载
    /**
     * Static, so the last known status outlives each dialog instance; it becomes true only for
     * status 1 or a code 0 reply to an enable request.
     */
    public static boolean ON_LINE_OPEN = false;
    private Context mContextl;
    private TextView tv_agreement;

    public OnLineTransactionDialog(Context context) {
        super(context);
        mContextl = context;
    }

    @Override
    public View onCreateView() {
        // Back press and outside touch cannot close the dialog, so only the two buttons or a
        // request callback do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_on_line_transaction, null);
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        checkbox = view.findViewById(R.id.checkbox);
        tv_agreement = view.findViewById(R.id.tv_agreement);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends type 2 and also stores false under "key_online" in SettingsManager
                // before closing.
                setTradeOnline(2);
                SettingsManager.getInstance(mContextl).setValue("key_online",false);
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabling needs the agreement checkbox; unchecked, a toast asks the user to
                // accept the agreement and the dialog stays open.
                if (checkbox.isChecked()) {
                    setTradeOnline(1);
                    dismiss();
                } else {
                    ToastUtils.showShort("请同意服务协议");
                }


            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Builds the agreement line with SpanUtils and colors the agreement title; tapping
        // anywhere on the text opens the protocol page in a web activity.
        tv_agreement.setText(new SpanUtils()
                .append("请阅读并同意")
                .append("《3E3E在线交易服务协议》")
                .setForegroundColor(getContext().getResources().getColor(R.color.c5973FE))
                .create());

        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.startWebActivity(mContextl, CommonUtils.getUrl("/app/base/protocol?id=175&ajax=0"));
            }
        });

    }

    /**
     * Records whether the caller is the home screen, then queries the status only when AppConfig
     * reports a login; when logged out nothing is requested or shown.
     */
    public void showOnLine(boolean ishome) {
        this.ishome = ishome;
        if (AppConfig.get().isLogin()) {
            isTradeOnline();
        }
    }

    /**
     * 设置是否可以在线交易
     */
    private void setTradeOnline(int type) {
        String url = CommonUtils.getUrl("/app/supplier/supplier/set-trade-online");
        HttpParams params = new HttpParams();
        params.put("type", type);
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        // For type 1, ON_LINE_OPEN becomes true and the server's msg is toasted only on code 0;
        // any other type sets it false without checking the code. The event is posted in both
        // cases, and the finally block dismisses even if parsing throws.
        request.setCallback(new JSONCallBack() {

            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    if (type == 1) {
                        int code = response.body().getIntValue("code");
                        if (code == 0) {
                            ON_LINE_OPEN = true;
                            String msg = response.body().getString("msg");
                            ToastUtils.showShort(msg);
                        }
                    } else {
                        ON_LINE_OPEN = false;
                    }
                    EventBus.getDefault().post(new Object(), "tag_on_line");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed request only toasts; onFinish still closes the dialog.
                ToastUtils.showShort("请求失败");
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        });
        request.exeAsyncPost();
    }

    /**
     * 获取是否可以在线交易
     */
    private void isTradeOnline() {
        String url = CommonUtils.getUrl("/app/supplier/supplier/is-trade-online");
        HttpParams params = new HttpParams();
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onSuccess(Response<JSONObject> response) {

                // Maps data.trade_online: 1 marks open and keeps the dialog hidden, 0 marks closed
                // and shows it, 2 marks closed and shows it only when not called for the home
                // screen. For example, showOnLine(true) with status 2 shows nothing, while
                // showOnLine(false) shows the dialog. Other values leave the flag unchanged but
                // still post the event; a non-zero code posts nothing.
                try {
                    int code = response.body().getIntValue("code");
                    if (code == 0) {
                        if (response.body().getJSONObject("data").getIntValue("trade_online") == 1) {
                            ON_LINE_OPEN = true;
                        } else if (response.body().getJSONObject("data").getIntValue("trade_online") == 0) {
                            ON_LINE_OPEN = false;
                            show();
                        } else if (response.body().getJSONObject("data").getIntValue("trade_online") == 2) {
                            ON_LINE_OPEN = false;
                            if (!ishome)
                                show();
                        }
                        EventBus.getDefault().post(new Object(), "tag_on_line");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<JSONObject> response) {
                ToastUtils.showShort("请求失败");
            }

            // Does nothing, so a dialog shown in onSuccess stays open after the request ends.
            @Override
            public void onFinish() {
            }
        });
        request.exeAsyncGet();
    }

}
