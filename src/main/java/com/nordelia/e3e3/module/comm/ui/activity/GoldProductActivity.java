/*
 * Shows a product list with a right-side filter drawer, both built from fragments given "gold" and
 * "type_filter_gold". initDataExt puts the list fragment into flContent and the filter fragment
 * into fl_filter, skipping any that already exist, then makes a drawer close hide the soft
 * keyboard. An event-bus message tagged "tag_toggle_drawer" opens or closes the drawer, and the
 * toolbar search item opens the search history screen.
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
 * 金牌货品
 */
public class GoldProductActivity extends AbsActivity {

    /**
     * Set by GoldProductActivity_ViewBinding from R.id.drawerLayout and set back to null on
     * unbind.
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
     * Returns a layout id for the base class to use; the hot and new product screens use the same
     * layout.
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
        // Only the search item starts a screen; every item still reaches super, whose result is
        // returned.
        if (R.id.menuItem == item.getItemId()) {
            ActivityUtils.startActivity(SearchProductHistoryActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {

        // After recreation the fragment manager restores existing fragments, so this check keeps a
        // second copy out of the same container.
        if (findFragment(FirstHandProductFragment.class) == null) {
            loadRootFragment(R.id.flContent,
                    FirstHandProductFragment.newInstance("gold", "type_filter_gold"));
        }

        if (findFragment(FirstHandAttrFilterFragment.class) == null) {
            loadRootFragment(R.id.fl_filter,
                    FirstHandAttrFilterFragment.newInstance("gold", "type_filter_gold"));
        }

        // Only onDrawerClosed does work; the other callbacks exist to satisfy the interface.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                KeyboardUtils.hideSoftInput(GoldProductActivity.this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Each event flips the right drawer, so the same tag opens it when closed and closes it when
     * open; the payload is ignored.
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
