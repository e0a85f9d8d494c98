/*
 * Uses the same item_gs layout as GsAdapterRv the other way round: the image is hidden and the
 * title and content text are shown.
 */
package com.brironex

import com.android.white.yxs.XhBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.choryan.quan.videowzproject.R

class GsAdapterRv3 : BaseQuickAdapter<XhBean, BaseViewHolder>(R.layout.item_gs) {
    override fun convert(holder: BaseViewHolder, item: XhBean) {
        holder.setGone(R.id.img, true).setText(R.id.title, item.title).setText(R.id.content, item.content)
    }
}
