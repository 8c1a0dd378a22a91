/*
 * An activity-scoped Dagger component that merges AppComponent with MyBalanceB1Module. It fills
 * MyBalanceB1Activity's injected fields when inject is called, which must happen before those
 * fields are read.
 */
package com.nordelia.e3e3.module.b1.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.e3e3.module.b1.di.module.MyBalanceB1Module;
import com.nordelia.e3e3.module.b1.ui.activity.MyBalanceB1Activity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyBalanceB1Module.class)
public interface MyBalanceB1Component {
    void inject(MyBalanceB1Activity activity);
}
