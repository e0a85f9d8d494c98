package com.brironex.oh

import android.os.Bundle
import android.view.View
import com.android.white.ExtensionView
import com.android.white.UtilCommon
import com.android.white.base.FragmentBase
import com.choryan.quan.videowzproject.R
import com.brironex.About
import com.choryan.quan.videowzproject.databinding.FragMBinding
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

class MFrag(layoutId: Int = R.layout.frag_m) :
    FragmentBase<FragMBinding>(layoutId) {

    override fun statusBar() {
    }

    override fun getData() {
    }


    override fun lazyLoad() {

        with(bind.f) { setOnClickListener { UtilCommon.openTermOfUse(context) } }
        with(bind.g) {
            setOnClickListener { com.android.white.yxs.ActivityFeedBack.startActivity(requireContext()) }
        }

        with(bind.h) {
            setOnClickListener { showFullScreenFrag(About.newInstance()) }
        }
        with(bind.i) { setOnClickListener { UtilCommon.openPrivacy(context) } }
    }


    private var isQuit: Boolean = false  // 是否退出应用程序
    /**
     * The first press arms the flag and shows a hint. A second press within 2000 ms ends the whole
     * process. Each first press starts a new Timer, whose task clears the flag after 2 seconds and
     * then ends the timer.
     */
    override fun onKeyCodeBack(): Boolean {
        if (isQuit == false) {
            isQuit = true
            ExtensionView.toast("连续按两次退出应用~")
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    isQuit = false
                    timer.cancel()
                }
            }, 2000)
        } else {
            exitProcess(0)
        }
        return true
    }

    override fun createBinding(view: View): FragMBinding {
        return FragMBinding.bind(view)
    }

    companion object {
        fun newInstance(): MFrag {
            val args = Bundle()
            return MFrag().apply { arguments = args }
        }
    }
}
