/*
 * Plain RecyclerView adapter showing full-size images, with each list string taken as a drawable
 * name looked up at bind time.
 */
package com.cydelor

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageAdapter(private val list: List<String>) : RecyclerView.Adapter<ImageAdapter.Holder>() {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * Each holder is a bare ImageView filling the parent, scaled so the whole image fits without
     * cropping.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.FIT_CENTER
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.image.context
        holder.image.setImageResource(context.resources.getIdentifier(list[position], "drawable", context.packageName))
    }

    override fun getItemCount() = list.size
}
