/*
 * A fragment-scoped Dagger component that pairs AppComponent with MyB1Module. Calling inject
 * supplies MyB1Fragment's injected fields from that combined graph.
 */
package com.nordelia.e3e3.module.b1.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.e3e3.module.b1.di.module.MyB1Module;
import com.nordelia.e3e3.module.b1.ui.fragment.MyB1Fragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MyB1Module.class)
public interface MyB1Component {
    void inject(MyB1Fragment fragment);
}
