/*
 * Picks a voice effect's label and icon by 0-based index 0 to 5 from two parallel tables; Title is
 * public, Bg is private.
 */
package com.raldator.voicechangerb1.bean

import com.raldator.voicechangerb1.R

class SelectSoundBean(index: Int) {
    var title: String = ""
    var bg: Int = 0

    init {
        title = Title[index]
        bg = Bg[index]
    }

    companion object {
        val Title = arrayOf("原声", "萌妹", "小哥哥", "惊悚", "搞怪", "空灵")
        private val Bg = arrayOf(
            R.mipmap.ic_sound_ys,
            R.mipmap.ic_sound_mm,
            R.mipmap.ic_sound_xgg,
            R.mipmap.ic_sound_js,
            R.mipmap.ic_sound_gg,
            R.mipmap.ic_sound_kl
        )
    }
}
