package com.prirara.ai.android.dialog

import android.app.ProgressDialog

/** One dialog at a time showing how far a download is, in percent. */
@Suppress("DEPRECATION")
object LoadingPercentDialog : OneProgressDialog(ProgressDialog.STYLE_HORIZONTAL) {
    fun updatePercent(percent: Int) {
        dialog?.progress = percent
    }
}
