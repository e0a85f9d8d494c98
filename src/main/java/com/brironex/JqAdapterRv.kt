/*
 * Shows one image a row, looking up the drawable whose name is the item's url string.
 */
package com.brironex

import com.android.white.yxs.XhBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.choryan.quan.videowzproject.R

class JqAdapterRv : BaseQuickAdapter<XhBean, BaseViewHolder>(R.layout.item_img) {
    override fun convert(holder: BaseViewHolder, item: XhBean) {
        holder.setImageResource(R.id.img, context.resources.getIdentifier(item.url, "drawable", context.packageName))
    }
}
