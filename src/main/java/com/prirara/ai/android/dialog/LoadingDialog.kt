package com.prirara.ai.android.dialog

import android.app.Activity
import android.app.ProgressDialog

/** One spinning "please wait" dialog at a time. */
@Suppress("DEPRECATION")
object LoadingDialog : OneProgressDialog(ProgressDialog.STYLE_SPINNER)

/** Holds at most one progress dialog of the given style: show() replaces it, hide() closes it. */
@Suppress("DEPRECATION")
open class OneProgressDialog(private val style: Int) {
    protected var dialog: ProgressDialog? = null

    fun show(activity: Activity, cancelable: Boolean, message: String?) {
        hide()
        dialog = ProgressDialog(activity).apply {
            setProgressStyle(style)
            max = 100
            setCancelable(cancelable)
            setMessage(message)
            show()
        }
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }
}
