/*
 * A dialog without a title, built from the dialog_common layout, with setters for the message
 * text, the two button labels and the two button click handlers.
 */
package com.nordelia.e3e3.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nordelia.e3e3.R;

/**
 * 通用提示框：一段内容，左右两个按钮
 */
public class DialogCommon extends Dialog {
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;

    public DialogCommon(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        // These lookups find the views only because setContentView has already inflated the
        // layout.
        tvContent = findViewById(R.id.tvContent);
        tvLeft = findViewById(R.id.tvLeft);
        tvRight = findViewById(R.id.tvRight);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setLeftBtnText(String text) {
        tvLeft.setText(text);
    }

    public void setRightBtnText(String text) {
        tvRight.setText(text);
    }

    /**
     * The listener is set as given, so the dialog stays open unless the listener dismisses it.
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
