// Part of the FlycoDialog stand-in: the rows of ActionSheetDialog and NormalListDialog, one
// centred TextView per item; getItem gives the item's text.
package com.flyco.dialog.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class ItemAdapter extends ArrayAdapter<String> {
    int textColor = 0xFF303030;
    float textSizeSp = 17;
    int gravity = Gravity.CENTER;

    ItemAdapter(Context context, String[] items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        float density = getContext().getResources().getDisplayMetrics().density;
        tv.setLayoutParams(new AbsListView.LayoutParams(-1, (int) (48 * density)));
        tv.setPadding((int) (18 * density), 0, (int) (18 * density), 0);
        tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
        tv.setTextColor(textColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tv.setText(getItem(position));
        return tv;
    }
}
