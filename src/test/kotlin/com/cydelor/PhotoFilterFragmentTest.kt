/*
 * Tests the photo filter tab against real bitmaps. Each test reads one sample pixel of the shown
 * picture and checks it after filters, a new picture or a save. Camera and gallery results are
 * answered by the test itself with a solid 40×40 PNG, and the expected colour is traced through
 * the default filter.
 */
package com.cydelor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.android.white.LauncherTest
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream

/**
 * Native graphics mode makes bitmap drawing and getPixel yield real colours.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoFilterFragmentTest : LauncherTest() {
    /**
     * Samples pixel (8, 8), which requires the image view to hold a BitmapDrawable.
     */
    private fun pixel(screen: PhotoFilterFragment) = (screen.bind.e.drawable as BitmapDrawable).bitmap.getPixel(8, 8)

    private fun isGrey(color: Int) = Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color)

    @Test
    fun newPictureIsTheOneFilteredAndOnlyTheTappedFilterIsMarked() {
        val screen = tab(5) as PhotoFilterFragment
        val filters = screen.bind.g
        clickItem(filters, 0)
        val first = pixel(screen)
        assertTrue(isGrey(first))
        // Only holder 0 may be marked selected. Positions without a bound holder give null and
        // count as unselected.
        assertEquals(listOf(0), (0 until 10).filter { filters.findViewHolderForAdapterPosition(it)?.itemView?.isSelected == true })
        var tries = 0
        // f is tapped until the sample changes, at most 40 times. Filter 0 is then reapplied, and
        // a different grey proves that the new picture is the one filtered.
        while (pixel(screen) == first && tries++ < 40) click(screen.bind.f)
        clickItem(filters, 0)
        assertTrue(isGrey(pixel(screen)))
        assertNotEquals(first, pixel(screen))
    }

    @Test
    fun highContrastBrightensBeforeItHalvesTheColour() {
        val screen = tab(5) as PhotoFilterFragment
        clickItem(screen.bind.g, 0)
        val grey = Color.red(pixel(screen))
        // Scrolling first makes sure that position 7 has a bound holder to tap.
        screen.bind.g.scrollToPosition(7)
        idle()
        clickItem(screen.bind.g, 7)
        val color = pixel(screen)
        // The weighted brightness must exceed 1.5 times the grey level. For example, a grey of 100
        // needs a weighted value above 150.
        assertTrue(0.213 * Color.red(color) + 0.715 * Color.green(color) + 0.072 * Color.blue(color) > 1.5 * grey)
    }

    @Test
    fun saveWritesThePictureThroughMediaStore() {
        val screen = tab(5) as PhotoFilterFragment
        click(screen.bind.i)
        assertEquals("保存成功", toast())
        // Exactly one insert must reach the content resolver, and it must target the external
        // images URI.
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
    }

    /** PictureSelector's camera and system picker are the host's: the test answers them with its own image. */
    private fun pickAndShow(button: (PhotoFilterFragment) -> android.view.View, action: String, answer: (Intent) -> Pair<Uri, Intent>) {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // Setting lastClickTime to -1000 makes sure the picker's click-time check does not drop
        // this tap.
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", -1000L)
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } }
        // A resolvable camera activity is registered so the capture intent has a target.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        val screen = tab(5) as PhotoFilterFragment
        click(button(screen))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        val (uri, result) = answer(started.intent)
        val image = ByteArrayOutputStream().also {
            // Red is 200 × 1.5 = 300, which the filter must clamp to the 255 expected below.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 60, 30)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The resolver returns the PNG bytes for whichever URI the answer chose.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { image.inputStream() }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        // The picture shows up after the result is delivered. The loop polls for up to 5 s, idling
        // the main looper, until the 40-pixel-wide bitmap appears.
        val deadline = System.currentTimeMillis() + 5000
        while ((screen.bind.e.drawable as BitmapDrawable).bitmap.width != 40 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the default filter, 彩虹效果, scales red and green by 1.5 and blue by 2
        assertEquals(Color.rgb(255, 90, 60), pixel(screen))
        // A pause and resume must keep the filtered picture.
        controller.pause().resume()
        assertEquals(Color.rgb(255, 90, 60), pixel(screen))
    }

    @Test
    fun cameraPictureIsShownFiltered() = pickAndShow({ it.bind.k }, MediaStore.ACTION_IMAGE_CAPTURE) {
        // The camera writes to its EXTRA_OUTPUT URI and returns an empty intent.
        it.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!! to Intent()
    }

    @Test
    fun galleryPictureIsShownFiltered() = pickAndShow({ it.bind.l }, Intent.ACTION_PICK) {
        val picked = Uri.parse("content://media/external/images/media/7")
        picked to Intent().setData(picked)
    }
}
