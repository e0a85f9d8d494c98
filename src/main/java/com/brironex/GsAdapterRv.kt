/*
 * Binds each item's drawable id and title into item_gs and hides the content text, so rows show
 * only the picture and title.
 */
package com.brironex

import com.android.white.yxs.XhBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.choryan.quan.videowzproject.R

class GsAdapterRv : BaseQuickAdapter<XhBean, BaseViewHolder>(R.layout.item_gs) {
    override fun convert(holder: BaseViewHolder, item: XhBean) {
        holder.setImageResource(R.id.img, item.draImg).setText(R.id.title, item.title).setGone(R.id.content, true)
    }
}
