/*
 * An activity-scoped Dagger component that combines AppComponent's bindings with
 * MessageListB1Module. inject fills the activity's @Inject fields, so it must run before those
 * fields are used.
 */
package com.nordelia.e3e3.module.b1.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.nordelia.e3e3.module.b1.di.module.MessageListB1Module;
import com.nordelia.e3e3.module.b1.ui.activity.MessageListB1Activity;

import dagger.Component;

/**
 * ================================================
 * 当角色为 B1 时， 其他中心-消息 Tab的 Component
 * ================================================
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageListB1Module.class)
public interface MessageListB1Component {
    void inject(MessageListB1Activity activity);
}
