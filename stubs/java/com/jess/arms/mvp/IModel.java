// Stand-in for MVPArms' com.jess.arms.mvp.IModel: a model, released with onDestroy.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
