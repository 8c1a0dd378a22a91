/*
 * Builds styled text one segment at a time. append stores the pending text, and the set* calls
 * after it record the styles for that text. The next append, appendLine or create writes the text
 * and its styles into one SpannableStringBuilder. For example, append("¥").setFontSize(12,
 * true).append("99").setStrikethrough().create() gives "¥99", with "¥" at 12dp and "99" struck
 * through.
 */
package com.go2.a3e3e.tools;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

/**
 * 富文本拼接：append 一段文字后，紧跟的 set* 样式作用于这一段，create 得到结果
 */
public class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private CharSequence mText = "";
    private int foregroundColor;
    private boolean hasForegroundColor;
    /**
     * -1 means no size span is added to the segment.
     */
    private int fontSize = -1;
    private boolean fontIsDp;
    private boolean isStrikethrough;

    public SpanUtils append(CharSequence text) {
        apply();
        mText = text;
        return this;
    }

    /**
     * 换行
     */
    public SpanUtils appendLine() {
        apply();
        mText = "\n";
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        foregroundColor = color;
        hasForegroundColor = true;
        return this;
    }

    /**
     * @param size 字号
     * @param isSp true 时按 dp 换算，false 时为像素
     */
    public SpanUtils setFontSize(int size, boolean isSp) {
        fontSize = size;
        fontIsDp = isSp;
        return this;
    }

    public SpanUtils setStrikethrough() {
        isStrikethrough = true;
        return this;
    }

    /**
     * Returns the same builder on every call, so appends made after create keep adding to that
     * builder.
     */
    public SpannableStringBuilder create() {
        apply();
        return mBuilder;
    }

    /**
     * 把当前这一段连同它的样式写入结果，并清空样式
     */
    private void apply() {
        // Empty pending text writes nothing and also leaves the pending styles in place. This
        // happens at the start or after append(""), and the styles then land on the next segment.
        if (mText == null || mText.length() == 0) {
            return;
        }
        // The span range covers only the text just added: with "¥" (length 1) already in the
        // builder, appending "99" gives start 1 and end 3.
        int start = mBuilder.length();
        mBuilder.append(mText);
        int end = mBuilder.length();
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (hasForegroundColor) {
            mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
        }
        if (fontSize != -1) {
            mBuilder.setSpan(new AbsoluteSizeSpan(fontSize, fontIsDp), start, end, flag);
        }
        if (isStrikethrough) {
            mBuilder.setSpan(new StrikethroughSpan(), start, end, flag);
        }
        mText = "";
        hasForegroundColor = false;
        // fontIsDp is not reset, but it is only read when fontSize is not -1.
        fontSize = -1;
        isStrikethrough = false;
    }
}
