/*
 * Full-screen list of life posts for one topic number. The header shows the topic's name from
 * life_topics, and the list shows that topic's posts from the life.json asset. The close view and
 * back remove it by its class-name tag.
 */
package com.cydelor

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.white.base.FragmentBase
import com.android.white.yxs.RjBean
import com.choryan.quan.videowzproject.R
import com.choryan.quan.videowzproject.white.DataUtils
import com.choryan.quan.videowzproject.databinding.FragGsListBinding

class LifeDetail(layoutRes: Int = R.layout.frag_gs_list) : FragmentBase<FragGsListBinding>(layoutRes) {
    private val topic by lazy { requireArguments().getInt("topic") }

    override fun getData() {}

    override fun lazyLoad() {
        // The topic counts from 1, so topic 1 reads index 0 of both the name array and the post
        // array, and 0 or a number past either end throws.
        getBind().d.text = resources.getStringArray(R.array.life_topics)[topic - 1]
        getBind().b.setOnClickListener { removeFullScreenFrag(LifeDetail::class.java.name) }
        // life.json holds one array of posts per topic, and the whole file is parsed on each load.
        val posts = DataUtils.read(requireContext(), "life.json", Array<Array<RjBean>>::class.java)[topic - 1]
        getBind().c.layoutManager = LinearLayoutManager(requireContext())
        getBind().c.adapter = RjAdapterRv(data = posts.toMutableList())
    }

    override fun statusBar() {}

    override fun onKeyCodeBack(): Boolean {
        removeFullScreenFrag(LifeDetail::class.java.name)
        return true
    }

    override fun createBinding(view: View) = FragGsListBinding.bind(view)

    companion object {
        fun newInstance(topic: Int) = LifeDetail().apply {
            arguments = Bundle().apply { putInt("topic", topic) }
        }
    }
}
