/*
 * Runs a short two-choice quiz. Two lists of XhBean records are loaded, and each round shows a
 * random question with options b and c. After the fifth question, a random record from the second
 * list fills a result panel. The isAnswer flag links the option listeners to the next button h, so
 * h advances only after an option has been picked. updateQues resets the flag and both option
 * styles every round, and quesIndex counts rounds and decides which panel is visible.
 */
package com.brironex

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.android.white.ExtensionView
import com.android.white.base.FragmentBase
import com.android.white.yxs.XhBean
import com.choryan.quan.videowzproject.R
import com.choryan.quan.videowzproject.white.ApiEnum
import com.choryan.quan.videowzproject.white.DataUtils
import com.choryan.quan.videowzproject.databinding.FragDtBinding

class FragDt(layoutRes: Int = R.layout.dati_frg) : FragmentBase<FragDtBinding>(layoutRes) {
    private var isAnswer = false
    private var quesIndex = 0
    private val list: MutableList<XhBean> = ArrayList()
    private val list2: MutableList<XhBean> = ArrayList()
    override fun getData() {
        // Both lists must be filled before updateQues runs, because it calls random() on them, and
        // random() on an empty list throws NoSuchElementException.
        list.addAll(DataUtils.getData(requireContext(), ApiEnum.ddd, 100, true))
        list2.addAll(DataUtils.getData(requireContext(), ApiEnum.ppp, 100, true))
        updateQues()
    }

    override fun lazyLoad() {
        getBind().e.setOnClickListener {
            removeFullScreenFrag(FragDt::class.java.name)
        }
        getBind().h.setOnClickListener {
            if (isAnswer) {
                updateQues()
            } else {
                ExtensionView.toast("请先回答问题")
            }
        }
        // Choosing b or c restyles both buttons so only the chosen one gets the okook background;
        // choosing again just swaps the styles and leaves isAnswer true.
        getBind().b.setOnClickListener {
            isAnswer = true
            getBind().b.setTextColor(Color.parseColor("#666666"))
            getBind().b.setBackgroundResource(R.drawable.okook)
            getBind().c.setTextColor(Color.parseColor("#FFFFFF"))
            getBind().c.setBackgroundResource(R.drawable.anaa)
        }
        getBind().c.setOnClickListener {
            isAnswer = true
            getBind().b.setTextColor(Color.parseColor("#FFFFFF"))
            getBind().b.setBackgroundResource(R.drawable.anaa)
            getBind().c.setTextColor(Color.parseColor("#666666"))
            getBind().c.setBackgroundResource(R.drawable.okook)
        }
    }

    /**
     * quesIndex starts at 0, so the first call shows the label "1·title"; the call made after
     * question 5 raises it to 6, which passes the > 5 test and switches from panel i to panel g
     * while still loading a new question into d, b and c.
     */
    private fun updateQues() {
        quesIndex++
        isAnswer = false
        getBind().b.setTextColor(Color.parseColor("#FFFFFF"))
        getBind().b.setBackgroundResource(R.drawable.anaa)
        getBind().c.setTextColor(Color.parseColor("#FFFFFF"))
        getBind().c.setBackgroundResource(R.drawable.anaa)
        // After five questions the result panel is shown
        if (quesIndex > 5) {
            ExtensionView.hide(getBind().i)
            ExtensionView.show(getBind().g)
            val xh = list2.random()
            getBind().k.text = xh.personality_traits
            getBind().l.text = xh.genres
            getBind().m.text = xh.analysis
            getBind().n.text = xh.recommended_character_1
            getBind().o.text = xh.recommended_character_2
            getBind().p.text = xh.recommended_character_3
        } else {
            ExtensionView.show(getBind().i)
            ExtensionView.hide(getBind().g)
        }
        val xh = list.random()
        getBind().d.text = "$quesIndex·${xh.title}"
        getBind().b.text = xh.ansa
        getBind().c.text = xh.ansb
    }

    override fun createBinding(view: View): FragDtBinding {
        return FragDtBinding.bind(view)
    }

    override fun statusBar() {}

    override fun onKeyCodeBack(): Boolean {
        return true
    }

    companion object {
        fun newInstance() = FragDt().apply {
            arguments = Bundle()
        }
    }
}
