/*
 * Dagger module, in fragment scope, that keeps the View given to its constructor and binds it, and
 * binds the Model interface to an injected StoreHomeModel.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.comm.contract.StoreHomeContract;
import com.nordelia.e3e3.module.comm.model.StoreHomeModel;

import dagger.Provides;

@dagger.Module
public class StoreHomeModule {
	private StoreHomeContract.View view;

	/**
	 * 构建StoreHomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 */
	public StoreHomeModule(StoreHomeContract.View view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	StoreHomeContract.View provideStoreHomeView() {
		return this.view;
	}

	@FragmentScope
	@Provides
	StoreHomeContract.Model provideStoreHomeModel(StoreHomeModel model) {
		return model;
	}
}
