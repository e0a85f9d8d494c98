package com.cydelor

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import com.android.white.LauncherTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class y6Test : LauncherTest() {
    private fun pixel(screen: y6) = (screen.bind.e.drawable as BitmapDrawable).bitmap.getPixel(8, 8)

    private fun isGrey(color: Int) = Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color)

    @Test
    fun newPictureIsTheOneFilteredAndOnlyTheTappedFilterIsMarked() {
        val screen = tab(5) as y6
        val filters = screen.bind.g
        clickItem(filters, 0)
        val first = pixel(screen)
        assertTrue(isGrey(first))
        assertEquals(listOf(0), (0 until 10).filter { filters.findViewHolderForAdapterPosition(it)?.itemView?.isSelected == true })
        var tries = 0
        while (pixel(screen) == first && tries++ < 40) click(screen.bind.f)
        clickItem(filters, 0)
        assertTrue(isGrey(pixel(screen)))
        assertNotEquals(first, pixel(screen))
    }

    @Test
    fun saveWritesThePictureThroughMediaStore() {
        val screen = tab(5) as y6
        click(screen.bind.i)
        assertEquals("保存成功", toast())
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
    }
}
