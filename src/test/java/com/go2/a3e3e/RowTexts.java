package com.go2.a3e3e;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试用：列表里每行某个 id 的文字（按显示顺序），在选项对话框里点一项
 */
public final class RowTexts {
    private RowTexts() {
    }

    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    public static String first(View root, int id) {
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

    /** 点对话框列表里显示这段文字的一行（flyco ActionSheetDialog 的选项） */
    public static void pick(Dialog dialog, String text) {
        View row = TestHelper.findText(dialog.getWindow().getDecorView(), text);
        if (row == null) {
            throw new AssertionError("no item \"" + text + "\"");
        }
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
