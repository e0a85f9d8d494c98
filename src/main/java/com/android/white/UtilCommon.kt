/*
 * Opens the terms-of-use or privacy text, both string resources, in a plain dialog whose single OK
 * button just closes it.
 */
package com.android.white

import android.app.AlertDialog
import android.content.Context
import com.choryan.quan.videowzproject.R

object UtilCommon {
    fun openTermOfUse(context: Context) = open(context, R.string.term_of_use_title, R.string.term_of_use)

    fun openPrivacy(context: Context) = open(context, R.string.privacy_title, R.string.privacy)

    private fun open(context: Context, title: Int, text: Int) {
        AlertDialog.Builder(context).setTitle(title).setMessage(text).setPositiveButton(R.string.ok, null).show()
    }
}
