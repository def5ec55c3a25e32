/*
 * Stand-in for the app's server (https://api.example): an HTTP server on 127.0.0.1 over a data
 * folder that holds one sub-folder per user's email, with that user's videos (NAME.mp4) and a cover
 * for each (NAME.png). It answers the app's requests and serves those files; deletions and
 * reports are kept in memory only, the folder is not changed.
 */
package server

import com.google.gson.Gson
import com.prirara.ai.android.models.ImageResult
import com.prirara.ai.android.models.MyImageModel
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class ApiServer(private val dataDir: File, private val pageSize: Int) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val deleted = ConcurrentHashMap.newKeySet<String>()
    /** The reports received, each as its form: "report" the item's id, "reason" the reason's index. */
    val reports = ConcurrentLinkedQueue<Map<String, String>>()
    val url get() = "http://127.0.0.1:${http.address.port}"

    init {
        http.createContext("/video3_get_oneuser_images_app") { answer(it, 200, Gson().toJson(page(form(it)))) }
        http.createContext("/delete_mine_image") {
            val form = form(it)
            deleted.add(form["email"] + "/" + form["image_id"])
            answer(it, 200, "deleted")
        }
        http.createContext("/report_vid") {
            val form = form(it)
            reports.add(form)
            answer(it, 200, "reported " + form["report"])
        }
        http.createContext("/files/") { exchange ->
            val file = File(dataDir, exchange.requestURI.path.removePrefix("/files/"))
            if (file.isFile && file.canonicalPath.startsWith(dataDir.canonicalPath)) {
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
            } else {
                answer(exchange, 404, "not found")
            }
        }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    /** The user's videos that are not deleted, numbered from 1 in name order. */
    private fun videos(email: String): List<ImageResult> {
        val files = File(dataDir, email).listFiles { f -> f.name.endsWith(".mp4") }?.sortedBy { it.name } ?: emptyList()
        val folder = "$url/files/" + URLEncoder.encode(email, "UTF-8")
        return files.mapIndexed { i, f ->
            ImageResult(i + 1, "$folder/${f.name}", "$folder/${f.nameWithoutExtension}.png")
        }.filter { "$email/${it.image_id}" !in deleted }
    }

    private fun page(form: Map<String, String>): MyImageModel {
        val all = videos(form["email"].orEmpty())
        val current = form["currentPage"]?.toIntOrNull() ?: 1
        val totalPage = maxOf(1, (all.size + pageSize - 1) / pageSize)
        return MyImageModel(all.drop((current - 1) * pageSize).take(pageSize), current, totalPage, all.size)
    }

    private fun form(exchange: HttpExchange): Map<String, String> =
        exchange.requestBody.bufferedReader().readText().split("&").filter { "=" in it }.associate {
            val (key, value) = it.split("=", limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun answer(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
