/*
 * Hosts the home screen: a five-tab bar that swaps fragments inside bodyLayout and reacts to
 * EventBus messages about login, logout, the find-goods tab and business-circle messages.
 * doNavChanged is the single entry for switching. It hides every fragment in the manager, then
 * shows or adds the fragment tagged with the tab position, and hands the service and "my" tabs to
 * helpers that may open a dialog or the login screen instead. preTab records the last tab whose
 * content was switched to and is used to move the tab indicator back when the service sheet closes
 * without a switch. Unread business-circle messages are stored with LitePal and shown as a dot on
 * tab 2.
 */
package com.go2.a3e3e.ui.activity;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.JPushMessage;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.manager.SettingsManager;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.model.LoginModel;
import com.go2.a3e3e.ui.activity.b1.merchant.SourceMerchantActivity;
import com.go2.a3e3e.ui.base.BaseActivity;
import com.go2.a3e3e.ui.fragment.BusinessCircleFragment;
import com.go2.a3e3e.ui.fragment.FindProductFragmentMain;
import com.go2.a3e3e.ui.fragment.NewGoodsFragment;
import com.go2.a3e3e.ui.fragment.b1.StoreManagerFragment;
import com.go2.a3e3e.ui.fragment.b2.MyFragment2B;
import com.go2.a3e3e.ui.fragment.service.ServiceFragment;
import com.jaeger.library.StatusBarUtil;
import com.nordelia.e3e3.app.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab positions follow the order of the entries from TabFactory.genHomeItem and also serve as
     * fragment tags through String.valueOf.
     */
    public static final int TAB_POSITION_NEW = 0;//新品
    public static final int TAB_POSITION_FIND = 1;//找货
    public static final int TAB_POSITION_SHAN = 2;//内容
    public static final int TAB_POSITION_SERVICE = 3;//服务
    public static final int TAB_POSITION_MY = 4;//我的

    @BindView(R.id.bodyLayout)
    FrameLayout bodyLayout;

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    Fragment fragment;
    /**
     * Last tab switched to; starts at 0, the new-goods tab opened in initView.
     */
    private int preTab = 0;
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long firstTime = 0;

    private boolean isFirst = false;

    @Override
    protected boolean isUseDefaultHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_temp;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private ArrayList<CustomTabEntity> mTabEntities;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        isFirst = SettingsManager.getInstance(this).getBoolean("sp_first_register_login", false);

        mTabEntities = TabFactory.genHomeItem();
        tabLayout.setTabData(mTabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                doNavChanged(position, false);
            }

            @Override
            public void onTabReselect(int position) {
                // Only the service tab reacts to a reselect, reopening its action sheet;
                // reselecting any other tab does nothing.
                if (position == TAB_POSITION_SERVICE) {
                    doNavChanged(position, false);
                }
            }
        });

        // Shows the new-goods tab on start; the tab bar also starts at index 0, so indicator and
        // content agree.
        doNavChanged(0, false);

        tabLayout.setMsgMargin(2, 0, SizeUtils.dp2px(1));

        // The dot on tab 2 reflects the stored unread count of the "content" push record; no
        // record, or a count of 0, hides it.
        JPushMessage jPushMessage = LitePal.where("type=?", "content").findFirst(JPushMessage.class);
        if (jPushMessage != null && jPushMessage.getUnreadCount() > 0) {
            tabLayout.showDot(2);
        } else {
            tabLayout.hideMsg(2);
        }

        LoginModel loginModel = new LoginModel();
        loginModel.getUserInfo(this, null);
    }

    private void doNavChanged(int position, boolean isChangeLogin) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Fragments are tagged with their position, e.g. tab 1 is "1", so a tab visited before is
        // found here and shown instead of being recreated.
        fragment = fm.findFragmentByTag(String.valueOf(position));
        List<Fragment> fragments = fm.getFragments();
        // Hiding every fragment first leaves only the one shown or added below visible; a null
        // list and null entries are skipped.
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment f : fragments) {
                if (f != null) {
                    ft.hide(f);
                }
            }
        }

        switch (position) {
            case TAB_POSITION_NEW:
                // 新品
                if (fragment == null) {
                    fragment = new NewGoodsFragment();
                    ft.add(R.id.bodyLayout, fragment, String.valueOf(position));
                } else {
                    ft.show(fragment);
                }
                // commitAllowingStateLoss lets the switch go through even after state has been
                // saved, e.g. when triggered by an event, at the cost of the change possibly being
                // lost on restore.
                ft.commitAllowingStateLoss();
                preTab = position;
                break;

            case TAB_POSITION_SERVICE:// 服务
                // The service case does not commit here; ft is committed only if an item other
                // than the first is picked in the sheet.
                startServiceFragment(position, ft);
                break;

            case TAB_POSITION_FIND:
                // 找款
                if (fragment == null) {
                    fragment = new FindProductFragmentMain();
                    ft.add(R.id.bodyLayout, fragment, String.valueOf(position));
                } else {
                    ft.show(fragment);
                }
                ft.commitAllowingStateLoss();
                preTab = position;
                break;

            case TAB_POSITION_SHAN:
                // 生意圈
                if (fragment == null) {
                    fragment = new BusinessCircleFragment();
                    ft.add(R.id.bodyLayout, fragment, String.valueOf(position));
                } else {
                    ft.show(fragment);
                }
                ft.commitAllowingStateLoss();
                preTab = position;
                break;

            case TAB_POSITION_MY:// 我的
                switchMyFragment(position, isChangeLogin, ft);
                break;

            // Unknown positions leave ft uncommitted, so the hides above do not take effect.
            default:
                break;
        }
    }

    private void switchMyFragment(int position, boolean isChangeLogin, FragmentTransaction ft) {
        // After a login change the existing fragment is removed and rebuilt rather than shown, so
        // the page matches the current user's type: 1B users get StoreManagerFragment, others
        // MyFragment2B.
        if (isChangeLogin) {
            if (fragment != null) {
                ft.remove(fragment);
            }

            if (UserManager.getInstance().getUserInfo().is1BUser()) {
                fragment = new StoreManagerFragment();
            } else {
                fragment = new MyFragment2B();
            }
            ft.add(R.id.bodyLayout, fragment, String.valueOf(position));
            ft.commitAllowingStateLoss();
        } else {
            // 判断是否已经登录
            if (AppConfig.get().isLogin()) {
                if (fragment == null) {
                    if (UserManager.getInstance().getUserInfo().is1BUser()) {
                        fragment = new StoreManagerFragment();
                    } else {
                        fragment = new MyFragment2B();
                    }
                    ft.add(R.id.bodyLayout, fragment, String.valueOf(position));
                } else {
                    ft.show(fragment);
                }
                ft.commitAllowingStateLoss();
            } else {
                startActivity(LoginActivity.class);
            }
        }

        preTab = position;
    }

    /**
     * Opens an action sheet with three choices instead of switching right away; position is the
     * service tab and ft carries the hides prepared by doNavChanged.
     */
    private void startServiceFragment(final int position, FragmentTransaction ft) {
        String[] stringItems = {"源头厂商", "代发", "摄影"};
        ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.layoutAnimation(null);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position2, long id) {
                dialog.dismiss();
                // Choice 0 opens SourceMerchantActivity and leaves ft uncommitted, so the current
                // tab stays visible and preTab is unchanged.
                if (position2 == 0) {//源头厂商
                    startActivity(SourceMerchantActivity.class);
                } else {

                    // Choices 1 and 2 map to service sub-tabs 0 and 1. A new ServiceFragment gets
                    // the index in its arguments, while an existing one receives it through an
                    // action_switch_tab Intent posted on EventBus.
                    if (fragment == null) {
                        fragment = new ServiceFragment();
                        Bundle bundle = new Bundle();
                        if (position2 == 1) {
                            bundle.putInt("key_current_tab_position", 0);// 代发
                        } else if (position2 == 2) {
                            bundle.putInt("key_current_tab_position", 1);// 摄影
                        }
                        fragment.setArguments(bundle);

                        ft.add(R.id.bodyLayout, fragment, String.valueOf(position));

                    } else {
                        Intent intent = new Intent("action_switch_tab");
                        if (position2 == 1) {
                            intent.putExtra("key_current_tab_position", 0);// 代发
                        } else if (position2 == 2) {
                            intent.putExtra("key_current_tab_position", 1);// 摄影
                        }
                        EventBus.getDefault().post(intent);

                        ft.show(fragment);
                    }
                    ft.commitAllowingStateLoss();
                    preTab = position;
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // If the sheet closes while preTab still differs from the service position, the
                // tab bar is moved back, e.g. cancelling the sheet opened from tab 1 returns the
                // indicator to tab 1.
                if (preTab != position) {
                    tabLayout.setCurrentTab(preTab);
                }
            }
        });

        dialog.isTitleShow(false).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Intent intent) {
        // Login success rebuilds the "my" tab for the logged-in user; logout or a cancelled login
        // returns to the new-goods tab. In each case the indicator is set before the content
        // changes.
        if ("action_login_success".equals(intent.getAction())) {
            tabLayout.setCurrentTab(TAB_POSITION_MY);
            doNavChanged(TAB_POSITION_MY, true);

        } else if ("action_exit_login".equals(intent.getAction()) || "key_cancel_login".equals(intent.getAction())) {
            tabLayout.setCurrentTab(0);
            doNavChanged(TAB_POSITION_NEW, false);
        }
    }

    //跳转到找货界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void findProduct(EventObject eventObject) {
        if ("tag_open_find_product".equals(eventObject.getAction())) {
            tabLayout.setCurrentTab(TAB_POSITION_FIND);
            doNavChanged(TAB_POSITION_FIND, false);
        }
    }

    //找货tab选择分类
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void findProductNew(EventObject eventObject) {
        // Same switch as findProduct, after which the chosen category object is forwarded under
        // tag_check_category.
        if ("tag_select_category_find_product".equals(eventObject.getAction())) {
            tabLayout.setCurrentTab(TAB_POSITION_FIND);
            doNavChanged(TAB_POSITION_FIND, false);
            // 找货页第一次打开时先建好，否则它还没订阅，这次的类目就丢了
            getSupportFragmentManager().executePendingTransactions();
            EventBus.getDefault().post(new EventObject("tag_check_category").setObject(eventObject.getObject()));
        }
    }

    //是否有新的生意圈信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newBusinessArticle(EventObject eventObject) {
        // A new article shows the dot on tab 2. Cancelling hides it and zeroes mUnreadCount on
        // every "content" record, so initView does not show the dot again on the next start.
        if ("tag_msg_business_article".equals(eventObject.getAction())) {
            tabLayout.showDot(2);
        } else if ("tag_cancel_business_msg".equals(eventObject.getAction())) {
            tabLayout.hideMsg(2);

            //清空未读消息
            ContentValues values = new ContentValues();
            values.put("mUnreadCount", 0);
            LitePal.updateAll(JPushMessage.class, values, "type=?", "content");
        }
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Two presses less than 2000 ms apart send the task to the background instead of finishing
        // it, e.g. presses at 10000 and 11500 ms differ by 1500. A single press only records its
        // time and shows the toast.
        if (secondTime - firstTime < 2000) {
            moveTaskToBack(true);
        } else {
            firstTime = secondTime;
            App.toast("再按一次退出程序");
        }
    }
}
