/*
 * Drives the voice-change screen end to end: a fake microphone feeds a known tone to the recorder,
 * and an audio-data listener keeps every byte the playback track writes. Each test opens the
 * screen from home and records through record() and finished(). It then checks effect locks,
 * preview, saving and the back arrow against the takes under "Record" and the saved effects under
 * "Change". The listener can stall playback on a latch so a preview can be caught mid-way, and
 * tearDown opens that latch before stopping playback and the recorder.
 */
package com.raldator.voicechangerb1.ui

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.media.AudioTrack
import android.text.format.DateUtils
import android.view.View
import com.bfy.adlibrary.BFYAdMethod
import com.blankj.utilcode.util.SPUtils
import com.raldator.voicechangerb1.App
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.TestSupport
import com.raldator.voicechangerb1.TestSupport.click
import com.raldator.voicechangerb1.TestSupport.idle
import com.raldator.voicechangerb1.TestSupport.top
import com.raldator.voicechangerb1.VoiceTools
import com.raldator.voicechangerb1.TestSupport.sineAt16k
import com.raldator.voicechangerb1.TestSupport.wavSamples
import com.raldator.voicechangerb1.ui.change.ChangeFragment
import com.raldator.voicechangerb1.ui.change.SelectSoundAdapter
import com.raldator.voicechangerb1.ui.home.HomeFragment
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChangeTest {
    /** The microphone: 0.5 s of a 200 Hz sine, 320 samples per 5 ms read, then nothing. */
    private class Tone : ShadowAudioRecord.AudioRecordSource {
        /**
         * 8000 samples at 16 kHz is 0.5 s, delivered in 8000 / 320 = 25 reads.
         */
        val samples = sineAt16k(200, 8000)
        @Volatile var sent = 0
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
            Thread.sleep(5)
            // Takes the smallest of the buffer's room in 16-bit samples, one 320-sample chunk and
            // what is left, so after the last sample every read returns 0 bytes.
            val n = minOf(size / 2, 320, samples.size - sent)
            ByteBuffer.wrap(data, offset, n * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samples, sent, n)
            sent += n
            return n * 2
        }
    }

    private var tone = Tone()
    private val played = ByteArrayOutputStream()
    @Volatile private var track: AudioTrack? = null
    private val gate = CountDownLatch(1)
    @Volatile private var hold = false
    private val ext = App.instance.getExternalFilesDir(null)!!

    @Before
    fun setUp() {
        TestSupport.reset()
        ShadowAudioRecord.setSource(tone)
        // Runs on the thread writing to the track, so played holds exactly what was heard; with
        // hold set, each write waits up to 5 s for gate.
        ShadowAudioTrack.addAudioDataListener { t, bytes, _ ->
            track = t
            played.write(bytes)
            if (hold) gate.await(5, TimeUnit.SECONDS)
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    @After
    fun tearDown() {
        // Released first so a write stalled in the listener can return before the voice is paused
        // and the recorder stopped.
        gate.countDown()
        VoiceTools.pauseVoice()
        RecordManager.getInstance().stop()
        until { RecordManager.getInstance().state == RecordState.IDLE }
    }

    /** Work on the IO threads and the recorder's thread ends on the main looper: both are waited for (10 s at most). */
    private fun until(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!cond()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(5)
            idle()
        }
    }

    /** utilcode's toast carries its text in its own view, not in the Toast's text. */
    private fun toast(text: String) {
        idle()
        assertTrue(ShadowToast.showedCustomToast(text, android.R.id.message))
    }

    private fun ChangeFragment.effect(i: Int): View {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // scrolls there and lays out first.
        binding.rvSelectSound.scrollToPosition(i)
        idle()
        return binding.rvSelectSound.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun ChangeFragment.ad(i: Int) = effect(i).findViewById<View>(R.id.iv_ad).visibility

    /**
     * Runs while an effect preview plays, so waiting for it to stop waits for the end of the
     * preview.
     */
    private val ChangeFragment.anim get() = binding.tvRecordEnd.compoundDrawablesRelative[0] as AnimationDrawable

    private val ChangeFragment.selected get() = (binding.rvSelectSound.adapter as SelectSoundAdapter).currentSelectPosition

    private fun openChange(): Pair<MainActivity, ChangeFragment> {
        val main = TestSupport.startMain()
        click((main.top() as HomeFragment).binding.tvChangeSound)
        return main to main.top() as ChangeFragment
    }

    private fun ChangeFragment.record() {
        click(binding.rlRecord)
        assertEquals("正在录制中...", binding.tvTip.text)
        assertEquals(RecordState.RECORDING, RecordManager.getInstance().state)
        assertEquals("结束", binding.tvAgainOrEnd.text)
        assertEquals(View.GONE, binding.llOperation.visibility)
        assertEquals(-1, selected)
        // Returns once the microphone has handed over every sample, so a take ended afterwards
        // holds the whole tone.
        until { tone.sent == tone.samples.size }
    }

    private fun ChangeFragment.finished() {
        // The label turns to 重录 on the main looper after the recorder stops, and effect 0 is then
        // selected.
        until { binding.tvAgainOrEnd.text == "重录" }
        assertEquals(View.VISIBLE, binding.llOperation.visibility)
        assertEquals(0, selected)
    }

    private fun recordings() = File(ext, "Record").listFiles()!!.sortedBy { it.name }

    /**
     * Drops the 44-byte canonical WAV header, leaving only the PCM data.
     */
    private fun bytesOf(file: File) = file.readBytes().copyOfRange(44, file.length().toInt())

    @Test
    fun recordUnlockAnEffectPreviewSaveAndBack() {
        val (main, change) = openChange()
        val b = change.binding
        // Before any recording, tapping an effect only toasts; during recording it does too.
        click(change.effect(1))
        toast("请先录制音频...")

        change.record()
        click(change.effect(0))
        toast("录制中...")
        click(b.tvAgainOrEnd)
        change.finished()
        val recording = recordings().single()
        assertArrayEquals(tone.samples, wavSamples(recording))

        // Locked: a failed video unlocks nothing, a watched one unlocks 萌妹 for the day and previews it
        assertEquals(listOf(View.GONE) + List(5) { View.VISIBLE }, (0..5).map { change.ad(it) })
        // Without a watched video the unlock fails: nothing is stored and effect 0 stays selected.
        click(change.effect(1))
        idle(1000)
        toast("网络错误，请重试！")
        assertFalse(SPUtils.getInstance().contains("isLock1"))
        assertEquals(0, change.selected)
        BFYAdMethod.setNextRewardVideoWatchedForTest(true)
        click(change.effect(1))
        idle(1000)
        // The unlock is stored as a time under isLock1 that counts while it is today; only effect
        // 1 loses its badge.
        assertTrue(DateUtils.isToday(SPUtils.getInstance().getLong("isLock1")))
        assertEquals(1, change.selected)
        assertEquals(View.GONE, change.ad(1))
        assertEquals(View.VISIBLE, change.ad(2))
        until { !change.anim.isRunning }

        click(b.tvSave)
        until { b.tvTip.text == "已保存到我的语音" }
        val saved = File(ext, "Change").listFiles()!!.single()
        // Named after the effect and the save time in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(saved.name, saved.name.matches(Regex("萌妹_\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.wav")))
        // The duration shown on screen is kept in SPUtils under the saved file's path.
        assertEquals(b.tvRecordEnd.text.toString(), SPUtils.getInstance().getString(saved.path))
        // Renders effect 1 again from the same take into Records/changedVoice.wav; the saved file
        // and the preview output must both match it, and it must differ from the raw take.
        VoiceTools.changeVoice(recording.path, 1, true)
        val effect = bytesOf(File(ext, "Records/changedVoice.wav"))
        assertArrayEquals(effect, bytesOf(saved))
        assertArrayEquals(effect, played.toByteArray())
        assertFalse(effect.contentEquals(bytesOf(recording)))

        // The record button now previews; back stops that playback mid-way
        played.reset()
        // From here each write to the track blocks, which keeps the preview running while back is
        // pressed.
        hold = true
        click(b.rlRecord)
        until { played.size() > 0 }
        click(b.ivBack)
        assertTrue(main.top() is HomeFragment)
        // Back has stopped the track while its writer is still stalled; once the writer is
        // released, the track is released and fewer bytes than the full effect were played.
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track!!.playState)
        gate.countDown()
        until { track!!.state == AudioTrack.STATE_UNINITIALIZED }
        assertTrue(played.size() < effect.size)
    }

    @Test
    fun aVipRecordsFor15SecondsUsesAnyEffectReRecordsAndBackStops() {
        val (main, change) = openChange()
        // Set after the screen opened, yet it still lifts the locks and sets the 15 s limit below.
        SPUtils.getInstance().put("vip", Date().time)
        val b = change.binding
        change.record()
        // The tone ended long before this point: the take is still recording at 14 s and finished
        // by 15 s, so the limit ends it.
        idle(14000)
        assertEquals(RecordState.RECORDING, RecordManager.getInstance().state)
        idle(1000)
        change.finished()
        // For a VIP no effect shows a badge, and effect 3 can be selected without a video.
        assertEquals(List(6) { View.GONE }, (0..5).map { change.ad(it) })
        click(change.effect(3))
        assertEquals(3, change.selected)
        until { !change.anim.isRunning }

        tone = Tone()
        ShadowAudioRecord.setSource(tone)
        click(b.tvAgainOrEnd)
        assertEquals("正在录制中...", b.tvTip.text)
        assertEquals("结束", b.tvAgainOrEnd.text)
        assertEquals(-1, change.selected)
        until { tone.sent == tone.samples.size }
        // Back during recording returns home and stops the recorder, and the cut-short take is
        // still saved beside the first.
        click(b.ivBack)
        assertTrue(main.top() is HomeFragment)
        until { RecordManager.getInstance().state == RecordState.IDLE }
        val (first, second) = recordings()
        assertArrayEquals(tone.samples, wavSamples(second))
        assertTrue(wavSamples(first).isNotEmpty())

        // The back arrow ended the 15 s timer too: it does not cut the next take short
        click((main.top() as HomeFragment).binding.tvChangeSound)
        tone = Tone()
        ShadowAudioRecord.setSource(tone)
        (main.top() as ChangeFragment).record()
        idle(14000)
        assertEquals(RecordState.RECORDING, RecordManager.getInstance().state)
    }
}
