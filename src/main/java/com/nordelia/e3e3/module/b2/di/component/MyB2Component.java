/*
 * Dagger component that builds the fragment-scoped graph from MyB2Module and whatever AppComponent
 * exposes, then injects it into the fragment.
 */
package com.nordelia.e3e3.module.b2.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.b2.di.module.MyB2Module;
import com.nordelia.e3e3.module.b2.ui.fragment.MyB2Fragment;

import dagger.Component;

@FragmentScope
@Component(modules = MyB2Module.class, dependencies = AppComponent.class)
public interface MyB2Component {
    void inject(MyB2Fragment fragment);
}
