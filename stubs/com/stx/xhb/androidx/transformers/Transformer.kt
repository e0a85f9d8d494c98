/*
 * Stand-in for XBanner's page transformers (see XBanner.kt): Scale shrinks the pages beside the
 * current one.
 */
package com.stx.xhb.androidx.transformers

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.min

enum class Transformer : ViewPager.PageTransformer {
    Scale {
        override fun transformPage(page: View, position: Float) {
            val scale = 1f - 0.15f * min(1f, abs(position))
            page.scaleX = scale
            page.scaleY = scale
        }
    }
}
