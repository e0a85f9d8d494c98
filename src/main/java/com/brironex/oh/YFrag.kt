/*
 * Shows entries loaded from DataUtils in a vertical list. When one is tapped, it opens DFrag full
 * screen with that entry and its position, but only if the hosting context is an
 * ActivityInterested2.
 */
package com.brironex.oh

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.white.ActivityInterested2
import com.android.white.base.FragmentBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.choryan.quan.videowzproject.R
import com.choryan.quan.videowzproject.white.ApiEnum
import com.choryan.quan.videowzproject.white.DataUtils
import com.brironex.GsAdapterRv3
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.choryan.quan.videowzproject.databinding.FragYBinding

class YFrag(layoutId: Int = R.layout.frag_y) : FragmentBase<FragYBinding>(layoutId), OnItemClickListener {

    /**
     * Created lazily with this fragment as its item-click listener, so taps reach onItemClick
     * below.
     */
    private val adapter by lazy {
        GsAdapterRv3().also {
            it.setOnItemClickListener(this@YFrag)
        }
    }

    override fun statusBar() {
    }

    override fun getData() {

    }

    override fun lazyLoad() {
        bind.b.layoutManager = LinearLayoutManager(requireContext())
        bind.b.adapter = adapter
        bind.b.setHasFixedSize(true)
        // Requested with a count of 80; setNewInstance replaces any previous list with a new
        // mutable copy.
        val list = DataUtils.getData(requireContext(), ApiEnum.Y, 80, false)
        adapter.setNewInstance(list.toMutableList())
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is GsAdapterRv3) {
            val item = adapter.data[position]
            // Taps are ignored when the context is any other type, including when the fragment is
            // detached and the context is null.
            if (this.context is ActivityInterested2) {
                (this.context as ActivityInterested2).showFullScreenFrag(DFrag.newInstance(item, position, 0))
            }
        }
    }

    override fun onKeyCodeBack(): Boolean = true

    override fun createBinding(view: View): FragYBinding {
        return FragYBinding.bind(view)
    }

    companion object {

       fun newInstance(): YFrag {
            val args = Bundle()
            return YFrag().apply { arguments = args }
        }
    }

}
