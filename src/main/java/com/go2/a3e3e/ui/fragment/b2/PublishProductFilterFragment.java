/*
 * Builds a filter panel for published products. A header holds date presets, a custom start/end
 * pair, a keyword box and a status grid, and below it come store buttons grouped by platform type.
 * initView wires the header and adapter and groups the store list from the arguments, and
 * storeInfoChange regroups it on a store-change event. Taps update plain fields and checkList,
 * which the adapter reads to redraw selection. btnConfirm validates the date pair and posts the
 * collected criteria on EventBus; btnReset clears them all.
 */
package com.go2.a3e3e.ui.fragment.b2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.StoreInfo;
import com.go2.a3e3e.entity.StoreType;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.nordelia.commonres.view.SquareGridLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishProductFilterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument key under which the caller supplies the parcelable StoreInfo list read in initView.
     */
    public static final String KEY_STORE_LIST = "key_store_list";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    LayoutInflater mInflater;

    /**
     * Chosen start and end times in milliseconds; 0 means not chosen, which the pickers and
     * btnConfirm both rely on.
     */
    long mStartDate, mEndDate;
    TextView tvStartTime, tvEndTime;
    EditText etInputKeyword;
    SquareGridLayout dateGridLayout, stateGridLayout;
    TimePickerView mStartPickerView, mEndPickerView;//放到对象上防止多次创建

    ArrayList<StoreInfo> mStoreInfoList;

    /**
     * null means the criterion is absent; date holds a preset's tag and is kept exclusive of
     * startTime/endTime.
     */
    String date, startTime, endTime, status, platform;//筛选条件参数

    /**
     * Selected stores grouped by type, one StoreType per type touched; a group can be left with an
     * empty list after deselection, and btnConfirm skips it.
     */
    List<StoreType> checkList = new ArrayList<>();
    /**
     * Each row is one StoreType: a title with platform icon and a grid of store buttons whose
     * selection mirrors checkList.
     */
    BaseQuickAdapter<StoreType, BaseViewHolder> mAdapter = new BaseQuickAdapter<StoreType, BaseViewHolder>(R.layout.layout_store_type) {
        @Override
        protected void convert(BaseViewHolder helper, StoreType item) {
            TextView tvTitle = helper.getView(R.id.tvTitle);//店铺类型logo
            if ("taobao".equals(item.getType())) {
                tvTitle.setText("淘宝店铺");
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fb_taobao, 0, 0, 0);
            } else if ("weixin".equals(item.getType())) {
                tvTitle.setText("微信分享");
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fb_wexin, 0, 0, 0);
            } else if ("vdian".equals(item.getType())) {
                tvTitle.setText("微店店铺");
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fb_wd, 0, 0, 0);
            } else if ("jd".equals(item.getType())) {
                tvTitle.setText("京东店铺");
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fb_jd, 0, 0, 0);
            } else if ("ali".equals(item.getType())) {
                tvTitle.setText("阿里店铺");
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fb_ali, 0, 0, 0);
            }
            //店铺网格列表
            SquareGridLayout gridLayout = helper.getView(R.id.gridLayout);
            // Grids are reused between rows, so every child is hidden first and only as many as
            // this row needs are shown again; a row of 3 stores in a grid holding 5 children
            // leaves the last 2 hidden.
            for (int i = 0; i < gridLayout.getChildCount(); i++) {
                View view = gridLayout.getChildAt(i);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
            for (int i = 0; i < item.getList().size(); i++) {
                StoreInfo info = item.getList().get(i);
                TextView tvItem = (TextView) gridLayout.getChildAt(i);
                // A missing child is inflated and gets its listener once; the listener reads the
                // StoreInfo from the tag, so it follows whichever store the view is later rebound
                // to.
                if (tvItem == null) {
                    tvItem = (TextView) LayoutInflater.from(getAppContext()).inflate(R.layout.item_publish_product_date, null);
                    tvItem.setOnClickListener((v) -> {
                        StoreInfo storeInfo = (StoreInfo) v.getTag();
                        StoreType currentStoreType;
                        // Groups are found by searching for a fresh StoreType of the same type, so
                        // matching depends on StoreType's equality; a missing group is created on
                        // first tap.
                        int index = checkList.indexOf(new StoreType(storeInfo.getType()));
                        if(index >= 0){
                            currentStoreType = checkList.get(index);
                        }else{
                            currentStoreType = new StoreType(storeInfo.getType());
                            checkList.add(currentStoreType);
                        }
                        // The view's selected flag is the toggle state: selecting adds the store
                        // once, deselecting removes it but leaves its group in checkList.
                        if (v.isSelected()) {
                            v.setSelected(false);
                            currentStoreType.getList().remove(storeInfo);
                        } else {
                            v.setSelected(true);
                            if(!currentStoreType.getList().contains(storeInfo)){
                                currentStoreType.getList().add(storeInfo);
                            }
                        }
                    });
                    gridLayout.addView(tvItem);
                } else {
                    tvItem.setVisibility(View.VISIBLE);
                }
                tvItem.setText(info.getShop_name());
                tvItem.setTag(info);
                // Selection is recomputed from checkList on every bind, because a reused view may
                // still carry another row's state.
                int index = checkList.indexOf(new StoreType(info.getType()));
                if(index >= 0){
                    if(checkList.get(index).getList().contains(info)){
                        tvItem.setSelected(true);
                    }else{
                        tvItem.setSelected(false);
                    }
                }else{
                    tvItem.setSelected(false);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_product_filter;
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(getAppContext());
        // Inflated without a parent and attached to the adapter before the adapter is bound to the
        // list.
        View header = mInflater.inflate(R.layout.header_publish_product_filter, null);
        tvStartTime = ButterKnife.findById(header, R.id.tvStartTime);
        tvEndTime = ButterKnife.findById(header, R.id.tvEndTime);
        etInputKeyword = ButterKnife.findById(header, R.id.etInputKeyword);
        dateGridLayout = ButterKnife.findById(header, R.id.dateGridLayout);
        stateGridLayout = ButterKnife.findById(header, R.id.stateGridLayout);
        for (int i = 0; i < dateGridLayout.getChildCount(); i++) {
            // Tapping a preset clears any custom start/end range, then toggles itself; the loop
            // below deselects every other preset so at most one stays selected.
            dateGridLayout.getChildAt(i).setOnClickListener((v) -> {
                tvStartTime.setText("起始时间");
                tvEndTime.setText("结束时间");
                startTime = null;
                endTime = null;
                mStartDate = 0;
                mEndDate = 0;
                if (v.isSelected()) {
                    v.setSelected(false);
                    date = null;
                } else {
                    v.setSelected(true);
                    date = (String) v.getTag();
                }
                for (int j = 0; j < dateGridLayout.getChildCount(); j++) {
                    View childAt = dateGridLayout.getChildAt(j);
                    if (childAt != v) {
                        childAt.setSelected(false);
                    }
                }
            });
        }
        for (int i = 0; i < stateGridLayout.getChildCount(); i++) {
            // Status buttons are single-choice too: tapping the selected one clears status,
            // tapping another takes its tag, or null if it has none.
            stateGridLayout.getChildAt(i).setOnClickListener((v) -> {
                if (v.isSelected()) {
                    v.setSelected(false);
                    status = null;
                } else {
                    v.setSelected(true);
                    status = v.getTag() != null ? (String) v.getTag() : null;
                }
                for (int j = 0; j < stateGridLayout.getChildCount(); j++) {
                    View childAt = stateGridLayout.getChildAt(j);
                    if (childAt != v) {
                        childAt.setSelected(false);
                    }
                }
            });
        }
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        mAdapter.addHeaderView(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mAdapter.bindToRecyclerView(mRecyclerView);
        // initStoreView returns early when this list is null or empty.
        mStoreInfoList = getArguments().getParcelableArrayList(KEY_STORE_LIST);
        initStoreView();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // A touch that reaches the window's decor view hides the keyboard; returning false leaves
        // the touch unconsumed.
        getActivity().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideSoftInput(etInputKeyword);
                return false;
            }
        });
    }

    /**
     * Groups mStoreInfoList by type in first-seen order and replaces the adapter data; types
     * taobao, jd, taobao give two rows, taobao with two stores then jd with one. checkList is not
     * touched, so earlier selections survive a regroup.
     */
    private void initStoreView() {
        if (mStoreInfoList == null || mStoreInfoList.isEmpty()) {
            return;
        }
        //店铺分组
        List<StoreType> storeTypeList = new ArrayList<>();
        for (StoreInfo info : mStoreInfoList) {
            int index = storeTypeList.indexOf(new StoreType(info.getType()));
            if (index >= 0) {
                storeTypeList.get(index).getList().add(info);
            } else {
                StoreType st = new StoreType(info.getType());
                st.getList().add(info);
                storeTypeList.add(st);
            }
        }
        mAdapter.replaceData(storeTypeList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeInfoChange(EventObject obj) {
        // Only the store-change action is handled; the event itself becomes the new store list
        // before regrouping.
        if ("tag_store_change".equals(obj.getAction())) {
            mStoreInfoList = obj;
            initStoreView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStartTime:
                tvStartTime();
                break;
            case R.id.tvEndTime:
                tvEndTime();
                break;
        }
    }

    /**
     * 起始时间
     */
    public void tvStartTime() {
        // Picking a custom start cancels any preset, keeping the two kinds of date filter
        // exclusive.
        for (int i = 0; i < dateGridLayout.getChildCount(); i++) {
            dateGridLayout.getChildAt(i).setSelected(false);
        }
        date = null;
        // Built once; its range runs from the fixed startDate to the current time at first
        // creation, and that upper bound is not refreshed on later opens.
        if (mStartPickerView == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(new Date());
            //时间选择器
            OnTimeSelectListener timeSelectListener = (date, v) -> {
                // The lambda's date parameter shadows the date field. A start later than a chosen
                // end is refused with a toast and nothing changes; with the end on the 10th,
                // picking the 12th keeps the old start.
                if (mEndDate != 0) {
                    if (date.getTime() > mEndDate) {
                        App.toast("开始时间不能大于结束时间");
                        return;
                    }
                }
                mStartDate = date.getTime();
                // Only the day is kept as yyyy-MM-dd text for the filter, while mStartDate keeps
                // the millisecond value used in comparisons.
                startTime = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                tvStartTime.setText(startTime);
            };
            mStartPickerView = new TimePickerBuilder(getAppContext(), timeSelectListener)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(getResources().getColor(R.color.divider_color))
                    .setContentTextSize(21)
                    .setDate(endDate)
                    .setRangDate(startDate, endDate)
                    .setDecorView(null)
                    .build();
            mStartPickerView.show();
        } else {
            // A tap while the picker is already open does nothing.
            if (!mStartPickerView.isShowing()) {
                mStartPickerView.show();
            }
        }
    }

    /**
     * 结束时间
     */
    public void tvEndTime() {
        for (int i = 0; i < dateGridLayout.getChildCount(); i++) {
            dateGridLayout.getChildAt(i).setSelected(false);
        }
        date = null;
        if (mEndPickerView == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(new Date());
            //时间选择器
            OnTimeSelectListener timeSelectListener = (date, v) -> {
                // Mirror of the start check: an end earlier than the chosen start is refused.
                if (mStartDate != 0) {
                    if (date.getTime() < mStartDate) {
                        App.toast("结束时间不能小于开始时间");
                        return;
                    }
                }
                mEndDate = date.getTime();
                endTime = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                tvEndTime.setText(endTime);
            };
            mEndPickerView = new TimePickerBuilder(getAppContext(), timeSelectListener)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(getResources().getColor(R.color.divider_color))
                    .setContentTextSize(21)
                    .setDate(endDate)
                    .setRangDate(startDate, endDate)
                    .setDecorView(null)
                    .build();
            mEndPickerView.show();
        } else {
            if (!mEndPickerView.isShowing()) {
                mEndPickerView.show();
            }
        }
    }

    @OnClick(R.id.tvReset)
    public void btnReset() {
        KeyboardUtils.hideSoftInput(etInputKeyword);
        //清空筛选条件
        etInputKeyword.setText("");
        date = startTime = endTime = null;
        mStartDate = mEndDate = 0;
        status = null;
        tvStartTime.setText("起始时间");
        tvEndTime.setText("结束时间");
        platform = null;
        for (int i = 0; i < dateGridLayout.getChildCount(); i++) {
            dateGridLayout.getChildAt(i).setSelected(false);
        }
        for (int index = 0; index < stateGridLayout.getChildCount(); index++) {
            stateGridLayout.getChildAt(index).setSelected(false);
        }
        // Clearing checkList and redrawing makes convert mark every store button unselected.
        checkList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tvConfirm)
    public void btnConfirm() {
        KeyboardUtils.hideSoftInput(etInputKeyword);
        // A custom range must be complete: a range with only a start or only an end is refused
        // with a toast, while neither or both pass.
        if (mStartDate == 0 && mEndDate != 0) {
            App.toast("请选择开始时间");
            return;
        }
        if (mStartDate != 0 && mEndDate == 0) {
            App.toast("请选择结束时间");
            return;
        }
        // Criteria travel in the event map; a criterion not chosen is put as null rather than left
        // out.
        EventObject obj = new EventObject("tag_publish_product_filter");
        obj.getMap().put("date", date);
        obj.getMap().put("startTime", startTime);
        obj.getMap().put("endTime", endTime);
        obj.getMap().put("status", status);
        String inputData = etInputKeyword.getText().toString();
        // An empty keyword is sent as null, the same as no keyword.
        if (TextUtils.isEmpty(inputData)) {
            obj.getMap().put("keyword", null);//搜索框中输入关键字
        } else {
            obj.getMap().put("keyword", inputData);//搜索框中输入关键字
        }

        JSONObject jsonObject = new JSONObject();
        // Builds platform as a JSON object from type to an array of plat_form_user_id values,
        // skipping groups emptied by deselection; two taobao stores and no others give one key
        // taobao with a two-element array.
        for (StoreType st : checkList) {
            if (st.getList().isEmpty()) {
                continue;
            }
            JSONArray jsonArray = new JSONArray();
            for (StoreInfo info : st.getList()) {
                jsonArray.add(info.getPlat_form_user_id());
            }
            jsonObject.put(st.getType(), jsonArray);
        }
        // With no store selected the platform entry is null, not an empty object.
        if (jsonObject.isEmpty()) {
            obj.getMap().put("platform", null);//平台参数信息：平台标识 : 店铺ID（Array）
        } else {
            obj.getMap().put("platform", jsonObject.toJSONString());//平台参数信息：平台标识 : 店铺ID（Array）
        }
        EventBus.getDefault().post(obj);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
