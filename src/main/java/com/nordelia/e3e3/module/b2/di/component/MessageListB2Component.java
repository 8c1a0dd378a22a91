/*
 * Dagger component that builds the activity-scoped graph from MessageListB2Module and whatever
 * AppComponent exposes, then injects it into the activity.
 */
package com.nordelia.e3e3.module.b2.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.e3e3.module.b2.di.module.MessageListB2Module;
import com.nordelia.e3e3.module.b2.ui.activity.MessageListB2Activity;

import dagger.Component;

@ActivityScope
@Component(modules = MessageListB2Module.class, dependencies = AppComponent.class)
public interface MessageListB2Component {
    void inject(MessageListB2Activity activity);
}
