/*
 * Full-screen text page for one serialized item. The image is hidden, and the title and content
 * fill the shared detail layout. The close view and back remove it by its class-name tag.
 */
package com.brironex.oh

import android.os.Bundle
import android.view.View
import com.android.white.ExtensionView
import com.android.white.base.FragmentBase
import com.android.white.yxs.XhBean
import com.choryan.quan.videowzproject.R
import com.choryan.quan.videowzproject.databinding.PageDetailBinding

class DFrag(layoutRes: Int = R.layout.page_detail) : FragmentBase<PageDetailBinding>(layoutRes) {
    /**
     * Read lazily from the arguments set in newInstance, and without them the cast throws.
     */
    private val item by lazy { arguments?.getSerializable("item") as XhBean }

    override fun getData() {}

    override fun lazyLoad() {
        ExtensionView.hide(getBind().c)
        getBind().d.text = item.title
        getBind().e.text = item.content
        getBind().b.setOnClickListener { removeFullScreenFrag(DFrag::class.java.name) }
    }

    override fun statusBar() {}

    override fun onKeyCodeBack(): Boolean {
        removeFullScreenFrag(DFrag::class.java.name)
        // Returning true tells the activity that the back press was handled.
        return true
    }

    override fun createBinding(view: View) = PageDetailBinding.bind(view)

    companion object {
        /** Only the item is shown; the position and type are not needed by this page. */
        fun newInstance(item: XhBean, position: Int, type: Int) = DFrag().apply {
            arguments = Bundle().apply { putSerializable("item", item) }
        }
    }
}
