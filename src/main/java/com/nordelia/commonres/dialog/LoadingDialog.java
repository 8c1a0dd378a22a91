/*
 * Keeps a single loading dialog for the whole app in static fields. show creates it lazily for an
 * activity, or replaces it when the activity changes, and updates its message. dismiss closes it
 * and clears both references. onDestroy clears it only when the owning activity is finishing. All
 * of these access shared static state without synchronization, so they are meant to be called from
 * the UI thread.
 */
package com.nordelia.commonres.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 全局加载框：同一时间只显示一个，dismiss 关闭，页面销毁时 onDestroy 释放
 */
public class LoadingDialog {
    /**
     * Holds a reference to its owner activity until dismiss clears it.
     */
    private static Dialog sDialog;
    private static TextView sTvMessage;

    public static void show(Activity activity) {
        show(activity, null);
    }

    public static void show(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog owned by a different activity is discarded and a new one is built for this
        // activity.
        if (sDialog != null && sDialog.getOwnerActivity() != activity) {
            dismiss();
        }
        if (sDialog == null) {
            sDialog = create(activity);
        }
        // sTvMessage is set by create, so it is non-null whenever sDialog is. A null or empty
        // message falls back to the default text.
        sTvMessage.setText(TextUtils.isEmpty(message) ? "加载中..." : message);
        // Calling show again while the dialog is visible only updates the text.
        if (!sDialog.isShowing()) {
            sDialog.show();
        }
    }

    public static void dismiss() {
        if (sDialog != null) {
            // dismiss can throw if the owner's window is already gone. The exception is printed
            // and the references below are still cleared.
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sDialog = null;
        sTvMessage = null;
    }

    /**
     * 页面销毁时调用，避免持有已销毁的 Activity
     */
    public static void onDestroy() {
        // Dismisses only when the owner is finishing. Calling this from an activity that does not
        // own the dialog leaves the dialog alone.
        if (sDialog != null && sDialog.getOwnerActivity() != null && sDialog.getOwnerActivity().isFinishing()) {
            dismiss();
        }
    }

    private static Dialog create(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key does not close it; only dismiss does.
        dialog.setCancelable(false);
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        // Translucent black panel; the ARGB alpha byte is CC.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        layout.addView(new ProgressBar(activity));
        sTvMessage = new TextView(activity);
        sTvMessage.setTextColor(Color.WHITE);
        sTvMessage.setPadding(0, padding / 2, 0, 0);
        layout.addView(sTvMessage);

        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the rounded panel visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
