package com.prirara.ai.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedDrawable
import com.pixverse.ai.video.R
import com.prirara.ai.android.func.home.MainActivity
import com.prirara.ai.android.views.refresh.RefreshTopLayout
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): runs the app in its host, Robolectric, against the stand-in server. Settings
 * (system properties): api.data, the server's data folder (stubs/data); api.pageSize (10); email,
 * the signed-in user (none: not signed in); pulls, how many load-more pulls to make (0). Prints
 * what the list shows and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppStart {
    private val server = startServer(Integer.getInteger("api.pageSize", 10), File(System.getProperty("api.data", "stubs/data")))

    @After
    fun stop() {
        server.stop()
        Glide.tearDown()
    }

    @Test
    fun start() {
        System.getProperty("email").orEmpty().let { if (it.isNotBlank()) signIn(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.example_list)
        waitUntil("the first page") { list.adapter!!.itemCount > 0 }
        repeat(Integer.getInteger("pulls", 0)) {
            val before = list.adapter!!.itemCount
            val refresh = activity.findViewById<RefreshTopLayout>(R.id.search_refresh_view)
            if (!refresh.autoLoadMore()) return@repeat println("load more: off, the last page is shown")
            waitUntil("the next page") { list.adapter!!.itemCount > before }
        }
        waitUntil("the covers") {
            (0 until list.childCount).all {
                list.getChildAt(it).findViewById<ImageView>(R.id.iv_example).let { cover -> cover == null || cover.drawable != null }
            }
        }
        activity.findViewById<TextView>(R.id.tv_default_msg)?.let {
            println("empty view: ${it.text}" + if (activity.findViewById<View>(R.id.btn_default).isShown) " [button]" else "")
        }
        for (i in 0 until list.childCount) {
            val cover = list.getChildAt(i).findViewById<ImageView>(R.id.iv_example) ?: continue
            val bitmap = (cover.drawable as RoundedDrawable).sourceBitmap
            val colour = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2) and 0xFFFFFF
            val column = if (cover.left + list.getChildAt(i).left < list.width / 2) "left" else "right"
            println("item ${list.getChildPosition(list.getChildAt(i))}: cover #%06X, ${cover.width}x${cover.height} px, $column column".format(colour))
        }
        val screen = activity.window.decorView
        val png = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(png))
        File("target/screen.png").outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/screen.png")
    }
}
