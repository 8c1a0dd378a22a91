/*
 * Dagger builds this component from HomeModule plus what AppComponent exposes, and inject fills a
 * HomeFragment's @Inject fields. Bindings under FragmentScope are created once per built
 * component.
 */
package com.nordelia.e3e3.module.comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.comm.di.module.HomeModule;
import com.nordelia.e3e3.module.comm.ui.fragment.HomeFragment;

import dagger.Component;

/**
 * ================================================
 * 1.Component是将Module(提供依赖方)和 目标类(也可称为Inject类,被注入类)联系在一起的桥梁
 * 2.而且又需要使用到@Component的dependencies属性,将AppComponent依赖进来
 * ================================================
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);
}
