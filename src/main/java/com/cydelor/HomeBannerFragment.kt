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
import com.choryan.quan.videowzproject.white.DataUtlis
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer
import com.choryan.quan.videowzproject.databinding.FragY1Binding

class HomeBannerFragment(layoutRes: Int = R.layout.frag_y1) : FragmentBase<FragY1Binding>(layoutRes) {

    private fun getImageId(imageName: String): Int {
        return AppBase.instance.resources.getIdentifier(imageName, "drawable", AppBase.instance.applicationInfo.packageName)
    }

    override fun lazyLoad() {

        // Glide loads are skipped while the fragment has no context.
        getBind().b.setPageTransformer(Transformer.Scale)
        getBind().b.loadImage { banner, model, view, position ->
            val img=view.findViewById<ImageView>(R.id.banner_item)
            val title=view.findViewById<TextView>(R.id.title)
            val content=view.findViewById<TextView>(R.id.content)

            // The banner models come from top3, so they are always XhBean.
            val mBean=model as XhBean
            context?.let {
                Glide.with(it).load(getImageId(mBean.url)).centerCrop().into(img)

            }
            title.text=mBean.title
            content.text=mBean.content

        }
        getBind().b.setOnItemClickListener(object : XBanner.OnItemClickListener {
            override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
                val mBean=model as XhBean
                showFullScreenFrag(VideoShowFragment.newInstance(mBean))
            }
        })



        val list= mutableListOf<XhBean>()
        // Indices up to 11 are read below, so fewer than 12 entries throw
        // IndexOutOfBoundsException.
        val seekBook = DataUtlis.getData(requireContext(), ApiEnum.YS,80, false)
        for (item in seekBook){
            list.add(item)
        }

        // the first three entries fill the banner
        val top3 = list.filterIndexed { index, _ -> index < 3 }
        getBind().b.setBannerData(R.layout.banner_item2, top3)

        // Entries 3 to 11 each fill one image and title slot. The g and h rows pass null, so they
        // show no content text.
        ui(seekBook,3,  getBind().c,getBind().r,getBind().m)
        ui(seekBook,4,getBind().d,getBind().s,getBind().n)
        ui(seekBook,5,getBind().e,getBind().t,getBind().o)
        ui(seekBook,6,getBind().g.b,getBind().g.i,null)
        ui(seekBook,7,getBind().g.c,getBind().g.j,null)
        ui(seekBook,8,getBind().g.d,getBind().g.k,null)
        ui(seekBook,9,getBind().h.b,getBind().h.i,null)
        ui(seekBook,10,getBind().h.c,getBind().h.j,null)
        ui(seekBook,11,getBind().h.d,getBind().h.k,null)


        // Each card opens the entry it shows: in a row, f holds the first item, g the second and e
        // the third; on top, i holds entry 3, k entry 4 and j entry 5.
        getBind().g.g.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(seekBook[7]))
        }
        getBind().g.e.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(seekBook[8]))
        }
        getBind().g.f.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(seekBook[6]))
        }
        getBind().h.f.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(seekBook[9]))
        }
        getBind().h.g.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(seekBook[10]))
        }
        getBind().h.e.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(seekBook[11]))
        }
        getBind().i.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(seekBook[3]))
        }
        getBind().j.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(seekBook[5]))
        }
        getBind().k.setOnClickListener {
            showFullScreenFrag(VideoShowFragment.newInstance(seekBook[4]))
        }

    }
    /**
     * num must be below list.size. A null tx2 leaves the content text unset.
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

    companion object {
        @JvmStatic
        fun newInstance() =
            HomeBannerFragment().apply {
                arguments = Bundle().apply {
                }
            }

    }
}
