/*
 * Binds function entries to a draggable list whose rows show a name and a drawable icon looked up
 * by name. While edit mode is on, each row also shows an add or delete badge chosen from the
 * entry's status.
 */
package com.go2.a3e3e.ui.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.AppFun;

public class AppFunAdapter extends BaseItemDraggableAdapter<AppFun, BaseViewHolder> {
    /**
     * Read only in convert, so a change made through setEdit shows once the caller rebinds the
     * rows; setEdit itself triggers no refresh.
     */
    private boolean isEdit = false;

    public AppFunAdapter() {
        super(R.layout.item_function_manager, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppFun item) {
        if (!isEdit) {
            holder.setVisible(R.id.ivFlag, false);
        } else {
            if ("status_add".equals(item.getStatus())) {
                holder.setVisible(R.id.ivFlag, true);
                holder.setImageResource(R.id.ivFlag, R.drawable.ic_add);
            } else if ("status_delete".equals(item.getStatus())) {
                holder.setVisible(R.id.ivFlag, true);
                holder.setImageResource(R.id.ivFlag, R.drawable.ic_deleted);
            }
        }
        holder.setText(R.id.tvName, item.getName());
        holder.setImageResource(R.id.ivImage, mContext.getResources().getIdentifier(item.getIconName(), "drawable", mContext.getPackageName()));
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
