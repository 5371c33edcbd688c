/*
 * Plays one audio URL at a time through a shared MediaPlayer and measures file durations with a
 * separate player. play reuses or creates the player, stops any current sound and tells the
 * previous MediaUtilCallback onStop before switching to the new one. On completion the player is
 * released and a new one is built on the next play. instance gives one lazily built, synchronized
 * singleton, so callers share that player state.
 */
package com.raldator.voicechangerb1.util

import android.media.MediaPlayer
import android.util.Log
import kotlin.LazyThreadSafetyMode

class MediaUtil {
    interface MediaUtilCallback {
        fun onStop()
        fun onPrepare(duration: Int)
    }

    interface GetSoundTimeCallback {
        fun onResult(duration: String)
    }

    private var mediaPlayer: MediaPlayer? = null
    private var mediaUtilCallback: MediaUtilCallback? = null

    fun play(url: String, mediaUtilCallback: MediaUtilCallback) {
        // An empty URL returns without touching the player or calling the callback.
        if (url.isEmpty()) {
            return
        }
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        try {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                this.mediaUtilCallback?.onStop()
            }
            this.mediaUtilCallback = mediaUtilCallback
            // reset returns the player to its idle state, so setDataSource can be called again
            // after an earlier sound.
            mediaPlayer!!.reset()
            mediaPlayer!!.setDataSource(url)
            mediaPlayer!!.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(player: MediaPlayer?) {
                    // The duration in ms is reported before playback starts.
                    this@MediaUtil.mediaUtilCallback?.onPrepare(mediaPlayer!!.duration)
                    player?.start()
                }

            })
            mediaPlayer!!.setOnCompletionListener {
                this.mediaUtilCallback?.onStop()
                // The callback is cleared before release, so release does not send a second
                // onStop.
                this.mediaUtilCallback = null
                release()
            }
            mediaPlayer!!.prepareAsync()
        } catch (e: Exception) {
            // A failed setup ends this play at once, so the caller's screen can reset.
            mediaUtilCallback.onStop()
        }

    }

    private fun release() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
                mediaUtilCallback?.onStop()
            }
            it.release()
            mediaPlayer = null
        }
    }

    /**
     * Uses a throwaway player that is released once the duration is known. If setup fails, the
     * player is released, a log is written and the callback never fires.
     */
    fun getRawFileVoiceTime(path: String, getSoundTimeCallback: GetSoundTimeCallback) {
        val player = MediaPlayer()
        try {
            player.setDataSource(path)
            player.prepareAsync()
            player.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(preparedPlayer: MediaPlayer?) {
                    val duration = player.duration.toLong()
                    player.stop()
                    player.reset()
                    player.release()
                    // Duration is whole seconds plus one; e.g. 2500 ms gives 2 + 1 = 3, and 3000
                    // ms gives 4.
                    getSoundTimeCallback.onResult("${(duration / 1000 + 1)} ”")
                }
            })
        } catch (e: Exception) {
            player.release()
            Log.e("MediaUtil", "getRawFileVoiceTime: ", e)
        }
    }

    companion object {
        val instance: MediaUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MediaUtil() }
    }
}
