/*
 * Serializable record parsed from the JSON data. Adapters and detail pages read its url, title,
 * content and draImg, a drawable resource id.
 */
package com.android.white.yxs

import java.io.Serializable

class XhBean(var url: String = "") : Serializable {
    var title = ""
    var ansa = ""
    var ansb = ""
    var personality_traits = ""
    var genres = ""
    var analysis = ""
    var recommended_character_1 = ""
    var recommended_character_2 = ""
    var recommended_character_3 = ""
    var content = ""
    var other: List<XhBean> = listOf()
    var draImg = 0
}
