/*
 * Checks the home tab. Every card is paired with the title view it shows, and tapping it must open
 * VideoShowFragment with that same heading. A video topic must show its clip while the other
 * entries show none.
 */
package com.cydelor

import android.view.View
import com.android.white.LauncherTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class HomeBannerFragmentTest : LauncherTest() {
    @Test
    fun everyCardOpensTheEntryItShows() {
        val home = (tab(0) as HomeBannerFragment).bind
        // Three cards come from the home layout and three from each of g and h, so nine pairs in
        // all.
        val cards = listOf(home.i to home.r, home.j to home.t, home.k to home.s) +
            listOf(home.g, home.h).flatMap { listOf(it.f to it.i, it.g to it.j, it.e to it.k) }
        for ((card, title) in cards) {
            click(card)
            val page = (top() as VideoShowFragment).bind
            assertEquals(title.text, page.h.text)
            click(page.b)
            assertNull(top())
        }
    }

    @Test
    fun videoTopicsPlayTheirClipAndOthersShowNone() {
        val home = (tab(0) as HomeBannerFragment).bind
        // The first topic, "微距摄影", has a clip, so l is visible, and tapping f hides g.
        click(home.b.getChildAt(0))
        val video = (top() as VideoShowFragment).bind
        assertEquals("微距摄影", video.h.text)
        assertEquals(View.VISIBLE, video.l.visibility)
        click(video.f)
        assertEquals(View.GONE, video.g.visibility)
        click(video.b)
        // Card i opens a page without a clip, so both l and k stay gone.
        click(home.i)
        val other = (top() as VideoShowFragment).bind
        assertEquals(View.GONE, other.l.visibility)
        assertEquals(View.GONE, other.k.visibility)
    }
}
