package com.prirara.ai.android.utils

/** Hands values that don't fit in a bundle on to the next screen, by key. */
class DataHelperUtils private constructor() {
    private val data = HashMap<String, Any?>()

    companion object {
        private val instance = DataHelperUtils()
        fun getInstance(): DataHelperUtils? = instance
    }

    fun setData(key: String, value: Any?) {
        data[key] = value
    }

    fun getData(key: String): Any? = data[key]
}
