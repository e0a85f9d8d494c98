/*
 * Stand-in for the XBanner banner view (com.stx.xhb.androidx), which no registry serves here:
 * a small working ViewPager with only the members this app calls. One page per model is
 * inflated from the given layout and handed to loadImage; a tap on a page reports it to the
 * click listener.
 */
package com.stx.xhb.androidx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.stx.xhb.androidx.transformers.Transformer

class XBanner(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    fun interface XBannerAdapter {
        fun loadBanner(banner: XBanner, model: Any, view: View, position: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int)
    }

    private var loader: XBannerAdapter? = null
    private var clickListener: OnItemClickListener? = null

    fun setPageTransformer(transformer: Transformer) = setPageTransformer(false, transformer)

    fun loadImage(adapter: XBannerAdapter) {
        loader = adapter
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    fun setBannerData(layoutRes: Int, models: List<Any>) {
        adapter = object : PagerAdapter() {
            override fun getCount() = models.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = LayoutInflater.from(context).inflate(layoutRes, container, false)
                loader?.loadBanner(this@XBanner, models[position], view, position)
                view.setOnClickListener { clickListener?.onItemClick(this@XBanner, models[position], it, position) }
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
    }
}
