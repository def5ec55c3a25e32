package com.prirara.ai.android.models

/** One finished video of the user, as the server lists it: its id, the video and its cover. */
data class ImageResult(
    val image_id: Int = 0,
    val video_url: String = "",
    val image_url: String = ""
)
