package com.prirara.ai.android.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The Application: opens the app's stored preferences, where the sign-in screen keeps the
 * signed-in user's "email".
 */
class App : Application() {
    companion object {
        lateinit var prefs: Prefs
    }

    override fun onCreate() {
        super.onCreate()
        prefs = Prefs(getSharedPreferences("app", Context.MODE_PRIVATE))
    }
}

class Prefs(val sp: SharedPreferences) {
    fun pull(key: String, default: String): String = sp.getString(key, default) ?: default
}
