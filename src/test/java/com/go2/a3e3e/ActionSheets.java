/*
 * Test helper that picks an action-sheet item by its text. It finds the view showing the text
 * inside the dialog, climbs to the row that is a direct child of the ListView, and clicks that row
 * at its list position. It then runs the main looper so the click's handlers finish before
 * returning.
 */
package com.go2.a3e3e;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

/**
 * 测试用：在 flyco ActionSheetDialog 的选项列表里点显示这段文字的一行
 */
public final class ActionSheets {

    private ActionSheets() {
    }

    public static void pick(Dialog dialog, String text) {
        View row = TestHelper.findText(dialog.getWindow().getDecorView(), text);
        if (row == null) {
            throw new AssertionError("no item \"" + text + "\"");
        }
        // performItemClick needs the row itself, not the inner text view, along with that row's
        // position and id.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Runs posted work so that the dialog dismissing and the item callback have both happened
        // when pick returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
