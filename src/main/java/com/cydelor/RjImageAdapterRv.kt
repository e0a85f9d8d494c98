/*
 * Binds each string in the list to the item's image view by looking it up as a drawable resource
 * name in the app's own package.
 */
package com.cydelor

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.choryan.quan.videowzproject.R

class RjImageAdapterRv : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setImageResource(R.id.img, context.resources.getIdentifier(item, "drawable", context.packageName))
    }
}
