/*
 * Binds each RjBean row: name, content and time text, plus a nested grid of the bean's images in
 * which any tap opens those images full screen through Imgshow.
 */
package com.cydelor

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.white.ActivityInterested
import com.android.white.yxs.RjBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.choryan.quan.videowzproject.R.id
import com.choryan.quan.videowzproject.R.layout

class RjAdapterRv(layoutResId: Int = layout.item_y3_ttt, data: MutableList<RjBean>? = null) : BaseQuickAdapter<RjBean, BaseViewHolder>(layoutResId, data){
    override fun convert(holder: BaseViewHolder, itemArticleBean: RjBean) {
        val name=holder.getView<TextView>(id.name)
        val content=holder.getView<TextView>(id.content)
        val content2=holder.getView<TextView>(id.content2)
        val rv=holder.getView<RecyclerView>(id.rv)

        name.text=itemArticleBean.name
        content.text=itemArticleBean.content
        content2.text="发布于"+itemArticleBean.time
        // A fresh inner adapter is made on each bind, so a recycled row never shows the previous
        // bean's images; with an empty listUrl it stays empty.
        val itemAdapter=RjImageAdapterRv()
        rv.adapter=itemAdapter

        if (itemArticleBean.listUrl.isNotEmpty()){
            // One image gets a single full-width column; two or more share two columns, so three
            // images fill one row and half of the next.
            if (itemArticleBean.listUrl.size==1){
                rv.layoutManager=GridLayoutManager(context, 1)
            }else{
                rv.layoutManager=GridLayoutManager(context, 2)
            }

            itemAdapter.setNewInstance(itemArticleBean.listUrl)
            // The tapped position is ignored, and Imgshow receives the whole bean. Nothing happens
            // unless the context is an ActivityInterested.
            itemAdapter.setOnItemClickListener { adapter, view, position ->
                if (context is ActivityInterested) {
                    (context as ActivityInterested).showFullScreenFrag(
                        Imgshow.newInstance(itemArticleBean)
                    )
                }
            }
        }
    }
}
