/*
 * Base for the fragments. The binding is made in onViewCreated, then statusBar and getData run.
 * lazyLoad runs once, at the first resume, when the binding already exists. Full-screen page calls
 * go to the host activity, which must be an ActivityInterested.
 */
package com.android.white.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.android.white.ActivityInterested

abstract class FragmentBase<B : Any>(layoutRes: Int) : Fragment(layoutRes) {
    private lateinit var binding: B
    private var loaded = false

    val bind: B
        /**
         * JvmName keeps this getter from clashing with getBind on the JVM, and both return the
         * same binding.
         */
        @JvmName("bindValue") get() = binding

    fun getBind(): B = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = createBinding(view)
        statusBar()
        getData()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    fun showFullScreenFrag(fragment: Fragment) = (activity as ActivityInterested).showFullScreenFrag(fragment)

    fun removeFullScreenFrag(className: String) = (activity as ActivityInterested).removeFullScreenFrag(className)

    abstract fun getData()
    abstract fun lazyLoad()
    abstract fun statusBar()
    abstract fun onKeyCodeBack(): Boolean
    abstract fun createBinding(view: View): B
}
