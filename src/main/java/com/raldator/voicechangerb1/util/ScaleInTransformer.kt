package com.raldator.voicechangerb1.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Scales the pages beside the current one down to 85%; the centred page keeps full size.
 */
class ScaleInTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // position is 0 for the centred page and -1 or 1 for its neighbours
        val scale = 1 - 0.15f * minOf(abs(position), 1f)
        page.scaleX = scale
        page.scaleY = scale
    }
}
