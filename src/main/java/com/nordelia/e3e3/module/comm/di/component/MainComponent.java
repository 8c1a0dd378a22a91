/*
 * Dagger builds this component from MainModule plus what AppComponent exposes, and inject fills a
 * MainActivity's @Inject fields. Bindings under ActivityScope are created once per built
 * component.
 */
package com.nordelia.e3e3.module.comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.e3e3.module.comm.di.module.MainModule;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;

import dagger.Component;

/**
 * ================================================
 * 1.Component是将Module(提供依赖方)和 目标类(也可称为Inject类,被注入类)联系在一起的桥梁
 * 2.而且又需要使用到@Component的dependencies属性,将AppComponent依赖进来
 * ================================================
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);
}
