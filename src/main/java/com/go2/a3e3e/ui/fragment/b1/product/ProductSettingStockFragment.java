/*
 * Shows one product's image, price, brand and article number, colors and sizes from a JSON string,
 * and lets the user set a stock count for each size of each color. Each color becomes a tab;
 * mListMap keeps, per tab index, a list of size rows whose values are the counts as strings, and
 * the adapter always shows the list of the current tab. initView must run before registerListener
 * and fillData, because it creates the header that holds the tab bar, the shared stepper and the
 * info views. Switching tabs saves copies of the shown rows under the previous tab index before
 * loading the new tab's rows.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.go2.a3e3e.ui.widgets.AddSubView;
import com.go2.a3e3e.ui.widgets.SwitchButton;
import com.go2.a3e3e.ui.widgets.decoration.divider.HorizontalDividerItemDecoration;
import com.nordelia.commonsdk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductSettingStockFragment extends BaseFragment {

    /**
     * Key for the product JSON, read from the fragment arguments or, when those are empty, from
     * the hosting activity's intent.
     */
    public static final String KEY_PRODUCT_INFO = "key_product_info";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    ImageView ivImage;
    TextView tvName;
    TextView tvColor;

    TextView tvSize;
    TextView tvPrice;
    AddSubView addSubView;
    SwitchButton switchButton;
    CommonTabLayout commonTab;
    /**
     * Index of the tab whose rows the adapter shows; starts at 0, matching the first list that
     * fillData loads.
     */
    int prePosition;
    /**
     * Tab index (the color's position in the JSON) mapped to that color's size rows; each row's
     * title is a size and its value is the count as a string.
     */
    Map<Integer, List<TabEntity>> mListMap = new HashMap<>();
    /**
     * One tab per color, in the order the colors appear in the JSON.
     */
    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Each row shows a size and a stepper; the stepper starts from the row's stored value.
     */
    BaseQuickAdapter<TabEntity, BaseViewHolder> mAdapter = new BaseQuickAdapter<TabEntity, BaseViewHolder>(R.layout.item_product_setting_stock) {
        @Override
        protected void convert(BaseViewHolder helper, final TabEntity item) {
            helper.setText(R.id.tv_color, item.getTabTitle());
            AddSubView addSubView = helper.getView(R.id.tvAddSub);
            addSubView.setCurrentNumber(Utils.parseInt(item.getValue()));
            addSubView.setNumberChangeListener(new AddSubView.NumberChangeListener() {
                @Override
                public void onChange(int currentNumber) {
                    // Writing back into the entity keeps the edit when the row is rebound after
                    // scrolling, and when the rows are copied on a tab switch.
                    item.setValue(String.valueOf(currentNumber));
                }
            });
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_setting_stock;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getAppContext());
        // Thin divider with side margins, also drawn after the last row.
        HorizontalDividerItemDecoration.Builder build1 = builder.showLastDivider().margin(R.dimen.dp_10).size(0.8f);
        build1.colorResId(R.color.divider_color);
        mRecyclerView.addItemDecoration(build1.build());
        mAdapter.bindToRecyclerView(mRecyclerView);

        // The header is inflated here and its views are kept in fields, because only the recycler
        // view is bound by annotation.
        View header = LayoutInflater.from(getAppContext()).inflate(R.layout.header_product_setting_stock, null);
        ivImage = header.findViewById(R.id.ivImage);
        tvName = header.findViewById(R.id.tvName);
        tvColor = header.findViewById(R.id.tvColor);
        tvSize = header.findViewById(R.id.tvSize);
        tvPrice = header.findViewById(R.id.tvPrice);
        addSubView = header.findViewById(R.id.addSubView);
        switchButton = header.findViewById(R.id.switchButton);
        commonTab = header.findViewById(R.id.commonTab);
        mAdapter.addHeaderView(header);
        // Keeps the header visible while there are no size rows.
        mAdapter.setHeaderAndEmpty(true);
    }


    @Override
    protected void registerListener() {
        // The header stepper sets every size of every color to the same count, e.g. 5 with two
        // colors and three sizes sets six rows to "5", then reloads the current tab's rows so the
        // screen shows the new value.
        addSubView.setNumberChangeListener(new AddSubView.NumberChangeListener() {
            @Override
            public void onChange(int value) {
                Set<Integer> keys = mListMap.keySet();
                for (int position : keys) {
                    List<TabEntity> tabEntities = mListMap.get(position);
                    for (TabEntity item : tabEntities) {
                        item.setValue(String.valueOf(value));
                    }
                }
                //刷新
                List<TabEntity> tabEntities = mListMap.get(commonTab.getCurrentTab());
                // The adapter is handed the map's own list for the current tab.
                mAdapter.setNewData(tabEntities);
            }
        });
        commonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Copies the shown rows into new entities and stores the copies under the tab
                // being left. E.g. leaving tab 0 for tab 2 saves the copies at key 0, sets
                // prePosition to 2 and shows the list stored at key 2.
                List<TabEntity> tabEntities = mAdapter.getData();
                List<TabEntity> cloneList = new ArrayList<>();

                for (TabEntity item : tabEntities) {
                    TabEntity cloneEntity = new TabEntity(item.getTabTitle(), item.getValue());
                    cloneList.add(cloneEntity);
                }
                mListMap.put(prePosition, cloneList);
                prePosition = position;
                mAdapter.setNewData(mListMap.get(position));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    @Override
    protected void fillData() {
        Bundle bundle = getArguments();
        String json;

        // Empty arguments fall back to the extra on the activity's intent.
        if (bundle.isEmpty()) {
            json = getActivity().getIntent().getStringExtra(KEY_PRODUCT_INFO);
        } else {
            json = bundle.getString(KEY_PRODUCT_INFO);
        }
        // Without JSON the header stays blank and no tabs or rows are built.
        if(TextUtils.isEmpty(json))
            return;
        JSONObject jsonObject = JSON.parseObject(json);
        GlideImageLoader.loadDrawable(getAppContext(), jsonObject.getString("index_image"), ivImage);
        tvPrice.setText(jsonObject.getString("price"));
        tvName.setText("货号：" + jsonObject.getString("brand")+"&"+jsonObject.getString("article_number"));
        String colorStr = jsonObject.getString("color");
        String[] colorSplit;
        String[] sizeSplit;
        List<String> colorList = new ArrayList<>();
        List<String> sizeList = new ArrayList<>();
        if (!TextUtils.isEmpty(colorStr)) {
            // Colors are separated by ";" and shown joined by spaces; the trailing space is cut
            // off afterwards, so "A;B" shows as "A B".
            colorSplit = colorStr.split(";");
            StringBuffer colorBuffer = new StringBuffer();
            for (String colorItem : colorSplit) {
                colorList.add(colorItem);
                colorBuffer.append(colorItem);
                colorBuffer.append(" ");
            }
            colorBuffer.delete(colorBuffer.length() - 1, colorBuffer.length());
            tvColor.setText("颜色：" + colorBuffer.toString());
        } else {
            tvColor.setText("颜色：");
        }

        String sizeStr = jsonObject.getString("size");
        if (!TextUtils.isEmpty(sizeStr)) {
            // Sizes are separated by "," and shown the same way, so "S,M" shows as "S M".
            sizeSplit = sizeStr.split(",");
            StringBuffer colorBuffer = new StringBuffer();
            for (String sizeItem : sizeSplit) {
                sizeList.add(sizeItem);
                colorBuffer.append(sizeItem);
                colorBuffer.append(" ");
            }

            colorBuffer.delete(colorBuffer.length() - 1, colorBuffer.length());
            tvSize.setText("尺码：" + colorBuffer.toString());
        } else {
            tvSize.setText("尺码：");
        }
        // Tabs and rows are built only when there is at least one color; each color gets its own
        // new list with every size at "0". E.g. colors "A;B" and sizes "S,M" give two tabs, each
        // with S=0 and M=0.
        if (!colorList.isEmpty()) {
            for (int i = 0; i < colorList.size(); i++) {
                mTabEntities.add(new TabEntity(colorList.get(i)));
                List<TabEntity> stockList = new ArrayList<>();
                for (String size : sizeList) {
                    stockList.add(new TabEntity(size, "0"));
                }
                mListMap.put(i, stockList);
            }
            commonTab.setTabData(mTabEntities);
            // Shows the first color's rows, matching prePosition 0.
            mAdapter.setNewData(mListMap.get(0));
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Click handler for the confirm view, wired up by the generated binding class.
     */
    @OnClick(R.id.tvConfirm)
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                Set<Integer> keys = mListMap.keySet();
                for (int pos : keys) {

                }
                break;
        }
    }
}
