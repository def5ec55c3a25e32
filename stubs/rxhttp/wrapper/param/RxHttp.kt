/*
 * Stand-in for the RxHttp library, which no registry serves: form POSTs and downloads over OkHttp,
 * bodies parsed with Gson, each as an Observable that works on the io scheduler. The app's URLs
 * name the host https://api.example; the system property "api.url" gives the address that
 * replaces it (the stand-in server's); unset, a URL is used as written.
 */
package rxhttp.wrapper.param

import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class RxHttp private constructor(url: String, private val post: Boolean) {
    /**
     * The api.url rewrite belongs to this stub; RxHttp sends the URL as given.
     */
    private val request = Request.Builder().url(address(url))
    private val form = FormBody.Builder()

    companion object {
        private const val HOST = "https://api.example"
        private val client = OkHttpClient()

        fun postForm(url: String) = RxHttp(url, true)

        fun get(url: String) = RxHttp(url, false)

        private fun address(url: String): String {
            val base = System.getProperty("api.url")
            return if (base != null && url.startsWith(HOST)) base + url.removePrefix(HOST) else url
        }

        private fun <T> execute(request: Request, read: (Response) -> T): T =
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} from ${request.url}")
                read(response)
            }
    }

    fun add(key: String, value: Any?): RxHttp {
        form.add(key, value?.toString() ?: "")
        return this
    }

    fun addAll(params: Map<String, Any?>): RxHttp {
        params.forEach { (key, value) -> add(key, value) }
        return this
    }

    private fun build(): Request = (if (post) request.post(form.build()) else request).build()

    /** Emits the body parsed as [type]; String gives the body as it is. */
    fun <T : Any> toObservable(type: Class<T>): Observable<T> = Observable.fromCallable {
        val body = execute(build()) { it.body!!.string() }
        if (type == String::class.java) type.cast(body) else Gson().fromJson(body, type)
    }.subscribeOn(Schedulers.io())

    /** Downloads into [path]; with [append], an existing part of the file is resumed. */
    fun toDownloadObservable(path: String, append: Boolean) = Download(path, append)

    inner class Download(private val path: String, private val append: Boolean) {
        /** Emits the path once the file is whole, reporting percent progress on the main thread. */
        fun onMainProgress(onProgress: (Progress) -> Unit): Observable<String> = Observable.fromCallable {
            val file = File(path)
            val offset = if (append) file.length() else 0L
            if (offset > 0) request.header("Range", "bytes=$offset-")
            execute(build()) { response ->
                val resumed = response.code == 206
                var done = if (resumed) offset else 0L
                val total = response.body!!.contentLength().let { if (it > 0) it + done else -1L }
                var percent = -1
                FileOutputStream(file, resumed).use { out ->
                    response.body!!.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            done += read
                            val now = if (total > 0) (done * 100 / total).toInt() else 0
                            if (now != percent) {
                                percent = now
                                AndroidSchedulers.mainThread().scheduleDirect { onProgress(Progress(now)) }
                            }
                        }
                    }
                }
            }
            path
        }.subscribeOn(Schedulers.io())
    }
}

/** How far a download is, in percent. */
class Progress(val progress: Int)
