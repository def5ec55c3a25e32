package com.prirara.ai.android.dialog

import android.app.Activity
import android.app.AlertDialog
import com.pixverse.ai.video.R

/** Tells that the video is saved. */
class FinishVideoDialog {
    class Builder(private val activity: Activity) {
        fun show(): AlertDialog = AlertDialog.Builder(activity)
            .setMessage(R.string.str_video_saved)
            .show()
    }
}
