/*
 * Filter rows each show the drawable named by the item and its label. The row's selected state
 * comes from isChoice, so the chosen filter can be styled.
 */
package com.cydelor

import com.android.white.bean.LjBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.choryan.quan.videowzproject.R

class LjAdapterRv : BaseQuickAdapter<LjBean, BaseViewHolder>(R.layout.item_lj) {
    override fun convert(holder: BaseViewHolder, item: LjBean) {
        holder.setImageResource(R.id.img, context.resources.getIdentifier(item.name, "drawable", context.packageName))
            .setText(R.id.title, item.title)
        holder.itemView.isSelected = item.isChoice
    }
}
