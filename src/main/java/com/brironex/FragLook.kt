/*
 * Shows twelve fixed entries in a three-column grid and opens the quiz screen FragDt full-screen
 * when any entry is tapped. It also treats the back key as a double-press exit. The grid is built
 * in lazyLoad because getData is empty, and the adapter is created lazily with this fragment as
 * its click listener.
 */
package com.brironex

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.white.ActivityInterested
import com.android.white.ExtensionView
import com.android.white.base.FragmentBase
import com.android.white.yxs.XhBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.choryan.quan.videowzproject.R
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.choryan.quan.videowzproject.databinding.FragLookBinding

class FragLook(layoutRes: Int = R.layout.jy_frag_look) : FragmentBase<FragLookBinding>(layoutRes)
    , OnItemClickListener {
    private val adapter by lazy {
        JqAdapterRv().apply {
            setOnItemClickListener(this@FragLook)
        }
    }

    override fun getData() {}
    private var isExit = false
    override fun lazyLoad() {
        getBind().b.layoutManager = GridLayoutManager(requireContext(), 3)
        getBind().b.adapter = adapter
        getBind().b.setHasFixedSize(true);
        // The names fg1 to fg12 are each wrapped in an XhBean through its single-argument
        // constructor, in this order, giving one grid cell per name.
        val list = mutableListOf(
            "fg1",
            "fg2",
            "fg3",
            "fg4",
            "fg5",
            "fg6",
            "fg7",
            "fg8",
            "fg9",
            "fg10",
            "fg11",
            "fg12",
        )
        val listXh = mutableListOf<XhBean>()
        list.forEach {
            listXh.add(XhBean(it))
        }
        adapter.setNewInstance(listXh)
    }


    override fun onKeyCodeBack(): Boolean {
        // The first press shows a toast, sets isExit and schedules its reset after 2000 ms; a
        // press while it is still set calls exitProcess(0).
        return if (isExit) {
            exitProcess(0)
        } else {
            ExtensionView.toast("连续按两次退出应用~")
            isExit = true
            // Second press must come within two seconds
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    isExit = false
                    timer.cancel()
                }
            }, 2000)
            true
        }
    }

    companion object {
        fun newInstance() = FragLook().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun createBinding(view: View): FragLookBinding {
        return FragLookBinding.bind(view)
    }

    override fun statusBar() {
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is JqAdapterRv) {
            // Every position opens the same new FragDt, and only when the hosting context is an
            // ActivityInterested.
            if (context is ActivityInterested) {
                (context as ActivityInterested).showFullScreenFrag(FragDt.newInstance())
            }
        }
    }
}
