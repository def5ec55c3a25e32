package com.prirara.ai.android.func.video

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import com.pixverse.ai.video.R
import com.prirara.ai.android.models.ImageResult
import com.prirara.ai.android.utils.DataHelperUtils

/** Plays a finished video: the url from the extras ("key_url"), else that of the handed-on item. */
class VideoResultActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_result)
        val model = DataHelperUtils.getInstance()?.getData("key_video_model") as? ImageResult
        val url = intent.getStringExtra("key_url") ?: model?.video_url
        if (url.isNullOrBlank()) return
        findViewById<VideoView>(R.id.video_view).apply {
            setOnPreparedListener { start() }
            setVideoURI(Uri.parse(url))
        }
    }
}
