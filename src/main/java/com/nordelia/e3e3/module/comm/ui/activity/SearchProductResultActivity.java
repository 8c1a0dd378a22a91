/*
 * Hosts the product result screen: it shows the keyword it was started with and loads a result
 * list fragment into flContent. A filter fragment goes into a right-hand drawer, which flips open
 * or closed on each tag_toggle_drawer event. Leaving by the search bar returns the keyword to the
 * caller with RESULT_OK; leaving by the keyword row finishes with no result.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.module.comm.ui.fragment.FirstHandAttrFilterFragment;
import com.nordelia.e3e3.module.comm.ui.fragment.SearchProductResultFragment;

import org.simple.eventbus.Subscriber;

public class SearchProductResultActivity extends AbsActivity {

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;

    /**
     * No component is built, so no presenter is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.product_search_product_result;
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String keyword = intent.getStringExtra("key_keyword");
        tvSearch.setText(keyword);

        SearchProductResultFragment searchProductResultFragment = findFragment(SearchProductResultFragment.class);
        // The fragment is loaded only when none is found, so a recreated activity that already
        // holds one does not get a second.
        if(null == searchProductResultFragment){
            loadRootFragment(R.id.flContent, SearchProductResultFragment.newInstance(keyword));
        }

        FirstHandAttrFilterFragment firstHandAttrFilterFragment = findFragment(FirstHandAttrFilterFragment.class);
        if(null == firstHandAttrFilterFragment){
            loadRootFragment(R.id.flFilterContainer, FirstHandAttrFilterFragment.newInstance(null, "type_filter_search"));
        }
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Closing the drawer always hides the soft keyboard.
                KeyboardUtils.hideSoftInput(SearchProductResultActivity.this);
            }
        });
    }

    @OnClick(R.id.llSearchBar)
    public void btnClickSearchBar(){
        Intent intent = new Intent();
        // The caller reads this under key_word and puts it back into its search box for editing.
        intent.putExtra("key_word", tvSearch.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.llKeyWord)
    public void btnClickKeyWord(){
        // With no setResult the caller receives RESULT_CANCELED and clears its search box.
        finish();
    }


    @Subscriber(tag = "tag_toggle_drawer")
    public void toggleDrawerLayout(Object object){
        // The event payload is ignored; each event flips the right drawer between open and closed.
        if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT)){
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        }else {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }
}
