/*
 * Binds each audio file path to a row showing a title taken from the file name and a stored time
 * text, and lets only one row play at a time. `currentPlayPosition` (-1 when idle), `playCount`
 * and the shared `soundEff` animation are adapter-wide state that every row's click handler reads
 * and changes. Share and delete taps are forwarded to the callback as action codes 0 and 1 with
 * the row position.
 */
package com.raldator.voicechangerb1.ui.mysound

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.VoiceTools
import com.raldator.voicechangerb1.base.BaseAdapter
import com.raldator.voicechangerb1.databinding.ItemMySoundBinding
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MySoundAdapter(context: Context,adapterClickCallback: AdapterClickCallback): BaseAdapter<String, ItemMySoundBinding>(context,R.layout.item_my_sound,adapterClickCallback) {

    private var currentPlayPosition: Int = -1
    // Counts plays, so only the latest play's end resets the marker and the animation.
    private var playCount = 0
    private var soundEff: AnimationDrawable? = null
    override fun updateUI(binding: ItemMySoundBinding, data: String, position: Int) {
        // Takes the last path segment and cuts at its first dot, e.g. "/rec/a.b.mp3" gives "a"; a
        // name without a dot is kept whole.
        binding.tvTitle.text =  data.split("/").last().split(".")[0]
        // Looks up a string stored under the full path as key; shows "--" when none exists.
        binding.tvTime.text =  SPUtils.getInstance().getString(data,"--")


        binding.llPlay.setOnClickListener {
            // Tapping the playing row again stops audio, rewinds the animation to frame 0 and
            // marks the adapter idle.
            if (currentPlayPosition == position) {
                VoiceTools.pauseVoice()
                soundEff!!.stop()
                soundEff!!.selectDrawable(0)
                currentPlayPosition = -1
            } else if (currentPlayPosition != -1) {
                ToastUtils.showLong("正在播放上一条")
                return@setOnClickListener
            } else {
                currentPlayPosition = position
                // Captures this play's number, e.g. 3, so the finishing coroutine can tell if a
                // newer play started since.
                val play = ++playCount
                // The icon's background must be an `AnimationDrawable`, or this cast throws.
                soundEff = binding.ivSoundsEff.background as AnimationDrawable
                soundEff!!.start()
                binding.root.isClickable = false
                // Play on IO, then reset the animation on the main thread when playback returns,
                // unless the activity is gone by then
                (context as LifecycleOwner).lifecycleScope.launch {
                    withContext(Dispatchers.IO){
                        VoiceTools.pauseVoice()
                        VoiceTools.changeVoice(
                            data,
                            0,
                            false,
                        )
                        withContext(Dispatchers.Main){
                            // If play 3 was stopped and play 4 began, 3 != 4, so the old coroutine
                            // leaves the newer animation untouched.
                            if (play != playCount) return@withContext
                            soundEff!!.stop()
                            soundEff!!.selectDrawable(0)
                            currentPlayPosition = -1
                        }
                    }
                }
            }
        }
        binding.tvShare.setOnClickListener {
            // `position` is the value captured when this row was bound.
            adapterClickCallback?.onClick(0,position)
        }
        binding.tvDelete.setOnClickListener {
            adapterClickCallback?.onClick(1,position)
        }

    }

}
