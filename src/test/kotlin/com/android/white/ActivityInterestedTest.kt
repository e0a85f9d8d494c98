/*
 * Drives the launcher activity through the helpers in LauncherTest. It walks every bottom tab and
 * checks that each shows its own screen and that screens are kept between visits. It opens a story
 * from the story list and closes it with back and with its close control. It also checks that back
 * on some tabs asks for a second press instead of leaving.
 */
package com.android.white

import android.widget.LinearLayout
import android.widget.TextView
import com.brironex.FragGsList
import com.brironex.FragLife
import com.brironex.FragLook
import com.brironex.GsDetail
import com.brironex.oh.JFrag
import com.brironex.oh.MFrag
import com.brironex.oh.YFrag
import com.choryan.quan.videowzproject.R
import com.cydelor.HomeBannerFragment
import com.cydelor.PhotoFilterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ActivityInterestedTest : LauncherTest() {
    @Test
    fun tabsShowEachScreenAndKeepIt() {
        val screens = listOf(HomeBannerFragment::class, FragLook::class, FragLife::class, JFrag::class,
            YFrag::class, PhotoFilterFragment::class, MFrag::class)
        val first = tab(0)
        screens.forEachIndexed { index, screen ->
            val fragment = tab(index)
            assertEquals(screen, fragment::class)
            assertTrue(fragment.isVisible)
            // Every other fragment the manager holds must be hidden, so showing one tab hides
            // whichever was shown before.
            assertTrue(activity.supportFragmentManager.fragments.filter { it !== fragment }.none { it.isVisible })
        }
        // After all seven tabs have been visited, tab 0 still returns the very same instance, so
        // fragments are reused under their tags rather than recreated.
        assertSame(first, tab(0))
    }

    @Test
    fun storyListOpensAStoryAndClosesByItsControls() {
        val entries = activity.findViewById<LinearLayout>(R.id.stories)
        click(entries.getChildAt(2))
        val list = top() as FragGsList
        assertEquals("寓言故事", list.bind.d.text)
        val item = list.bind.c.adapter!!.itemCount
        assertTrue(item > 1)
        clickItem(list.bind.c, 1)
        val detail = top() as GsDetail
        // The detail page's heading must equal the title text of the row that was tapped, position
        // 1.
        assertEquals((list.bind.c.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.title)).text, detail.bind.d.text)
        activity.onBackPressed()
        idle()
        assertSame(list, top())
        click(list.bind.b)
        // A null top() means the list was removed from the full-screen container, and the next
        // check shows that the activity is still running.
        assertNull(top())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun firstBackPressOnLookLifeAndMineAsksForASecond() {
        // Indices 1, 2 and 6 are FragLook, FragLife and MFrag in the tab order checked above.
        for (index in listOf(1, 2, 6)) {
            tab(index)
            activity.onBackPressed()
            assertEquals("连续按两次退出应用~", toast())
            assertFalse(activity.isFinishing)
        }
    }
}
