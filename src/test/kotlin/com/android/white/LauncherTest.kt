/*
 * Serves as a base for Robolectric tests: the activity is built and set up lazily on first use and
 * is then driven only by clicks. Every click idles the main looper for 100 ms, so posted work and
 * fragment transactions settle before a test asserts.
 */
package com.android.white

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.choryan.quan.videowzproject.R
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Starts the app from its launcher, as a user does, and taps through it. */
@RunWith(RobolectricTestRunner::class)
abstract class LauncherTest {
    val controller by lazy { Robolectric.buildActivity(ActivityInterested::class.java).setup() }
    val activity: ActivityInterested by lazy { controller.get() }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    fun tab(index: Int): Fragment {
        click(activity.findViewById<LinearLayout>(R.id.tabs).getChildAt(index))
        // Tab fragments are found by the tag "tab" plus the index, so the index must match the
        // child's order inside R.id.tabs.
        return activity.supportFragmentManager.findFragmentByTag("tab$index")!!
    }

    /**
     * Gives the last fragment placed in R.id.full, or null when no full-screen page is showing.
     */
    fun top(): Fragment? = activity.supportFragmentManager.fragments.lastOrNull { it.id == R.id.full }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun clickItem(list: RecyclerView, position: Int) = click(list.findViewHolderForAdapterPosition(position)!!.itemView)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
