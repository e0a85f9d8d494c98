/*
 * A serializable life post with a name, text, time and a list of image urls.
 */
package com.android.white.yxs

import java.io.Serializable

class RjBean : Serializable {
    var name = ""
    var content = ""
    var time = ""
    var listUrl: MutableList<String> = mutableListOf()
}
