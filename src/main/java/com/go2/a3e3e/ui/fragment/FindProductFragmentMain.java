/*
 * Hosts a product-listing screen. It reads its arguments to pick one child fragment, either a
 * firsthand list or a product search, and places it in ll_root. It also sets up the header either
 * as a standalone screen with a back button or as an embedded one. Tapping the title opens a
 * two-category dropdown. Choosing a category hides every child fragment and shows the
 * SearchProductFragment tagged with that category's value, creating it only the first time. The
 * public KEY_ and TYPE_ constants are the argument keys that callers such as
 * BusinessCircleFragment's banner use. The menu button toggles a flag stored in ivMenu's tag and
 * broadcasts the switch.
 */
package com.go2.a3e3e.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.ui.activity.b1.SearchThinkActivity;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.go2.a3e3e.ui.widgets.app.CustomPopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindProductFragmentMain extends BaseFragment {

    public static final String KEY_TYPE_PARAM = "key_type_param";
    public static final String KEY_CATEGORY_ID_PARAM = "KEY_category_id_param";
    public static final String KEY_KEYWORD_PARAM = "key_keyword";
    /**
     * These category values also serve as fragment tags, both in initView and in btnClickTitle.
     */
    public static final String TYPE_SEARCH_CATEGORY_CHILD_GARMENTS = "0";
    public static final String TYPE_SEARCH_CATEGORY_CHILD_SHOES = "1";

    public static final String TYPE_FIRSTHAND = "2";
    public static final String TYPE_SEARCH = "3";

    public static final String KEY_TYPE = "key_type";
    public static final String KEY_TITLE = "key_title";
    /**
     * When true, the back button is shown and the address and fake status bar are hidden.
     */
    public static final String KEY_IS_SHOW_BACK = "key_is_show_back";
    @BindView(R.id.flSearch)
    View flSearch;
    @BindView(R.id.flBack)
    View flBack;

    @BindView(R.id.ivMenu)
    ImageView ivMenu;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    /**
     * Rebuilt on every title tap; the item click listener dismisses it through this field.
     */
    CustomPopWindow mCategoryPopwind;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_product_main;
    }

    @Override
    protected void initView() {
        // Arguments are required, because a null Bundle here would throw a NullPointerException.
        // Without KEY_TYPE the screen defaults to TYPE_SEARCH.
        Bundle searchType = getArguments();

        String type = searchType.getString(KEY_TYPE, TYPE_SEARCH);
        final boolean isShowBack = searchType.getBoolean(KEY_IS_SHOW_BACK, false);
        String title = getArguments().getString(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            // A disabled view no longer dispatches clicks, so a screen with a fixed title cannot
            // open the category dropdown. Its compound drawables are cleared as well.
            tvTitle.setEnabled(false);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        if (isShowBack) {
            flBack.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.GONE);
            fake_status_bar.setVisibility(View.GONE);
        } else {
            flBack.setVisibility(View.GONE);
        }

        // btnMenu unboxes this tag, so it must hold a Boolean before the first menu click.
        // Starting at true matches the list icon that btnMenu sets when it goes back to true.
        ivMenu.setTag(true);
        FragmentManager fmanager = getChildFragmentManager();
        FragmentTransaction ft = fmanager.beginTransaction();

        if (TYPE_FIRSTHAND.equals(type)) {
            FirsthandFragment fragment = new FirsthandFragment();
            fragment.setArguments(searchType);
            ft.replace(R.id.ll_root, fragment, type);
        } else if (TYPE_SEARCH.equals(type)) {
            SearchProductFragment fragment = new SearchProductFragment();
            fragment.setArguments(searchType);
            // The search child is tagged with its local type, which defaults to "0", the same
            // value as the first dropdown entry. btnClickTitle can then find and show this
            // fragment again instead of adding a duplicate.
            String local_type = searchType.getString("key_local_type", TYPE_SEARCH_CATEGORY_CHILD_GARMENTS);
            ft.replace(R.id.ll_root, fragment, local_type);
        }
        // Allowing state loss means the commit does not throw if the host's state has already been
        // saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void fillData() {
        super.fillData();
    }

    @OnClick(R.id.tvTitle)
    public void btnClickTitle() {
        List<CustomPopView.PopItem> items = new ArrayList<>();
        items.add(new CustomPopView.PopItem<>("童装货源", new TabEntity("童装货源", TYPE_SEARCH_CATEGORY_CHILD_GARMENTS)));
        items.add(new CustomPopView.PopItem<>("童鞋货源", new TabEntity("童鞋货源", TYPE_SEARCH_CATEGORY_CHILD_SHOES)));
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getAppContext());
        CustomPopView popView = new CustomPopView();
        popView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCategoryPopwind.dissmiss();
                final CustomPopView.PopItem<TabEntity> item = (CustomPopView.PopItem<TabEntity>) adapter.getItem(position);
                TabEntity tab = item.getItem();
                String name = tab.getTabTitle();
                // The titles are compared as text, so choosing the category already shown does
                // nothing.
                if (tvTitle.getText().toString().equals(name))
                    return;

                tvTitle.setText(name);
                String item_tag = tab.getValue();

                FragmentManager fmanager = getChildFragmentManager();
                List<Fragment> fragments = fmanager.getFragments();
                FragmentTransaction ft = fmanager.beginTransaction();
                if (null != fragments) {
                    // Every child is hidden, including a firsthand fragment, before the selected
                    // category is shown.
                    for (Fragment fragment : fragments) {
                        if (null != fragment) {
                            ft.hide(fragment);
                        }
                    }
                }

                // Example: choosing the shoes entry for the first time finds no fragment with tag
                // "1". A SearchProductFragment with key_local_type "1" is then added. Choosing the
                // entry again later shows that same instance, which keeps its state.
                Fragment fragment = fmanager.findFragmentByTag(item_tag);
                if (null == fragment) {
                    fragment = new SearchProductFragment();
                    Bundle params = new Bundle();
                    params.putString("key_local_type", item_tag);
                    fragment.setArguments(params);
                    // commitNow applies the change at once, so a quick second selection already
                    // sees the new fragment through findFragmentByTag.
                    ft.add(R.id.ll_root, fragment, item_tag).commitNowAllowingStateLoss();
                } else {
                    ft.show(fragment).commitNowAllowingStateLoss();
                }
            }
        });

        View popupView = popView.genSimpleListView(getAppContext(), items);
        builder.setView(popupView);
        builder.enableBackgroundDark(true);
        builder.setBgDarkAlpha(0.5f);
        mCategoryPopwind = builder.create();
        mCategoryPopwind.showAsDropDown(tvTitle, 0, 0);
    }

    @OnClick(R.id.flBack)
    public void btnBack() {
        getActivity().finish();
    }

    @OnClick(R.id.flSearch)
    public void btnSearch() {
        startActivity(SearchThinkActivity.class);
    }

    @OnClick(R.id.flMenu)
    public void btnMenu() {
        // The tag flips between true and false, and the icon changes to match. The posted event
        // carries no mode, so its receivers must track the current layout themselves.
        if ((Boolean) ivMenu.getTag()) {
            ivMenu.setTag(false);
            ivMenu.setImageResource(R.drawable.menu_grid_white);
        } else {
            ivMenu.setTag(true);
            ivMenu.setImageResource(R.drawable.menu_list_white);
        }
        EventBus.getDefault().post(new EventObject("tag_search_switch"));
    }
}
