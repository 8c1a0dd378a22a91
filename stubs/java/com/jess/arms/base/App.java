// Stand-in for MVPArms' com.jess.arms.base.App: implemented by the Application that holds the
// AppComponent.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
