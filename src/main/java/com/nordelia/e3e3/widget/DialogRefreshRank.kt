/*
 * A dialog whose tip row toggles a selected/unselected icon and records the choice in isSelect for
 * callers to read; cancel dismisses it, while tvConfirm gets no listener here.
 */
package com.nordelia.e3e3.widget

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.nordelia.e3e3.R

class DialogRefreshRank(activity: Activity) : Dialog(activity) {

    var tvTipContent: TextView? = null
    var tvTip: TextView? = null
    var tvCancel: TextView? = null
    var tvConfirm: TextView? = null

    /**
     * Flipped by each tap on tvTip: true shows ic_select, false shows ic_unselect.
     */
    var isSelect = false

    init {
        val view: View = layoutInflater.inflate(R.layout.dialog_refresh_rank, null)

        tvTipContent = view.findViewById(R.id.tvTipContent)
        tvTip = view.findViewById(R.id.tvTip)
        tvCancel = view.findViewById(R.id.tvCancel)
        tvConfirm = view.findViewById(R.id.tvConfirm)

        tvCancel?.setOnClickListener { dismiss() }

        tvTip?.setOnClickListener {
            isSelect = !isSelect
            if (isSelect) {
                tvTip?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_select, 0, 0, 0)
            } else {
                tvTip?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unselect, 0, 0, 0)
            }
        }

        // Inflating with a null parent means the root view's layout params are not applied.
        setContentView(view)
    }
}
