/*
 * Binds each sound row: its title, a duration text filled in later by a MediaUtil callback, a play
 * button, and share and download buttons. Taps on share and download go to the owner's callback as
 * tag 0 or 1, together with the row position. Playback preparation and stop arrive through
 * MediaUtil callbacks, which start the row's frame animation and then reset it.
 */
package com.raldator.voicechangerb1.ui.sounds

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.animation.AnimationUtils
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseAdapter
import com.raldator.voicechangerb1.bean.HomeListBean
import com.raldator.voicechangerb1.databinding.ItemSoundsListBinding
import com.raldator.voicechangerb1.util.MediaUtil

class SoundsAdapter(context: Context, adapterClickCallback: BaseAdapter.AdapterClickCallback) :
    BaseAdapter<HomeListBean.SoundBean, ItemSoundsListBinding>(
        context,
        R.layout.item_sounds_list,
        adapterClickCallback
    ) {

    /**
     * All rows share this field, which holds the animation of the row most recently prepared, so
     * onStop resets that one rather than the row whose button was tapped.
     */
    private var soundEff: AnimationDrawable? = null
    override fun updateUI(binding: ItemSoundsListBinding, data: HomeListBean.SoundBean, position: Int) {
        binding.tvDesc.text = data.title
        MediaUtil.instance.getRawFileVoiceTime(data.url, object : MediaUtil.GetSoundTimeCallback {
            override fun onResult(duration: String) {
                binding.tvTime.text=duration
            }
        })

        binding.llPlay.setOnClickListener {
            MediaUtil.instance.play(data.url, object : MediaUtil.MediaUtilCallback {
                override fun onStop() {
                    soundEff?.run {
                        stop()
                        // Going back to frame 0 leaves the icon on its first frame instead of
                        // wherever it stopped.
                        selectDrawable(0)
                    }
                }

                override fun onPrepare(duration: Int) {
                    val animation = AnimationUtils.loadAnimation(context, R.anim.anim_img_rotate)
                    animation.duration=duration.toLong()
                    soundEff = binding.ivSoundsEff.background as AnimationDrawable?
                    soundEff!!.start()
                }

            })
        }
        binding.tvShare.setOnClickListener { adapterClickCallback?.onClick(0,position) }
        binding.tvDown.setOnClickListener { adapterClickCallback?.onClick(1,position) }
    }
}
