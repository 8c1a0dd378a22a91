// Stand-in for FlycoDialog's com.flyco.dialog.listener.OnOperItemClickL: an item of a list dialog was
// clicked; parent is the dialog's ListView, whose getItemAtPosition gives the item's text.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
