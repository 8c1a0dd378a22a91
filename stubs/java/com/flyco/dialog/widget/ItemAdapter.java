// Part of the FlycoDialog stand-in: the item list of ActionSheetDialog and NormalListDialog, one
// TextView row per item; getItem gives the item's text, and a click goes to the OnOperItemClickL.
package com.flyco.dialog.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

class ItemAdapter extends ArrayAdapter<String> {
    int textColor = 0xFF303030;
    float textSizeSp = 17;
    int gravity = Gravity.CENTER;
    OnOperItemClickL onOperItemClickL;

    ItemAdapter(Context context, String[] items) {
        super(context, 0, items);
    }

    ListView newListView() {
        ListView lv = new ListView(getContext());
        lv.setAdapter(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        return lv;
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
