package com.prirara.ai.android.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

object ActivityUtils {
    /** Starts [cls] with [bundle] as its extras; [finish] also closes the calling activity. */
    fun startIntent(activity: Activity, bundle: Bundle?, cls: Class<*>, finish: Boolean) {
        val intent = Intent(activity, cls)
        bundle?.let { intent.putExtras(it) }
        activity.startActivity(intent)
        if (finish) activity.finish()
    }
}
