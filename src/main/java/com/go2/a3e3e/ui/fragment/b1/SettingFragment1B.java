/*
 * Settings screen. It shows the combined size of the app's external files and cache directories
 * and a customer-service number from CommonUtils.getText. It also opens the profile, store,
 * account-safety and about activities. Calling the number and deleting both directories' contents
 * each go through a confirmation dialog. Logout calls EUtils.loginOut and then finishes the host
 * activity.
 */
package com.go2.a3e3e.ui.fragment.b1;

import android.text.format.Formatter;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.FileUtils;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.go2.a3e3e.R;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.AboutUsActivity;
import com.go2.a3e3e.ui.activity.AccountSafeActivity;
import com.go2.a3e3e.ui.activity.PersonalInfoActivity;
import com.go2.a3e3e.ui.activity.StoreInfoActivity;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.nordelia.e3e3.common.EUtils;

public class SettingFragment1B extends BaseFragment {

    @BindView(R.id.tv_clear_cache)
    SuperTextView tv_clear_cache;
    @BindView(R.id.tv_online)
    SuperTextView tv_online;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_1b;
    }


    @Override
    protected void initView() {

        setCustomTitle("设置");

        // The shown size is the sum of both directories, so 3 MB of files plus 1 MB of cache is
        // shown as about 4 MB, in the units Formatter.formatFileSize picks for the locale.
        long size = FileUtils.getDirLength(getAppContext().getExternalFilesDir(null)) +
                FileUtils.getDirLength(getAppContext().getExternalCacheDir());
        tv_clear_cache.setRightString(Formatter.formatFileSize(getAppContext(), size));
        // The number is read here for display only; callService reads it again when it is used.
        tv_online.setRightString("客服电话：" + CommonUtils.getText(getActivity()));

    }

    @OnClick({R.id.tvPersonInfo, R.id.tv_about, R.id.tv_account_safe, R.id.tv_store_info})
    public void onClick(View view) {
        // Every id listed in the annotation has a case, and each case opens one activity through
        // the base class's startActivity.
        switch (view.getId()) {
            case R.id.tvPersonInfo:
                this.startActivity(PersonalInfoActivity.class);
                break;
            case R.id.tv_store_info:
                this.startActivity(StoreInfoActivity.class);
                break;

            case R.id.tv_account_safe:
                this.startActivity(AccountSafeActivity.class);
                break;

            case R.id.tv_about:
                this.startActivity(AboutUsActivity.class);
                break;
        }

    }

    @OnClick(R.id.tv_online)
    public void callService() {
        final NormalDialog dialog = new NormalDialog(getActivity());
        // The dialog repeats the number so the user sees what will be dialed before confirming.
        dialog.content("是否拨打客服热线\n" + CommonUtils.getText(getActivity()))
                .style(1)
                .isTitleShow(false)
                .btnTextColor(getResources().getColor(R.color.blue_2b), getResources().getColor(R.color.blue_2b))
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit());
        // Listeners match the buttons in order: the first only dismisses, and the second dismisses
        // and then dials.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // The number is fetched again at tap time rather than reused from
                        // initView.
                        CommonUtils.callPhone(getAppContext(), CommonUtils.getText(getActivity()));
                    }
                });
        dialog.show();
    }

    @OnClick(R.id.tv_clear_cache)
    public void clearCache() {
        final NormalDialog dialog = new NormalDialog(getActivity());
        dialog.content("确认清除本地缓存？")
                .btnTextColor(getResources().getColor(R.color.blue_2b), getResources().getColor(R.color.blue_2b))
                .style(1)
                .isTitleShow(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // deleteAllInDir empties both directories without removing them, and the
                        // label is set to zero directly instead of measuring again.
                        FileUtils.deleteAllInDir(getAppContext().getExternalFilesDir(null));
                        FileUtils.deleteAllInDir(getAppContext().getExternalCacheDir());
                        tv_clear_cache.setRightString("0B");
                    }
                });

        dialog.show();
    }

    @OnClick(R.id.tvExitLogin)
    public void exitAccount() {
        // Login state is cleared before the host activity closes, so the next screen opens after
        // logout.
        EUtils.loginOut();
        getActivity().finish();
    }
}
