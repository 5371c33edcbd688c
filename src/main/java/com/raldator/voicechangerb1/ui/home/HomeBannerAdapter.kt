/*
 * Binds banner pages in a ViewPager2, and tapping a page's play control runs a fixed chain of
 * steps. The chain locks paging and the control, fades the title out, and slides the cover left by
 * half the disc width. It then plays the item's audio. When the audio is prepared, the disc spins
 * and a frame animation starts. When it stops, the spin ends, the cover slides back and the title
 * fades in. Only when the slide-back finishes are paging and the control unlocked and the frame
 * animation rewound.
 */
package com.raldator.voicechangerb1.ui.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.viewpager2.widget.ViewPager2

import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseAdapter
import com.raldator.voicechangerb1.bean.HomeBannerBean
import com.raldator.voicechangerb1.databinding.ItemHomeBannerBinding
import com.raldator.voicechangerb1.extentions.ViewExtention.addScaleTouch
import com.raldator.voicechangerb1.util.MediaUtil
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class HomeBannerAdapter(context: Context, val vp2: ViewPager2) :
    BaseAdapter<HomeBannerBean, ItemHomeBannerBinding>(
        context, R.layout.item_home_banner, null
    ) {

    /**
     * One field for the whole adapter. It holds whichever item's drawable last reached onPrepare,
     * and playEnd stops only that one.
     */
    private var soundEff: AnimationDrawable? = null

    override fun updateUI(binding: ItemHomeBannerBinding, data: HomeBannerBean, position: Int) {
        // The image width is the screen width minus 80dp. For example, a 1080px screen at density
        // 3 gives 1080 − 240 = 840px. The params are assigned back so the view picks up the new
        // width.
        binding.ivImg.layoutParams.apply {
            width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(80f)
            binding.ivImg.layoutParams = this
        }
        binding.tvTitle.text = data.title
        binding.ivImg.setImageResource(data.bg)
        binding.ivCd.setImageResource(data.cd)

        binding.llPlay.setOnClickListener {
            // Swiping stays off through the slide, playback and slide-back, and is turned on again
            // only when playEnd's animator ends.
            vp2.setUserInputEnabled(false)
            startImgAnimator(binding, data)

            hiddenTitle(binding)

            // Blocks a second tap from starting an overlapping run. It is restored in the same
            // place paging is.
            binding.llPlay.isClickable = false
        }
        binding.llPlay.addScaleTouch()
    }


    // Slides the cover aside, then plays the banner audio
    private fun startImgAnimator(binding: ItemHomeBannerBinding, data: HomeBannerBean) {
        // The disc width is read at tap time, so the disc must already be laid out. A 200px disc
        // gives a cover shift from 0 to 100px, applied as a negative marginStart.
        val animator = ValueAnimator.ofInt(0, binding.ivCd.width / 2)
        animator.apply {
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Int
                (binding.ivImg.layoutParams as RelativeLayout.LayoutParams).apply {
                    marginStart = -value
                    binding.ivImg.layoutParams = this
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Playback begins only after the slide-out completes, using the fixed base URL
                    // plus the item's url.
                    MediaUtil.instance.play(
                        "https://media.voicechanger.example/audio/home/" + data.url,
                        object : MediaUtil.MediaUtilCallback {
                        override fun onPrepare(duration: Int) {
                            val animation: Animation = AnimationUtils.loadAnimation(
                                context, R.anim.anim_img_rotate
                            )
                            // The rotation length is set to the duration passed to onPrepare, so
                            // one run of the spin spans the reported playback length.
                            animation.duration = duration.toLong()
                            binding.ivCd.startAnimation(animation)

                            // The cast requires ivSoundsEff's background to be an
                            // AnimationDrawable. Any other background throws here.
                            soundEff = binding.ivSoundsEff.background as AnimationDrawable
                            soundEff!!.start()
                        }

                        override fun onStop() {
                            binding.ivCd.clearAnimation()
                            playEnd(binding)

                            showTitle(binding)
                        }
                    }
                    )
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    private fun playEnd(vb: ItemHomeBannerBinding) {
        // Mirrors startImgAnimator's slide, running from half the current disc width back to a
        // zero margin.
        val animator = ValueAnimator.ofInt(vb.ivCd.width / 2, 0)
        animator.apply {
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Int
                (vb.ivImg.layoutParams as RelativeLayout.LayoutParams).apply {
                    marginStart = -value
                    vb.ivImg.layoutParams = this
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    vp2.setUserInputEnabled(true)
                    vb.llPlay.isClickable = true
                    soundEff?.let {
                        it.stop()
                        // Rewinds to the first frame so the idle page shows the starting image
                        // rather than wherever the loop stopped.
                        it.selectDrawable(0)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    private fun showTitle(vb: ItemHomeBannerBinding) {
        // Fades the title back in over the same 300ms the cover takes to slide back.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Float
                vb.tvTitle.alpha = value
            }
            start()
        }
    }

    private fun hiddenTitle(vb: ItemHomeBannerBinding) {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Float
                vb.tvTitle.alpha = value
            }
            start()
        }
    }

}
