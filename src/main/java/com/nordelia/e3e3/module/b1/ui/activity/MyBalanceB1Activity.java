/*
 * Shows the user's balance figures. On start it fills them from the UserData record in
 * UserDataDao, then calls the presenter's initData. Figures later delivered to fillBalances
 * overwrite the same views. Both paths go through setBalance, so cached and loaded values are
 * formatted the same way. Tapping the detail row or the unsettled-amount row opens a common web
 * page whose URL CommonUtils.getUrl builds from a relative path.
 */
package com.nordelia.e3e3.module.b1.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.go2.a3e3e.tools.CommonUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.commonsdk.utils.Utils;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.entity.Balance;
import com.nordelia.e3e3.entity.dao.UserDataDao;
import com.nordelia.e3e3.entity.local.UserData;
import com.nordelia.e3e3.module.b1.contract.MyBalanceB1Contract;
import com.nordelia.e3e3.module.b1.di.component.DaggerMyBalanceB1Component;
import com.nordelia.e3e3.module.b1.di.module.MyBalanceB1Module;
import com.nordelia.e3e3.module.b1.presenter.MyBalanceB1Presenter;

public class MyBalanceB1Activity extends AbsActivity<MyBalanceB1Presenter> implements MyBalanceB1Contract.View {

    /**
     * tvBalanceDetail and the four SuperTextView rows are wired to onViewClicked, while tvBalance
     * only displays a figure.
     */
    @BindView(R.id.tvBalanceDetail)
    TextView tvBalanceDetail;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvOutBalance)
    SuperTextView tvOutBalance;
    @BindView(R.id.tvInBalance)
    SuperTextView tvInBalance;
    @BindView(R.id.tvUnSummaryAmount)
    SuperTextView tvUnSummaryAmount;
    @BindView(R.id.tvChenxinAmount)
    SuperTextView tvChenxinAmount;

    /**
     * Builds this screen's Dagger component with the activity as the View of MyBalanceB1Module and
     * injects mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyBalanceB1Component
                .builder()
                .appComponent(appComponent)
                .myBalanceB1Module(new MyBalanceB1Module(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_balance_b1; //设置布局, 必须返回要加载布局的 id
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {
        // The stored record is shown before initData is called, so the screen has numbers before
        // any presenter result. A later fillBalances replaces them.
        UserData userData = UserDataDao.getUserDataDB();
        setBalance(userData.getBalance(), userData.getSettlementing(), userData.getDeposit());

        mPresenter.initData();
    }

    /**
     * Each string goes through Utils.parseFloat and then Utils.formatDecimal2. tvBalance gets the
     * result as its text, while the two rows show it on their right side through setRightString.
     */
    private void setBalance(String balance, String settlementing, String deposit) {
        tvBalance.setText(Utils.formatDecimal2(Utils.parseFloat(balance)));

        tvUnSummaryAmount.setRightString(Utils.formatDecimal2(Utils.parseFloat(settlementing)));
        tvChenxinAmount.setRightString(Utils.formatDecimal2(Utils.parseFloat(deposit)));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        if(TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Takes the balance, settlementing and deposit values of the given Balance through the same
     * formatting as the cached path.
     */
    @Override
    public void fillBalances(Balance balance) {
        setBalance(balance.getBalance(), balance.getSettlementing(), balance.getDeposit());
    }

    /**
     * Dispatch is by view id. Of the bound ids, only tvBalanceDetail and tvUnSummaryAmount open a
     * page, each through EUtils.startCommonWeb.
     */
    @OnClick({R.id.tvBalanceDetail, R.id.tvOutBalance, R.id.tvInBalance, R.id.tvUnSummaryAmount, R.id.tvChenxinAmount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBalanceDetail:
                EUtils.startCommonWeb(CommonUtils.getUrl("/app/supplier/balance/index"));
                break;
            case R.id.tvInBalance:
            case R.id.tvOutBalance:
                break;
            case R.id.tvUnSummaryAmount:
                EUtils.startCommonWeb(CommonUtils.getUrl("/app/supplier/finance/index"));
                break;
            case R.id.tvChenxinAmount:
                break;
        }
    }
}
