/*
 * Collects filter input made of a keyword, a partial date built from year, month and day pickers,
 * and a state chosen from a flow layout. When confirm is pressed, it posts these on the default
 * EventBus as an EventObject tagged "tag_down_product_filter". All three pickers store the last
 * picked date in mCalendar and write into the tvYear, tvMonth and tvDay texts, which are the only
 * date source read at confirm time. The month picker needs a year first, and the day picker needs
 * a year and a month, so picks go from coarse to fine. Reset clears the texts and the state but
 * leaves mCalendar as it was.
 */
package com.go2.a3e3e.ui.fragment.b2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.go2.a3e3e.ui.widgets.autoflowlayout.AutoFlowLayout;
import com.go2.a3e3e.ui.widgets.autoflowlayout.FlowAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * B2 -- 下载产品 -- 筛选
 */

public class DownloadProductFilterFragment extends BaseFragment {

    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.tvYear)
    RoundTextView tvYear;
    @BindView(R.id.tvMonth)
    RoundTextView tvMonth;
    @BindView(R.id.tvDay)
    RoundTextView tvDay;
    @BindView(R.id.mStateFlowLayout)
    AutoFlowLayout mStateFlowLayout;

    /**
     * Last date picked in any picker; the month and day pickers open on it. It starts at the
     * current time.
     */
    Calendar mCalendar = Calendar.getInstance();
    /**
     * Value of the tapped state tab; null before any tap and after reset, and posted unchanged.
     */
    String state;

    /**
     * The year picker is built once and reused, while the month and day pickers are rebuilt on
     * each click so they open on the latest mCalendar.
     */
    TimePickerView mYearPickerView;
    TimePickerView mMonthPickerView;
    TimePickerView mDayPickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download_product_filter;
    }

    @Override
    protected void initView() {
        List<TabEntity> list = TabFactory.genDownProductFilter();
        mStateFlowLayout.setAdapter(new FlowAdapter(list) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(getAppContext()).inflate(R.layout.item_down_product_state_filter, null);
                ButterKnife.<TextView>findById(view, R.id.tvName).setText(list.get(position).getTabTitle());
                return view;
            }
        });
        mStateFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Each tap overwrites state; only reset clears it.
                state = list.get(position).getValue();
            }
        });
    }

    @OnClick(R.id.tvYear)
    public void btnYear() {
        if (mYearPickerView == null) {
            Calendar startCalendar = Calendar.getInstance();
            // The range runs from 1 January 2000 (Calendar months start at 0) to now, and the
            // wheel starts at now.
            startCalendar.set(2000, 0, 1);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(new Date());

            OnTimeSelectListener onTimeSelectListener = (date, v) -> {
                mCalendar.clear();
                mCalendar.setTime(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Only the year text changes; any month and day texts already set stay as they
                // were.
                tvYear.setText(calendar.get(Calendar.YEAR) + "");
            };

            mYearPickerView = new TimePickerBuilder(getAppContext(), onTimeSelectListener)
                    .setType(new boolean[]{true, false, false, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(getResources().getColor(R.color.divider_color))
                    .setContentTextSize(21)
                    .setDate(endCalendar)
                    .setRangDate(startCalendar, endCalendar)
                    .setDecorView(null)
                    .build();
            mYearPickerView.show();
        } else if (!mYearPickerView.isShowing()) {
            mYearPickerView.show();
        }
    }

    @OnClick(R.id.tvMonth)
    public void btnMonth() {
        // Only the year text is checked; the wheel's starting position comes from mCalendar.
        String param = tvYear.getText().toString().trim();
        if (TextUtils.isEmpty(param)) {
            App.toast("请选择年份");
            return;
        }

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2000, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date());

        OnTimeSelectListener onTimeSelectListener = (date, v) -> {
            mCalendar.clear();
            mCalendar.setTime(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            tvYear.setText(calendar.get(Calendar.YEAR) + "");
            tvMonth.setText((calendar.get(Calendar.MONTH) + 1) + "");
            // A day the picked month doesn't have is cleared; a valid day stays.
            String day = tvDay.getText().toString().trim();
            // For example, day 31 with April picked exceeds April's 30 days, so the day text is
            // cleared.
            if (!TextUtils.isEmpty(day) && Integer.parseInt(day) > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                tvDay.setText("");
            }
        };

        // A new picker is built on every click so setDate(mCalendar) reflects the latest pick; the
        // previous one is simply replaced.
        mMonthPickerView = new TimePickerBuilder(getAppContext(), onTimeSelectListener)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.divider_color))
                .setContentTextSize(21)
                .setDate(mCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setDecorView(null)
                .build();
        mMonthPickerView.show();
    }

    @OnClick(R.id.tvDay)
    public void btnDay() {
        String year = tvYear.getText().toString().trim();
        if (TextUtils.isEmpty(year)) {
            App.toast("请选择年份");
            return;
        }
        String month = tvMonth.getText().toString().trim();
        if (TextUtils.isEmpty(month)) {
            App.toast("请选择月份");
            return;
        }

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2000, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date());

        OnTimeSelectListener onTimeSelectListener = (date, v) -> {
            mCalendar.clear();
            mCalendar.setTime(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            tvYear.setText(calendar.get(Calendar.YEAR) + "");
            tvMonth.setText((calendar.get(Calendar.MONTH) + 1) + "");
            // Picking a day writes all three texts, so it can also change the year and month.
            tvDay.setText(calendar.get(Calendar.DATE) + "");
        };

        mDayPickerView = new TimePickerBuilder(getAppContext(), onTimeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.divider_color))
                .setContentTextSize(21)
                .setDate(mCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setDecorView(null)
                .build();
        mDayPickerView.show();
    }


    @OnClick(R.id.tvReset)
    public void btnReset() {
        KeyboardUtils.hideSoftInput(etInput);

        etInput.setText("");
        tvYear.setText("");
        tvMonth.setText("");
        tvDay.setText("");

        state = null;
        // getSelectedView may be null when no tab was tapped.
        if (mStateFlowLayout.getSelectedView() != null) {
            mStateFlowLayout.getSelectedView().setSelected(false);
        }
    }

    @OnClick(R.id.tvConfirm)
    public void btnConfirm() {
        KeyboardUtils.hideSoftInput(etInput);

        EventObject eventObject = new EventObject("tag_down_product_filter");
        String keyword = etInput.getText().toString();
        // A keyword of only spaces is sent as null; otherwise the untrimmed text is sent.
        if (TextUtils.isEmpty(keyword.trim())) {
            eventObject.getMap().put("keyword", null);
        } else {
            eventObject.getMap().put("keyword", keyword);
        }

        String year = tvYear.getText().toString().trim();
        String month = tvMonth.getText().toString().trim();
        String day = tvDay.getText().toString().trim();
        // Builds year, year-month or year-month-day with no zero padding; month 3 and day 9 append
        // "-3-9" to the year.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(year)) {
            buffer.append(year);
        }

        if (!TextUtils.isEmpty(month)) {
            buffer.append("-");
            buffer.append(month);
        }

        if (!TextUtils.isEmpty(day)) {
            buffer.append("-");
            buffer.append(day);
        }

        // With no date parts picked, the date is sent as null rather than an empty string.
        if (buffer.length() == 0) {
            eventObject.getMap().put("date", null);
        } else {
            eventObject.getMap().put("date", buffer.toString());
        }
        eventObject.getMap().put("state", state);
        // Subscribers match on the tag; the map keys are keyword, date and state, and each value
        // may be null.
        EventBus.getDefault().post(eventObject);
    }
}
