package com.prirara.ai.android.utils

import android.os.Build

object AppUtils {
    /** From Android 13 (SDK 33) media access is asked for as READ_MEDIA_* instead of storage. */
    fun isAbove33(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
