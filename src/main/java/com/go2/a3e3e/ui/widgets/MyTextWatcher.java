/*
 * Keeps an EditText within a character limit and shows "typed/max" in a separate TextView. The
 * constructor shows the starting count but does not register itself, so it only acts once added as
 * a watcher on the field. afterTextChanged trims any overflow, moves the cursor to the end, shows
 * a toast and then refreshes the count.
 */
package com.go2.a3e3e.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 输入框字数统计：计数显示为“已输入/最多”，超出部分截掉并提示
 */
public class MyTextWatcher implements TextWatcher {
    private final EditText mEditText;
    private final TextView mCountView;
    private final int mMaxLength;
    private final Context mContext;

    public MyTextWatcher(EditText editText, TextView countView, int maxLength, Context context) {
        mEditText = editText;
        mCountView = countView;
        mMaxLength = maxLength;
        mContext = context;
        showCount(editText.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > mMaxLength) {
            // With max 10, pasting up to 13 characters removes the last three and the counter
            // reads 10/10. This edit triggers afterTextChanged again, which then finds no overflow
            // and only refreshes the count.
            s.delete(mMaxLength, s.length());
            // The cursor is moved to the end of the trimmed text.
            mEditText.setSelection(s.length());
            Toast.makeText(mContext, "最多输入" + mMaxLength + "个字", Toast.LENGTH_SHORT).show();
        }
        showCount(s.length());
    }

    private void showCount(int length) {
        mCountView.setText(length + "/" + mMaxLength);
    }
}
