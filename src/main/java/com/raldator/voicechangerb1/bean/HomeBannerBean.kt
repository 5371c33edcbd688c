/*
 * Holds one home banner's two image resource ids, title and url.
 */
package com.raldator.voicechangerb1.bean

class HomeBannerBean(val bg: Int,val cd: Int, val title: String, val url: String) {
}
