package com.prirara.ai.android.models

/** One page of the user's finished videos: the items, this page, the number of pages and of items. */
data class MyImageModel(
    val result: List<ImageResult> = emptyList(),
    val currentPage: Int = 1,
    val totalPage: Int = 1,
    val counts: Int = 0
)
