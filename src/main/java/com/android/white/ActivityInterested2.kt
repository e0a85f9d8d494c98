/*
 * Base activity type that requires a way to show full-screen fragments.
 */
package com.android.white

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class ActivityInterested2 : FragmentActivity() {
    abstract fun showFullScreenFrag(fragment: Fragment)
}
