/*
 * A fragment-scoped Dagger component that builds the latest-messages graph from AppComponent's
 * bindings plus LastMessageB1Module, then fills the fragment's injected fields.
 */
package com.nordelia.e3e3.module.b1.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.b1.di.module.LastMessageB1Module;
import com.nordelia.e3e3.module.b1.ui.fragment.LastMessageB1Fragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LastMessageB1Module.class)
public interface LastMessageB1Component {
    void inject(LastMessageB1Fragment fragment);
}
