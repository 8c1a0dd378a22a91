// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: a date picker laid
// over the activity (added to its decor view) with one NumberPicker wheel for each field the builder's
// type turns on, kept inside the range date. 确定 hands the chosen date to the OnTimeSelectListener
// and closes; 取消 or a tap outside the panel closes.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final ViewGroup mDecorView;
    private final FrameLayout mRootView;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mSelected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        Context context = options.context;
        if (options.decorView != null) {
            mDecorView = options.decorView;
        } else {
            mDecorView = (ViewGroup) findActivity(context).getWindow().getDecorView();
        }
        if (options.date != null) {
            mSelected.setTimeInMillis(options.date.getTimeInMillis());
        }
        clamp();
        mRootView = buildViews(context);
        refreshWheels();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("TimePickerView needs an Activity context or a decor view");
    }

    private FrameLayout buildViews(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barButton(context, "取消", density);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = barButton(context, "确定", density);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOptions.timeSelectListener != null) {
                    // Hands over null as the view: this stub's show() takes none, while the
                    // library's show(View) passes that view on to onTimeSelect.
                    mOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), null);
                }
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(-2, (int) (44 * density)));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(-2, (int) (44 * density)));
        panel.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        View line = new View(context);
        line.setBackgroundColor(mOptions.dividerColor);
        panel.addView(line, new LinearLayout.LayoutParams(-1, 1));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (mOptions.type == null || i >= mOptions.type.length || !mOptions.type[i]) {
                continue;
            }
            // A platform NumberPicker stands in for the library's own wheel view, so its look,
            // text sizing and scrolling differ from the library's.
            final NumberPicker wheel = new NumberPicker(context);
            wheel.setTextSize(mOptions.textSizeContent * context.getResources().getDisplayMetrics().scaledDensity);
            wheel.setWrapSelectorWheel(false);
            final int field = FIELDS[i];
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (field == Calendar.DAY_OF_MONTH) {
                        mSelected.set(field, newVal);
                    } else {
                        // 换年或换月时日期不超过该月最后一天
                        int day = mSelected.get(Calendar.DAY_OF_MONTH);
                        mSelected.set(Calendar.DAY_OF_MONTH, 1);
                        mSelected.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                        mSelected.set(Calendar.DAY_OF_MONTH,
                                Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    clamp();
                    refreshWheels();
                }
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
            // isCenterLabel is ignored: the label is a separate text beside the wheel, where the
            // library draws it inside the wheel, on the centre row only or on every row as that
            // flag says.
            String label = mOptions.labels != null && i < mOptions.labels.length ? mOptions.labels[i] : null;
            if (label != null && !label.isEmpty()) {
                TextView tv = new TextView(context);
                tv.setText(label);
                tv.setTextColor(0xFF2A2A2A);
                wheels.addView(tv, new LinearLayout.LayoutParams(-2, -2));
            }
        }
        panel.addView(wheels, new LinearLayout.LayoutParams(-1, -2));

        root.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        return root;
    }

    private TextView barButton(Context context, String text, float density) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF057DFF);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        return tv;
    }

    /** Keeps the chosen date within the range date, when one is set. */
    private void clamp() {
        if (mOptions.startDate != null && mSelected.before(mOptions.startDate)) {
            mSelected.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && mSelected.after(mOptions.endDate)) {
            mSelected.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
    }

    /** Sets each wheel's bounds (from the range date) and its value (from the chosen date). */
    private void refreshWheels() {
        Calendar start = mOptions.startDate;
        Calendar end = mOptions.endDate;
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            int min;
            int max;
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    min = start != null ? start.get(Calendar.YEAR) : 1900;
                    max = end != null ? end.get(Calendar.YEAR) : 2100;
                    break;
                case Calendar.MONTH:
                    min = start != null && year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
                    max = end != null && year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
                    break;
                case Calendar.DAY_OF_MONTH:
                    min = start != null && year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH)
                            ? start.get(Calendar.DAY_OF_MONTH) : 1;
                    max = end != null && year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH)
                            ? end.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case Calendar.HOUR_OF_DAY:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            wheel.setMinValue(Math.min(min, max));
            wheel.setMaxValue(max);
            int value = FIELDS[i] == Calendar.MONTH ? month + 1 : mSelected.get(FIELDS[i]);
            wheel.setValue(value);
        }
    }

    public void show() {
        if (!isShowing()) {
            // Added at once with no animation, unlike the library, which slides the panel in.
            mDecorView.addView(mRootView, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    /**
     * Private here, while the library's dismiss() is public and animates the panel out first.
     */
    private void dismiss() {
        if (isShowing()) {
            mDecorView.removeView(mRootView);
        }
    }
}
