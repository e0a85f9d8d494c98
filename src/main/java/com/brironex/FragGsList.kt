/*
 * Shows one category of story entries in a vertical RecyclerView and opens the tapped entry as a
 * full-screen GsDetail. The category comes from the "type" argument set by newInstance. getData
 * turns it into the ApiEnum source to load, and lazyLoad turns it into the heading text, both
 * using the same branch order. Each loaded item gets a random cover drawable before the list is
 * handed to the adapter.
 */
package com.brironex

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.white.ActivityInterested
import com.android.white.base.FragmentBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.choryan.quan.videowzproject.R
import com.choryan.quan.videowzproject.white.ApiEnum
import com.choryan.quan.videowzproject.white.DataUtils
import kotlin.random.Random
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.choryan.quan.videowzproject.databinding.FragGsListBinding

class FragGsList(layoutRes: Int = R.layout.frag_gs_list) : FragmentBase<FragGsListBinding>(layoutRes), OnItemClickListener {
    private val adapter by lazy {
        GsAdapterRv().apply {
            setOnItemClickListener(this@FragGsList)
        }
    }
    /**
     * Read once, on first use; when no "type" argument was stored, getInt yields 0, which falls to
     * the last branch in both getData and lazyLoad.
     */
    private val type by lazy { arguments?.getInt("type") }
    override fun getData() {
        getBind().c.layoutManager =
            LinearLayoutManager(requireContext())
        getBind().c.adapter = adapter
        getBind().c.setHasFixedSize(true);
        val list = DataUtils.getData(
            requireContext(),
            if (type == 1) {
                ApiEnum.GS1
            } else if (type == 2) {
                ApiEnum.GS2
            } else if (type == 3) {
                ApiEnum.GS4
            } else {
                ApiEnum.GS3
            }, 80
        )
        val drawables = listOf(R.drawable.gsm1, R.drawable.gsm2, R.drawable.gsm3, R.drawable.gsm4)
        // Each item picks one of the four drawables independently, so repeats are possible and the
        // picks change every time getData runs.
        list.forEach {
            it.draImg = drawables[Random.nextInt(drawables.size)]
        }
        adapter.setNewInstance(list.toMutableList())
    }

    override fun lazyLoad() {
        getBind().d.text = if (type == 1) {
            "童话故事"
        } else if (type == 2) {
            "睡前故事"
        } else if (type == 3) {
            "寓言故事"
        } else {
            "民间 故事"
        }
        getBind().b.setOnClickListener {
            removeFullScreenFrag(FragGsList::class.java.name)
        }
    }

    override fun onKeyCodeBack(): Boolean {
        removeFullScreenFrag(FragGsList::class.java.name)
        return true
    }

    override fun statusBar() {
    }

    override fun createBinding(view: View): FragGsListBinding {
        return FragGsListBinding.bind(view)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is GsAdapterRv) {
            val item = adapter.getItem(position)
            // The detail screen opens only when the hosting context is an ActivityInterested;
            // otherwise the tap does nothing.
            if (context is ActivityInterested) {
                (context as ActivityInterested).showFullScreenFrag(GsDetail.newInstance(item))
            }
        }
    }


    companion object {
        fun newInstance(type: Int) =
            FragGsList().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
    }
}
