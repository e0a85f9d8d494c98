/*
 * Builds a home screen from one list of entries fetched through DataUtils. The first three fill a
 * scaling XBanner, and entries 3 to 11 fill fixed cards through ui. Tapping a banner page or a
 * card opens VideoShowFragment for that entry full screen. All wiring happens in lazyLoad, and
 * images are looked up as drawable resources named by each entry's url field.
 */
package com.cydelor

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.white.AppBase
import com.android.white.base.FragmentBase
import com.android.white.yxs.XhBean
import com.bumptech.glide.Glide
import com.choryan.quan.videowzproject.R
import com.choryan.quan.videowzproject.white.ApiEnum
import com.choryan.quan.videowzproject.white.DataUtils
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer
import com.choryan.quan.videowzproject.databinding.FragY1Binding

class HomeBannerFragment(layoutRes: Int = R.layout.frag_y1) : FragmentBase<FragY1Binding>(layoutRes) {

    /**
     * Returns the drawable id whose name matches imageName in the app package;
     * Resources.getIdentifier gives 0 when no such drawable exists.
     */
    private fun getImageId(imageName: String): Int {
        return AppBase.instance.resources.getIdentifier(imageName, "drawable", AppBase.instance.applicationInfo.packageName)
    }

    override fun lazyLoad() {

        getBind().b.setPageTransformer(Transformer.Scale)
        // Each banner page uses the banner_item2 views, and model is one of the XhBean entries
        // passed to setBannerData, so the cast holds. The image load is skipped when the fragment
        // has no context.
        getBind().b.loadImage { banner, model, view, position ->
            val img=view.findViewById<ImageView>(R.id.banner_item)
            val title=view.findViewById<TextView>(R.id.title)
            val content=view.findViewById<TextView>(R.id.content)

            val mBean=model as XhBean
            context?.let {
                Glide.with(it).load(getImageId(mBean.url)).centerCrop().into(img)

            }
            title.text=mBean.title
            content.text=mBean.content

        }
        // A tap opens the page's own entry, so banner pages map to entries 0 to 2 in order.
        getBind().b.setOnItemClickListener(object : XBanner.OnItemClickListener {
            override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
                val mBean=model as XhBean
                showFullScreenFrag(VideoShowFragment.newInstance(mBean))
            }
        })



        // Later code reads entries by fixed index up to 11, so the list must hold at least twelve
        // items or an IndexOutOfBoundsException is thrown.
        val entries = DataUtils.getData(requireContext(), ApiEnum.YS,80, false)
        // the first three entries fill the banner
        val top3 = entries.filterIndexed { index, _ -> index < 3 }
        getBind().b.setBannerData(R.layout.banner_item2, top3)

        // The three top cards take entries 3 to 5 with image, title and content; the grid rows g
        // and h take entries 6 to 11 with image and title only, passing null for content.
        ui(entries,3,  getBind().c,getBind().r,getBind().m)
        ui(entries,4,getBind().d,getBind().s,getBind().n)
        ui(entries,5,getBind().e,getBind().t,getBind().o)
        ui(entries,6,getBind().g.b,getBind().g.i,null)
        ui(entries,7,getBind().g.c,getBind().g.j,null)
        ui(entries,8,getBind().g.d,getBind().g.k,null)
        ui(entries,9,getBind().h.b,getBind().h.i,null)
        ui(entries,10,getBind().h.c,getBind().h.j,null)
        ui(entries,11,getBind().h.d,getBind().h.k,null)


        // Each card opens the entry it shows: in a row, f holds the first item, g the second and e
        // the third; on top, i holds entry 3, k entry 4 and j entry 5.
        getBind().g.g.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(entries[7]))
        }
        getBind().g.e.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(entries[8]))
        }
        getBind().g.f.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(entries[6]))
        }
        getBind().h.f.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(entries[9]))
        }
        getBind().h.g.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(entries[10]))
        }
        getBind().h.e.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(entries[11]))
        }
        getBind().i.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(entries[3]))
        }
        getBind().j.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(entries[5]))
        }
        getBind().k.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(entries[4]))
        }

    }
    /**
     * Binds entry num to one card: image by drawable name, title into tx1, and content into tx2
     * only when tx2 is not null. Throws if num is past the end of the list.
     */
    fun ui(list:List<XhBean>,num:Int,img:ImageView,tx1:TextView,tx2:TextView?){
        val itemBean=list[num]
        context?.let {
            Glide.with(it).load(getImageId(itemBean.url)).centerCrop().into(img)
        }
        tx1.text=itemBean.title
        tx2?.text=itemBean.content
    }

    override fun createBinding(view: View): FragY1Binding {
        return FragY1Binding.bind(view)
    }

    override fun getData() {

    }
    override fun statusBar() {

    }
    override fun onKeyCodeBack(): Boolean {
        return true
    }

    /**
     * Arguments carry nothing; the fragment builds all its content from DataUtils in lazyLoad.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            HomeBannerFragment().apply {
                arguments = Bundle().apply {
                }
            }

    }
}
