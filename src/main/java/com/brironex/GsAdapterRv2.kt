/*
 * Binds plain strings as the title of item_tile rows, with each list entry as one row's text.
 */
package com.brironex

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.choryan.quan.videowzproject.R

class GsAdapterRv2 : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tile) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.title, item)
    }
}
