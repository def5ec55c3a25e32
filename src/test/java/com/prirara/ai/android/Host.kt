package com.prirara.ai.android

import com.prirara.ai.android.app.App
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import server.ApiServer

/** What the start and the tests share: the stand-in server, the signed-in user, and waiting on the app. */

/** Starts the stand-in server over [data] and points the app's https://api.example at it. */
fun startServer(pageSize: Int, data: File = File("stubs/data")): ApiServer {
    val server = ApiServer(data, pageSize).start()
    System.setProperty("api.url", server.url)
    return server
}

/** Stores [email] as the signed-in user, as the sign-in screen does. */
fun signIn(email: String) {
    App.prefs.sp.edit().putString("email", email).commit()
}

/** Runs the main looper, its clock moving on, until [condition] holds; fails after 10 s. */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}
