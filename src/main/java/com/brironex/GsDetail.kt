/*
 * Full-screen detail page for one item passed as a serialized argument. Its picture, title and
 * content fill the shared detail layout. The close view and back both remove it by its class-name
 * tag.
 */
package com.brironex

import android.os.Bundle
import android.view.View
import com.android.white.base.FragmentBase
import com.android.white.yxs.XhBean
import com.choryan.quan.videowzproject.R
import com.choryan.quan.videowzproject.databinding.PageDetailBinding

class GsDetail(layoutRes: Int = R.layout.page_detail) : FragmentBase<PageDetailBinding>(layoutRes) {
    /**
     * Read on first use, and a missing argument makes the cast to XhBean throw, so create the page
     * through newInstance.
     */
    private val item by lazy { arguments?.getSerializable("item") as XhBean }

    override fun getData() {}

    override fun lazyLoad() {
        getBind().c.setImageResource(item.draImg)
        getBind().d.text = item.title
        getBind().e.text = item.content
        getBind().b.setOnClickListener { removeFullScreenFrag(GsDetail::class.java.name) }
    }

    override fun statusBar() {}

    override fun onKeyCodeBack(): Boolean {
        removeFullScreenFrag(GsDetail::class.java.name)
        return true
    }

    override fun createBinding(view: View) = PageDetailBinding.bind(view)

    companion object {
        fun newInstance(item: XhBean) = GsDetail().apply {
            arguments = Bundle().apply { putSerializable("item", item) }
        }
    }
}
