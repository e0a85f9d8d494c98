/*
 * Shows a row of tab buttons and a row of story buttons. A tab's fragment is made the first time
 * it is picked, and after that it is only hidden or shown. Story buttons open full-screen pages
 * above the tabs, in their own container, tagged with their class name and removed by that tag.
 * Back goes to the topmost full-screen page first, and otherwise to the current tab.
 */
package com.android.white

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.android.white.base.FragmentBase
import com.brironex.FragGsList
import com.brironex.FragLife
import com.brironex.FragLook
import com.brironex.oh.JFrag
import com.brironex.oh.MFrag
import com.brironex.oh.YFrag
import com.choryan.quan.videowzproject.R
import com.cydelor.HomeBannerFragment
import com.cydelor.PhotoFilterFragment

class ActivityInterested : ActivityInterested2() {
    /**
     * Each factory runs only the first time its tab is picked, and a list index is also the suffix
     * of that tab's tag.
     */
    private val tabs = listOf<Pair<String, () -> Fragment>>(
        "首页" to { HomeBannerFragment.newInstance() },
        "测试" to { FragLook.newInstance() },
        "生活" to { FragLife.newInstance() },
        "猜词" to { JFrag.newInstance() },
        "妙招" to { YFrag.newInstance() },
        "滤镜" to { PhotoFilterFragment.newInstance(1) },
        "我的" to { MFrag.newInstance() },
    )
    private val stories = listOf("童话故事", "睡前故事", "寓言故事", "民间故事")
    private var current: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs.forEachIndexed { index, tab -> addButton(R.id.tabs, tab.first) { selectTab(index) } }
        stories.forEachIndexed { index, label ->
            addButton(R.id.stories, label) { showFullScreenFrag(FragGsList.newInstance(index + 1)) }
        }
        selectTab(0)
    }

    private fun addButton(row: Int, label: String, onClick: () -> Unit) {
        val button = Button(this).apply {
            text = label
            setOnClickListener { onClick() }
        }
        // Width 0 with weight 1 gives every button in the row an equal share of its width.
        findViewById<LinearLayout>(row).addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }

    fun selectTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        current?.let { transaction.hide(it) }
        val tag = "tab$index"
        // For index 2 the tag is "tab2". The first pick finds nothing and adds a new FragLife, and
        // later picks find and show that same one.
        current = supportFragmentManager.findFragmentByTag(tag)?.also { transaction.show(it) }
            ?: tabs[index].second().also { transaction.add(R.id.tab_content, it, tag) }
        transaction.commitNow()
    }

    override fun showFullScreenFrag(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(R.id.full, fragment, fragment.javaClass.name).commit()
    }

    fun removeFullScreenFrag(className: String) {
        val fragment = supportFragmentManager.findFragmentByTag(className) ?: return
        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The last fragment found in R.id.full counts as topmost. Back is consumed only when its
        // onKeyCodeBack returns true, and otherwise the default runs.
        val top = supportFragmentManager.fragments.lastOrNull { it.id == R.id.full } ?: current
        if ((top as? FragmentBase<*>)?.onKeyCodeBack() != true) {
            super.onBackPressed()
        }
    }
}
