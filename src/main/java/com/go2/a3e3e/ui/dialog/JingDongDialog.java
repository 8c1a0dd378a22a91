/*
 * Shows a bottom sheet with two configurable tip texts, a close button and a confirm button that
 * opens a web authorization page. onCreateView inflates the layout, keeps the two text views and
 * wires both buttons. setUiBeforShow then fills those text views from TextConfig, so it relies on
 * onCreateView having run first.
 */
package com.go2.a3e3e.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.b2.WebShopAuthActivity;
import com.nordelia.e3e3.entity.TextInfo;
import com.nordelia.e3e3.util.TextConfig;

public class JingDongDialog extends BottomBaseDialog<JingDongDialog> {

    /**
     * Set in onCreateView and written only in setText, so it is null until the view has been
     * created.
     */
    private TextView tv_JD_show1;
    private TextView tv_JD_show2;


    public JingDongDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_jingdong_tip, null);
        View iv_close = view.findViewById(R.id.iv_close);
        View tvConfirm = view.findViewById(R.id.tvConfirm);
        tv_JD_show1 = view.findViewById(R.id.tv_JD_show1);
        tv_JD_show2 = view.findViewById(R.id.tv_JD_show2);
        iv_close.setOnClickListener(v -> dismiss());

        tvConfirm.setOnClickListener(v -> {
            dismiss();
            // Confirm dismisses first, then appends the current user's encrypted id to the page
            // URL, which needs a user from UserManager because getEncryptUserId is called on it
            // directly.
            UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
            String url = CommonUtils.getUrl("/app/seller/publish/jd?user_id=") + userInfo.getEncryptUserId();
            Intent intent = new Intent(v.getContext(), WebShopAuthActivity.class);
            intent.putExtra("key_url", url);
            // NEW_TASK lets startActivity run from the view's context even when that context is
            // not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        });

        return view;
    }

    @Override
    public void setUiBeforShow() {
        setText();
    }

    private void setText() {
        TextInfo textInfo = TextConfig.getInstance(mContext).getTextInfo();
        // Each text is replaced only when its configured value is non-null and non-empty;
        // otherwise the layout's text stays, and a null TextInfo leaves both untouched.
        if (textInfo != null) {
            if (textInfo.getJD_show1() != null && !textInfo.getJD_show1().isEmpty())
                tv_JD_show1.setText(textInfo.getJD_show1());
            if (textInfo.getJD_show2() != null && !textInfo.getJD_show2().isEmpty())
                tv_JD_show2.setText(textInfo.getJD_show2());

        }
    }
}
