/*
 * Full-screen about page on the shared detail layout. The image is hidden, the title shows the app
 * name and the body shows the version name. The close view and back both remove it by its
 * class-name tag.
 */
package com.brironex

import android.view.View
import com.android.white.ExtensionView
import com.android.white.base.FragmentBase
import com.choryan.quan.videowzproject.R
import com.choryan.quan.videowzproject.databinding.PageDetailBinding

class About(layoutRes: Int = R.layout.page_detail) : FragmentBase<PageDetailBinding>(layoutRes) {
    override fun getData() {}

    override fun lazyLoad() {
        val context = requireContext()
        ExtensionView.hide(getBind().c)
        getBind().d.text = getString(R.string.app_name)
        // The version name comes from the package manager for this app's own package.
        getBind().e.text = "版本 " + context.packageManager.getPackageInfo(context.packageName, 0).versionName
        getBind().b.setOnClickListener { removeFullScreenFrag(About::class.java.name) }
    }

    override fun statusBar() {}

    override fun onKeyCodeBack(): Boolean {
        removeFullScreenFrag(About::class.java.name)
        return true
    }

    override fun createBinding(view: View) = PageDetailBinding.bind(view)

    companion object {
        fun newInstance() = About()
    }
}
