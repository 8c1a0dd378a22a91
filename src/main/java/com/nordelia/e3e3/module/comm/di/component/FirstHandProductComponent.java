/*
 * Dagger builds this component from FirstHandProductModule and the bindings AppComponent exposes;
 * inject fills the @Inject fields of a FirstHandProductFragment. FragmentScope bindings are shared
 * within one component instance and new for each one built.
 */
package com.nordelia.e3e3.module.comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.comm.di.module.FirstHandProductModule;
import com.nordelia.e3e3.module.comm.ui.fragment.FirstHandProductFragment;

import dagger.Component;

/**
 * ================================================
 * 1.Component是将Module(提供依赖方)和 目标类(也可称为Inject类,被注入类)联系在一起的桥梁
 * 2.而且又需要使用到@Component的dependencies属性,将AppComponent依赖进来
 * ================================================
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FirstHandProductModule.class)
public interface FirstHandProductComponent {
    void inject(FirstHandProductFragment fragment);
}
