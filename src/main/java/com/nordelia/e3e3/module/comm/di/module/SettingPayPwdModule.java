/*
 * Dagger module, in activity scope, that holds the View passed to its constructor and binds it,
 * and binds the Model interface to an injected SettingPayPwdModel.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.e3e3.module.comm.contract.SettingPayPwdContract;
import com.nordelia.e3e3.module.comm.model.SettingPayPwdModel;

import dagger.Provides;

@dagger.Module
public class SettingPayPwdModule {
	private SettingPayPwdContract.View view;
	
	/**
	 * 构建SettingPayPwdModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 */
	public SettingPayPwdModule(SettingPayPwdContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	SettingPayPwdContract.View provideSettingPayPwdView() {
		return this.view;
	}

	@ActivityScope
	@Provides
	SettingPayPwdContract.Model provideSettingPayPwdModel(SettingPayPwdModel model) {
		return model;
	}
}
