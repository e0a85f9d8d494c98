/*
 * Shows a menu of tiles, each opening a full-screen LifeDetail for a numbered topic, and handles
 * the back key as a double-press exit. The first back press shows a toast and sets isExit, a timer
 * clears it after two seconds, and a second press while it is set ends the process.
 */
package com.brironex

import android.os.Bundle
import android.view.View
import com.android.white.ExtensionView
import com.android.white.base.FragmentBase
import com.choryan.quan.videowzproject.R
import com.cydelor.LifeDetail
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess
import com.choryan.quan.videowzproject.databinding.FragLifeBinding

class FragLife(layoutRes: Int = R.layout.jy_frag_life) : FragmentBase<FragLifeBinding>(layoutRes) {
    override fun getData() {}
    private var isExit = false
    override fun lazyLoad() {
        getBind().c.setOnClickListener {
            showFullScreenFrag(LifeDetail.newInstance(1))
        }
        getBind().d.setOnClickListener {
            showFullScreenFrag(LifeDetail.newInstance(2))
        }
        getBind().e.setOnClickListener {
            showFullScreenFrag(LifeDetail.newInstance(3))
        }
        getBind().f.setOnClickListener {
            showFullScreenFrag(LifeDetail.newInstance(4))
        }
        getBind().g.setOnClickListener {
            showFullScreenFrag(LifeDetail.newInstance(5))
        }
        getBind().h.setOnClickListener {
            showFullScreenFrag(LifeDetail.newInstance(6))
        }
    }

    override fun statusBar() {
    }

    override fun createBinding(view: View): FragLifeBinding {
        return FragLifeBinding.bind(view)
    }

    override fun onKeyCodeBack(): Boolean {
        // The first press returns true; exitProcess never returns, so a second press ends the app
        // without producing a return value.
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
        fun newInstance() = FragLife().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
