/*
 * Starts the app under Robolectric, the host here: launches the launcher activity, prints the texts
 * on its screen and saves a screenshot to target/start.png. Run by the README's start command.
 */
package com.android.white

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(ActivityInterested::class.java).setup().get()
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        val decor = activity.window.decorView
        fun texts(view: View): List<String> = when {
            !view.isShown -> listOf()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> listOf()
        }
        println(texts(decor).filter { it.isNotBlank() }.joinToString("\n"))
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
