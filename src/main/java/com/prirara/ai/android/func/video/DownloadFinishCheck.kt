/*
 * Ends a video download for MyVideoTextFinishFragment by hiding the percent dialog, then shows
 * FinishVideoDialog and closes it after 2 seconds if savePath exists, or a failure toast if not.
 */
package com.prirara.ai.android.func.video

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.prirara.ai.android.dialog.FinishVideoDialog
import com.prirara.ai.android.dialog.LoadingPercentDialog
import com.pixverse.ai.video.R
import java.io.File

fun downloadFinishCheck(fragment:MyVideoTextFinishFragment, savePath:String) {
    LoadingPercentDialog.hide()
    if (File(savePath).exists()) {
        val dialog = FinishVideoDialog.Builder(fragment.mActivity)
            .show()
        if (!fragment.mActivity.isDestroyed && !fragment.mActivity.isFinishing) {
            Handler(Looper.getMainLooper()).postDelayed({
                // Checked again when the timer fires, since the activity may finish or the user
                // may close the dialog within those 2000 ms.
                if (!fragment.mActivity.isDestroyed && !fragment.mActivity.isFinishing && dialog.isShowing) {
                    dialog.dismiss()
                }
            }, 2000L)
        }
    } else {
        Toast.makeText(fragment.mActivity, R.string.str_download_video_fail, Toast.LENGTH_SHORT).show()
    }
}
