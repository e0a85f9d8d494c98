/*
 * Shows the image list of one RjBean in a full-screen fragment, with a close control that removes
 * the fragment by its class name. The bean arrives as the serialized "xhbean" argument written by
 * newInstance.
 */
package com.cydelor

import android.os.Bundle
import android.view.View
import com.android.white.base.FragmentBase
import com.android.white.yxs.RjBean
import com.choryan.quan.videowzproject.R.layout
import com.choryan.quan.videowzproject.databinding.ImgShowBinding

class Imgshow(layoutRes: Int = layout.img_show) : FragmentBase<ImgShowBinding>(layoutRes) {

    /**
     * Read on first use; an Imgshow built without newInstance has no such argument, and the cast
     * throws.
     */
    private val mBean:RjBean by lazy {
        arguments?.getSerializable("xhbean") as RjBean
    }

    override fun lazyLoad() {
        getBind().b.setOnClickListener {
            removeFullScreenFrag(Imgshow::class.java.name)
        }
        getBind().c.adapter = ImageAdapter(mBean.listUrl)
    }

    override fun createBinding(view: View): ImgShowBinding {
        return ImgShowBinding.bind(view)
    }

    override fun getData() {

    }
    override fun statusBar() {

    }
    override fun onKeyCodeBack(): Boolean {
        return true
    }


    companion object {
        @JvmStatic
        fun newInstance(
            bean:RjBean
        ) =
            Imgshow().apply {
                arguments = Bundle().apply {
                    putSerializable("xhbean", bean)
                }
            }

    }
}
