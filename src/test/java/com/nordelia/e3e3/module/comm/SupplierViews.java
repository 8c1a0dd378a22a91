package com.nordelia.e3e3.module.comm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试用：列表里每行某个 id 的文字，按显示顺序
 */
final class SupplierViews {
    private SupplierViews() {
    }

    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    static String first(View root, int id) {
        List<String> all = texts(root, id);
        return all.isEmpty() ? "" : all.get(0);
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }
}
