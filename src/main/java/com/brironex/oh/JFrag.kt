/*
 * Picks a random entry from data loaded once in lazyLoad, shows its image, and spreads the
 * characters of its title among filler characters as shuffled tiles in a four-column grid. Tapping
 * a tile appends its character to d, and i checks d against the stored answer, starting a new
 * round only on a match.
 */
package com.brironex.oh

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.white.AppBase
import com.android.white.ExtensionView
import com.android.white.base.FragmentBase
import com.android.white.yxs.XhBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.choryan.quan.videowzproject.R
import com.choryan.quan.videowzproject.white.ApiEnum
import com.choryan.quan.videowzproject.white.DataUtils
import com.brironex.GsAdapterRv2
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.choryan.quan.videowzproject.databinding.FragJBinding
import kotlin.random.Random

class JFrag(layoutId: Int = R.layout.frag_j) : FragmentBase<FragJBinding>(layoutId), OnItemClickListener {

    private val adapter by lazy {
        GsAdapterRv2().also {
            it.setOnItemClickListener(this@JFrag)
        }
    }


    /**
     * Looks up a drawable by name in the app's own package; Android returns 0 when no drawable has
     * that name.
     */
    private fun getImageId(imageName: String): Int {
        val context = AppBase.instance
        return context.resources.getIdentifier(imageName, "drawable", context.applicationInfo.packageName)
    }

    /**
     * Appends the tapped tile's character to the end of d, so the guess is built in tap order and
     * the same tile can be used more than once.
     */
    @SuppressLint("SetTextI18n")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is GsAdapterRv2) {
            val item = adapter.data[position]
            with(bind.d) {
                text = "${text}${item}"
            }
        }
    }

    private var answer: String? = ""
    private fun updateui() {
        // The list must be non-empty here, since nextInt(0) throws; the same index also picks the
        // image, so index 0 loads img1.
        val random = Random.nextInt(list.size)
        answer = list[random].title
        bind.d.setText("")
        val text: String = answer!!
        val textArray = ArrayList<String>()
        for (i in 0 until text.length) {
            textArray.add(text[i].toString())
        }
        // Pad the answer's characters with random filler characters up to 12 tiles
        while (textArray.size < 12) {
            val noiseStr = ("的是在了不有我他她它我们你们他们这那什么怎么请谢谢对不起").random()
            textArray.add(noiseStr.toString())
        }
        // Shuffling after padding mixes answer tiles with filler tiles; for example, a 4-character
        // answer gets 8 fillers, giving 12 tiles in three grid rows. An answer of 12 or more
        // characters gets no fillers.
        textArray.shuffle()
        adapter.setNewInstance(textArray.toMutableList())
        Glide.with(requireContext()).load(getImageId("img${random + 1}")).centerCrop().into(bind.e)
    }

    override fun lazyLoad() {
        bind.h.layoutManager = GridLayoutManager(requireContext(), 4)
        bind.h.adapter = adapter
        bind.h.setHasFixedSize(true)
        // The data is loaded only here, and updateui draws a new entry from this list on every
        // round.
        list.addAll(DataUtils.getData(requireContext(), ApiEnum.J, 100, false))
        updateui()
        bind.g.setOnClickListener {
            updateui()
        }
        bind.c.setOnClickListener {
            bind.d.setText("")
        }
        bind.i.setOnClickListener {
            if (TextUtils.equals(bind.d.text.toString(), answer)) {
                ExtensionView.toast("回答正确")
                updateui()
            } else {
                ExtensionView.toast("回答错误")
            }
        }
    }

    override fun statusBar() {
    }

    private var list: MutableList<XhBean> = mutableListOf()

    override fun onKeyCodeBack(): Boolean = true

    override fun getData() {

    }

    override fun createBinding(view: View): FragJBinding {
        return FragJBinding.bind(view)
    }

    companion object {
        fun newInstance(): JFrag {
            val args = Bundle()
            return JFrag().apply { arguments = args }
        }
    }
}
