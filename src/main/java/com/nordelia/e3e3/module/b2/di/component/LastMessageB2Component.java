/*
 * Dagger component that builds the fragment-scoped graph from LastMessageB2Module and whatever
 * AppComponent exposes, then injects it into the fragment.
 */
package com.nordelia.e3e3.module.b2.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.b2.di.module.LastMessageB2Module;
import com.nordelia.e3e3.module.b2.ui.fragment.LastMessageB2Fragment;

import dagger.Component;

@FragmentScope
@Component(modules = LastMessageB2Module.class, dependencies = AppComponent.class)
public interface LastMessageB2Component {
    void inject(LastMessageB2Fragment fragment);
}
