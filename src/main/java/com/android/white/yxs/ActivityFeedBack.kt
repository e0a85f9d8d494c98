/*
 * Feedback screen. Submit trims the typed text and toasts a message when it is empty. Otherwise it
 * stores the text in private preferences and closes.
 */
package com.android.white.yxs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.android.white.ExtensionView
import com.choryan.quan.videowzproject.R

class ActivityFeedBack : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        val content = findViewById<EditText>(R.id.content)
        findViewById<android.view.View>(R.id.submit).setOnClickListener {
            // Input made only of spaces counts as empty after the trim.
            val text = content.text.toString().trim()
            if (text.isEmpty()) {
                ExtensionView.toast(getString(R.string.feedback_empty))
            } else {
                // The same key is written every time, so only the latest feedback is kept, and
                // apply writes it in the background.
                getSharedPreferences("feedback", MODE_PRIVATE).edit().putString("content", text).apply()
                ExtensionView.toast(getString(R.string.feedback_done))
                finish()
            }
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ActivityFeedBack::class.java))
        }
    }
}
