/*
 * Shows a fixed bottom-sheet tip taken entirely from a layout; the close icon and the confirm
 * button each only dismiss it.
 */
package com.go2.a3e3e.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.go2.a3e3e.R;

public class MugujieDialog extends BottomBaseDialog<MugujieDialog> {

    public MugujieDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_mogujie_tip, null);
        View iv_close = view.findViewById(R.id.iv_close);
        View tvConfirm = view.findViewById(R.id.tvConfirm);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Confirm behaves exactly like close: it dismisses and reports no choice to anyone.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;

    }

    /**
     * Nothing to fill in before showing, since all content comes from the layout.
     */
    @Override
    public void setUiBeforShow() {

    }


}
