// Stand-in for LitePal's org.litepal.crud.callback.UpdateOrDeleteCallback: told how many rows an
// update or delete changed.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
