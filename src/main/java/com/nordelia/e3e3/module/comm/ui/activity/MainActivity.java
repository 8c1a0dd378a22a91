/*
 * Hosts the four bottom tabs, each a root fragment shown or hidden in flContent. initDataExt wires
 * the tab bar, creates or recovers the fragments into mFragments, resumes push, fetches user info,
 * checks for updates after two seconds, asks the presenter for data and requests storage
 * permission. Tabs 2 and 3 need a login: onTabSelect stores the tapped tab in futurePosition and,
 * when logged out, returns the bar to prePosition and opens login. Event-bus handlers then move
 * the bar and the visible fragment together, such as to futurePosition after login succeeds.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.model.LoginModel;
import com.go2.a3e3e.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.common.TabUtils;
import com.nordelia.e3e3.common.UpdateNew;
import com.nordelia.e3e3.module.comm.contract.MainContract;
import com.nordelia.e3e3.module.comm.di.component.DaggerMainComponent;
import com.nordelia.e3e3.module.comm.di.module.MainModule;
import com.nordelia.e3e3.module.comm.presenter.MainPresenter;
import com.nordelia.e3e3.module.comm.ui.base.BaseActivity;
import com.nordelia.e3e3.module.comm.ui.fragment.CategoryProductFragment;
import com.nordelia.e3e3.module.comm.ui.fragment.HomeFragment;
import com.nordelia.e3e3.module.comm.ui.fragment.MessageContainerFragment;
import com.nordelia.e3e3.module.comm.ui.fragment.MyContainerFragment;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.ISupportFragment;

import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, OnTabSelectListener {
    /**
     * Tab indexes, used both as CommonTabLayout positions and as mFragments indexes.
     */
    public static final int TAB_POSITION_0 = 0;
    public static final int TAB_POSITION_1 = 1;
    public static final int TAB_POSITION_2 = 2;
    public static final int TAB_POSITION_3 = 3;

    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    /**
     * One fragment per tab in tab order, filled in initDataExt and read on each tab switch.
     */
    private ISupportFragment[] mFragments = new ISupportFragment[4];

    /**
     * futurePosition is the last tab tapped even if login blocked it; prePosition is the last tab
     * actually shown by onTabSelect, where the bar returns after a blocked tap.
     */
    private int futurePosition;
    private int prePosition;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter, which
        // initDataExt calls.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {
        commonTabLayout.setOnTabSelectListener(this);
        commonTabLayout.setTabData(TabUtils.genMainTab());

        // A present HomeFragment is taken to mean the fragments were restored, so all four are
        // looked up rather than created; otherwise new ones are loaded with position 0 shown.
        ISupportFragment homeFragment = findFragment(HomeFragment.class);
        if (homeFragment == null) {
            mFragments[TAB_POSITION_0] = HomeFragment.newInstance();
            mFragments[TAB_POSITION_1] = CategoryProductFragment.newInstance();
            mFragments[TAB_POSITION_2] = MessageContainerFragment.newInstance();
            mFragments[TAB_POSITION_3] = MyContainerFragment.newInstance();

            loadMultipleRootFragment(R.id.flContent, 0,
                    mFragments[TAB_POSITION_0],
                    mFragments[TAB_POSITION_1],
                    mFragments[TAB_POSITION_2],
                    mFragments[TAB_POSITION_3]);
        } else {
            mFragments[TAB_POSITION_0] = homeFragment;
            mFragments[TAB_POSITION_1] = findFragment(CategoryProductFragment.class);
            mFragments[TAB_POSITION_2] = findFragment(MessageContainerFragment.class);
            mFragments[TAB_POSITION_3] = findFragment(MyContainerFragment.class);
        }

        EUtils.resumePush(getApplicationContext());

        // Waits two seconds, then fetches user info and runs the update check off the main thread;
        // errors are only printed.
        Observable.timer(2, TimeUnit.SECONDS).observeOn(Schedulers.newThread()).subscribe(
                aLong -> {
                    new LoginModel().getUserInfo(MainActivity.this, null);
                    UpdateNew.checkUpdate(MainActivity.this, false);
                }, throwable -> throwable.printStackTrace()
        );

        mPresenter.initData();

        // Fetches user info immediately on a new thread without the delay; errors are swallowed.
        Observable.just(1).observeOn(Schedulers.newThread()).subscribe(
                new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        new LoginModel().getUserInfo(MainActivity.this, null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }
        );

        requestPermission();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages produce no toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onTabSelect(int position) {
        futurePosition = position;
        // Example: logged out on tab 0, tapping tab 3 sets futurePosition to 3, puts the bar back
        // on 0 and opens login; a later tag_login_success then shows tab 3. Tabs 0 and 1 switch
        // without a login check.
        if (position == TAB_POSITION_2 || position == TAB_POSITION_3) {
            if (AppConfig.get().isLogin()) {
                showHideFragment(mFragments[position]);
                prePosition = position;
            } else {
                commonTabLayout.setCurrentTab(prePosition);
                ActivityUtils.startActivity(LoginActivity.class);
            }
        } else {
            showHideFragment(mFragments[position]);
            prePosition = position;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Asks AndPermission at runtime for permission to write external storage.
     */
    private void requestPermission() {
        AndPermission.with(this).runtime().permission(
                "android.permission.WRITE_EXTERNAL_STORAGE"
        ).onGranted(permissions -> {

        }).onDenied(permissions -> {

        }).start();
    }

    /**
     * Time in ms of the last back press that showed the exit hint; starts at 0.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressedSupport() {
        long secondTime = System.currentTimeMillis();
        // Two presses within 2000 ms move the task to the background instead of finishing.
        // Example: a press at 10000 shows the hint and stores 10000; one at 11500 is 1500 later
        // and backgrounds the app, while one at 12500 shows the hint again.
        if (secondTime - firstTime < 2000) {
            moveTaskToBack(true);
        } else {
            firstTime = secondTime;
            ToastUtils.showShort("再按一次退出程序");
        }
    }

    @Subscriber(tag = "tag_login_out")
    public void loginOut(Object message) {
        // Resetting prePosition makes a later blocked tap return the bar to the home tab.
        prePosition = 0;
        commonTabLayout.setCurrentTab(TAB_POSITION_0);
        showHideFragment(mFragments[TAB_POSITION_0]);
    }

    @Subscriber(tag = "tag_login_success")
    public void loginSuccess(Object message) {
        // Shows the tab the user tapped before login was required.
        commonTabLayout.setCurrentTab(futurePosition);
        showHideFragment(mFragments[futurePosition]);
    }

    @Subscriber(tag = "tag_back_home")
    public void backHome(Object message) {
        // This and the handlers below jump to a fixed tab without a login check and leave
        // prePosition and futurePosition unchanged.
        commonTabLayout.setCurrentTab(TAB_POSITION_0);
        showHideFragment(mFragments[TAB_POSITION_0]);
    }

    @Subscriber(tag = "tag_back_message")
    public void backMessage(Object message) {
        commonTabLayout.setCurrentTab(TAB_POSITION_2);
        showHideFragment(mFragments[TAB_POSITION_2]);
    }

    @Subscriber(tag = "tag_new_user")
    public void registerSuccess(Object message) {
        commonTabLayout.setCurrentTab(TAB_POSITION_0);
        showHideFragment(mFragments[TAB_POSITION_0]);
    }

    @Subscriber(tag = "tag_back_mine")
    public void backMine(Object message) {
        commonTabLayout.setCurrentTab(TAB_POSITION_3);
        showHideFragment(mFragments[TAB_POSITION_3]);
    }
}
