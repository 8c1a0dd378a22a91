/*
 * Declares the balance screen contract. The model returns one Observable carrying a wrapped
 * Balance, and the view receives the unwrapped Balance through fillBalances to display it.
 */
package com.nordelia.e3e3.module.b1.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.nordelia.e3e3.entity.Balance;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

/**
 * ================================================
 * 当角色为 B1 时， 用户余额、余额记录（充值、提现、消费）的契约类
 * ================================================
 */
public interface MyBalanceB1Contract {
    interface View extends IView {
        void fillBalances(Balance balance);
    }

    interface Model extends IModel {
        Observable<HttpResult1<Balance>> getBalances();
    }
}
