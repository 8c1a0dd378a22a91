/*
 * Shows the new-arrival product list with a right-side filter drawer, both built from fragments
 * given "newstyle" and "type_filter_new". initDataExt adds the list to flContent and the filter to
 * fl_filter only if each is absent, then hides the soft keyboard whenever the drawer closes. A
 * "tag_toggle_drawer" event flips the drawer, and the search menu item opens search history.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.module.comm.ui.fragment.FirstHandAttrFilterFragment;
import com.nordelia.e3e3.module.comm.ui.fragment.FirstHandProductFragment;

import org.simple.eventbus.Subscriber;

/**
 * 新品
 */
public class NewProductActivity extends AbsActivity {

    /**
     * Filled by NewProductActivity_ViewBinding from R.id.drawerLayout; cleared to null by unbind.
     */
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @Override
    public void initImmersionBar() {
        //设置共同沉浸式样式
        immersionBar.titleBar(R.id.public_toolbar).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    /**
     * Shared layout with the gold and hot screens; binding throws if drawerLayout is missing from
     * it.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_product;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_single_menu, menu);
        menu.findItem(R.id.menuItem).setIcon(R.drawable.search_white);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search opens the history screen; super still receives every item and decides the return
        // value.
        if (R.id.menuItem == item.getItemId()) {
            ActivityUtils.startActivity(SearchProductHistoryActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {

        // On recreation the restored fragment is reused, so a second list is not loaded into
        // flContent.
        if (findFragment(FirstHandProductFragment.class) == null) {
            loadRootFragment(R.id.flContent,
                    FirstHandProductFragment.newInstance("newstyle", "type_filter_new"));
        }

        if (findFragment(FirstHandAttrFilterFragment.class) == null) {
            loadRootFragment(R.id.fl_filter,
                    FirstHandAttrFilterFragment.newInstance("newstyle", "type_filter_new"));
        }

        // Only a closed drawer triggers work: the soft keyboard is hidden.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                KeyboardUtils.hideSoftInput(NewProductActivity.this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Each event reverses the right drawer, open to closed or closed to open; the object passed in
     * is unused.
     */
    @Subscriber(tag = "tag_toggle_drawer")
    public void toggleDrawerLayout(Object obj) {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }
}
