/*
 * A one-line text view that shows download, publish and distribution counts, ending with an
 * ellipsis when the text is too wide.
 */
package com.go2.a3e3e.ui.widgets.app;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 商品数量
 */
public class ProductNumbTextView extends AppCompatTextView {
    public ProductNumbTextView(Context context) {
        this(context, null);
    }

    public ProductNumbTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductNumbTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * @param numb1
     * @param numb2
     * @param isHidden 分销数量是否隐藏
     */
    public void setNumber(int numb1, int numb2, int numb3, String isHidden){
        // Only the exact string "1" hides the third count; null or any other value shows it. For
        // example, (3, 5, 2, "0") reads 3下载 5发布 2分销.
        if("1".equals(isHidden)) {
            setText(String.format("%s下载 %s发布 分销数已隐藏", numb1, numb2));
        }else{
            setText(String.format("%s下载 %s发布 %s分销", numb1, numb2, numb3));
        }
    }
}
