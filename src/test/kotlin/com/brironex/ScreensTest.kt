/*
 * Drives the screens reached from the tabs. Each test opens a screen by tapping, checks what it
 * shows and usually closes it again, then expects top() to be null. Views are reached through each
 * fragment's bind fields. One test reads a private field by reflection, and the feedback test
 * builds the started activity by hand from the captured intent.
 */
package com.brironex

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.white.LauncherTest
import com.android.white.yxs.ActivityFeedBack
import com.android.white.yxs.RjBean
import com.brironex.oh.DFrag
import com.brironex.oh.JFrag
import com.brironex.oh.MFrag
import com.brironex.oh.YFrag
import com.choryan.quan.videowzproject.R
import com.cydelor.RjAdapterRv
import com.cydelor.Imgshow
import com.cydelor.LifeDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class ScreensTest : LauncherTest() {
    @Test
    fun quizNeedsAnAnswerAndShowsAResultAfterFiveQuestions() {
        val look = tab(1) as FragLook
        clickItem(look.bind.b, 4)
        val quiz = top() as FragDt
        // Pressing next before any answer only shows a toast and leaves the quiz on question 1.
        click(quiz.bind.h)
        assertEquals("请先回答问题", toast())
        assertTrue(quiz.bind.d.text.startsWith("1·"))
        repeat(5) {
            assertEquals(View.VISIBLE, quiz.bind.i.visibility)
            // Even rounds 0, 2 and 4 pick option b and odd rounds pick c. The question panel stays
            // visible for all five rounds and then gives way to the result panel g.
            click(if (it % 2 == 0) quiz.bind.b else quiz.bind.c)
            click(quiz.bind.h)
        }
        assertEquals(View.GONE, quiz.bind.i.visibility)
        assertEquals(View.VISIBLE, quiz.bind.g.visibility)
        assertTrue(quiz.bind.k.text.isNotEmpty() && quiz.bind.p.text.isNotEmpty())
        click(quiz.bind.e)
        assertNull(top())
    }

    @Test
    fun lifeTopicListsPostsAndOpensTheirPictures() {
        val life = tab(2) as FragLife
        click(life.bind.h)
        val detail = top() as LifeDetail
        assertEquals("家居", detail.bind.d.text)
        // Post 1 is expected to carry more than one picture, so it uses the two-column grid.
        val post = detail.bind.c.findViewHolderForAdapterPosition(1)!!.itemView
        val pictures = post.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        assertTrue(pictures.adapter!!.itemCount > 1)
        clickItem(pictures, 1)
        val show = top() as Imgshow
        // The viewer lists the whole post's pictures, not only the one that was tapped, so both
        // counts match.
        assertEquals(pictures.adapter!!.itemCount, show.bind.c.adapter!!.itemCount)
        click(show.bind.b)
        val posts = detail.bind.c.adapter as RjAdapterRv
        // An empty RjBean is appended, and the same holder is bound first to post 1 and then to
        // that empty item. The empty item must leave the row's inner list with no pictures.
        posts.addData(RjBean())
        val row = posts.createViewHolder(detail.bind.c, posts.getItemViewType(1))
        posts.bindViewHolder(row, 1)
        posts.bindViewHolder(row, posts.itemCount - 1)
        assertEquals(0, row.getView<androidx.recyclerview.widget.RecyclerView>(R.id.rv).adapter?.itemCount ?: 0)
        click(detail.bind.b)
        assertNull(top())
    }

    @Test
    fun wordGameBuildsChecksAndClearsTheAnswer() {
        val game = tab(3) as JFrag
        // The target word is private, so it is read by reflection to know which tiles to tap.
        val answer = JFrag::class.java.getDeclaredField("answer").apply { isAccessible = true }
        val word = answer.get(game) as String
        val tiles = game.bind.h
        // This finds the first tile whose text is the letter. Each tile is looked up again on
        // every tap.
        fun tap(char: Char) = clickItem(tiles, (0 until tiles.adapter!!.itemCount).first {
            tiles.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text == char.toString()
        })
        tap(word[0])
        // Checking after only the first letter must be rejected and must keep that letter in the
        // answer field.
        click(game.bind.i)
        assertEquals("回答错误", toast())
        assertEquals(word.substring(0, 1), game.bind.d.text.toString())
        // Control c empties the answer field.
        click(game.bind.c)
        assertEquals("", game.bind.d.text.toString())
        word.forEach { tap(it) }
        assertEquals(word, game.bind.d.text.toString())
        click(game.bind.i)
        assertEquals("回答正确", toast())
        // A correct answer also clears the field for the next word.
        assertEquals("", game.bind.d.text.toString())
    }

    @Test
    fun tipOpensItsDetail() {
        val tips = tab(4) as YFrag
        clickItem(tips.bind.b, 2)
        val title = tips.bind.b.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.title).text
        val detail = top() as DFrag
        assertEquals(title, detail.bind.d.text)
        click(detail.bind.b)
        assertNull(top())
    }

    @Test
    fun mineShowsTermsPrivacyAndAbout() {
        val mine = tab(6) as MFrag
        click(mine.bind.f)
        // Each dialog is identified by its title, taken from string resources.
        assertEquals(activity.getString(R.string.term_of_use_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        click(mine.bind.i)
        assertEquals(activity.getString(R.string.privacy_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        click(mine.bind.h)
        val about = top() as About
        assertEquals("趣味生活", about.bind.d.text)
        assertEquals("版本 1.0", about.bind.e.text)
        click(about.bind.b)
        assertNull(top())
    }

    @Test
    fun feedbackNeedsTextThenKeepsIt() {
        click((tab(6) as MFrag).bind.g)
        // Feedback is a separate activity. Robolectric records the intent instead of starting it,
        // so the test builds that activity itself from the intent.
        val intent = shadowOf(activity).nextStartedActivity
        val feedback = Robolectric.buildActivity(ActivityFeedBack::class.java, intent).setup().get()
        feedback.findViewById<View>(R.id.submit).performClick()
        assertEquals("请输入反馈内容", toast())
        assertFalse(feedback.isFinishing)
        feedback.findViewById<EditText>(R.id.content).setText("希望多一些故事")
        feedback.findViewById<View>(R.id.submit).performClick()
        assertEquals("提交成功，感谢您的反馈", toast())
        assertTrue(feedback.isFinishing)
        // The submitted text is stored under "content" in the "feedback" preferences.
        assertEquals("希望多一些故事", feedback.getSharedPreferences("feedback", Context.MODE_PRIVATE).getString("content", null))
    }
}
