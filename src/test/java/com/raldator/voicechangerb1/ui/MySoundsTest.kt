/*
 * Covers the My sounds tab, which lists .wav files from the app's external "Change" folder. It
 * plays them one at a time through AudioTrack, shares them through utilcode's file provider and
 * deletes them after a confirm dialog. A registered audio-data listener records each write and can
 * hold the playing thread on a latch. That lets a test check state while playback is still running
 * and then let it end.
 */
package com.raldator.voicechangerb1.ui

import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.TestSupport
import com.raldator.voicechangerb1.TestSupport.click
import com.raldator.voicechangerb1.TestSupport.anim
import com.raldator.voicechangerb1.TestSupport.animates
import com.raldator.voicechangerb1.TestSupport.idle
import com.raldator.voicechangerb1.TestSupport.rewound
import com.raldator.voicechangerb1.TestSupport.sineAt16k
import com.raldator.voicechangerb1.TestSupport.waitFor
import com.raldator.voicechangerb1.TestSupport.writeWav
import com.raldator.voicechangerb1.TestSupport.row
import com.raldator.voicechangerb1.TestSupport.top
import com.raldator.voicechangerb1.ui.mysound.MySoundFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MySoundsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** What reached the audio track; while [gate] is shut the playback lasts. */
    private val heard = mutableListOf<ByteArray>()
    @Volatile private var track: AudioTrack? = null
    /**
     * Starts at count 0, so await returns at once and playback runs freely until a test swaps in a
     * shut latch.
     */
    @Volatile private var gate = CountDownLatch(0)
    private val listener = ShadowAudioTrack.OnAudioDataWrittenListener { t, bytes, _ ->
        synchronized(heard) { heard.add(bytes); track = t }
        // Called on the writing thread; a shut gate stalls that thread for up to 5 s.
        gate.await(5, TimeUnit.SECONDS)
    }

    @Before
    fun setUp() {
        TestSupport.reset()
        idle()
        ShadowAudioTrack.addAudioDataListener(listener)
    }

    @After
    fun tearDown() {
        // Opened first so that no playback thread stays blocked after the test.
        gate.countDown()
        // Added through a static call on ShadowAudioTrack, so it is removed to keep it out of
        // other tests.
        ShadowAudioTrack.removeAudioDataListener(listener)
    }

    /** A saved voice as the change screen writes it: 16-bit PCM mono 16 kHz, 0.1 s of a tone; returns the samples. */
    private fun wav(file: File, hz: Int): ByteArray {
        writeWav(file, sineAt16k(hz, 1600))
        // Strips the 44-byte WAV header, leaving the PCM the track should receive.
        return file.readBytes().copyOfRange(44, file.length().toInt())
    }

    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }
    private fun View.play() = click(findViewById(R.id.ll_play))
    private fun firstHeard() = synchronized(heard) { heard.firstOrNull() }

    @Test
    fun savedVoicesListPlayShareAndDelete() {
        val activity = TestSupport.startMain()
        click(activity.findViewById(R.id.navigation_my_sound))
        var page = activity.top() as MySoundFragment
        // Before any file exists the empty view shows and the list has no rows; going home first
        // lets the tab build again once the files are there.
        assertEquals(View.VISIBLE, page.binding.tvNull.visibility)
        assertEquals(0, page.binding.rvList.adapter!!.itemCount)
        click(activity.findViewById(R.id.navigation_home))

        // Newest first by the time in the name (neither by name nor by file time); "current" files left out.
        val dir = File(app.getExternalFilesDir(null), "Change")
        // Name order, file-time order and the expected list order all differ.
        val names = listOf("惊悚_2024-05-01 10:30:00", "萌妹_2024-05-01 09:00:00", "原声_2023-12-31 23:59:59")
        val files = names.map { File(dir, "$it.wav") }
        // Each file gets its own tone of 440, 660 or 880 Hz, so the played bytes show which file
        // played.
        val pcm = files.mapIndexed { i, f -> wav(f, 220 * (i + 2)) }
        // files[2] gets the newest file time, so sorting by file time would put it first.
        files[2].setLastModified(files[0].lastModified() + 60_000)
        wav(File(dir, "current_2024-06-01 00:00:00.wav"), 100)
        // A duration is stored only for files[1]; the other rows show "--".
        SPUtils.getInstance().put(files[1].absolutePath, "3 ”")
        click(activity.findViewById(R.id.navigation_my_sound))
        page = activity.top() as MySoundFragment
        val list = page.binding.rvList
        // With files present, the empty view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, page.binding.tvNull.visibility)
        assertEquals(names, list.texts(R.id.tv_title))
        assertEquals(listOf("--", "3 ”", "--"), list.texts(R.id.tv_time))

        // Play holds the track until the gate opens; another row meanwhile only toasts; the end rewinds.
        gate = CountDownLatch(1)
        list.row(0).play()
        waitFor { firstHeard() != null }
        // The first chunk written matches the start of the first file's PCM.
        assertArrayEquals(pcm[0].copyOf(firstHeard()!!.size), firstHeard())
        assertTrue(list.row(0).animates())
        list.row(1).play()
        assertTrue(ShadowToast.showedCustomToast("正在播放上一条", android.R.id.message))
        assertFalse(list.row(1).anim().isRunning)
        assertTrue(list.row(0).animates())
        gate.countDown()
        // Once the gate opens, playback ends and row 0's animation returns to its start.
        waitFor { list.row(0).anim().rewound() }

        // Play on the playing row stops it.
        gate = CountDownLatch(1)
        synchronized(heard) { heard.clear() }
        list.row(1).play()
        waitFor { firstHeard() != null }
        assertArrayEquals(pcm[1].copyOf(firstHeard()!!.size), firstHeard())
        assertTrue(list.row(1).animates())
        list.row(1).play()
        // The stop takes effect at once: the animation is back at its start and the track is
        // stopped while its writer is still held.
        assertTrue(list.row(1).anim().rewound())
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track!!.playState)
        gate.countDown()

        // Share: the chooser gets the file's content Uri through utilcode's file provider.
        click(list.row(0).findViewById(R.id.tv_share))
        // The chooser carries the send intent as EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("audio/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(app.packageName + ".utilcode.fileprovider", uri.authority)
        // Querying the Uri through the content resolver shows it names files[0] with its size.
        app.contentResolver.query(uri, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(files[0].name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(files[0].length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }

        // Delete: cancel keeps it; delete removes it, toasts and reloads.
        click(list.row(0).findViewById(R.id.tv_delete))
        click(activity.findViewById(R.id.tvCancle))
        idle(1000)
        // After cancel, the dialog is gone and the file remains.
        assertNull(activity.findViewById(R.id.tvCancle))
        assertTrue(files[0].exists())
        click(list.row(0).findViewById(R.id.tv_delete))
        click(activity.findViewById(R.id.tvDelete))
        idle(1000)
        assertFalse(files[0].exists())
        assertTrue(ShadowToast.showedCustomToast("删除成功", android.R.id.message))
        // The list reloads without the deleted newest file and keeps the order of the rest.
        assertEquals(names.drop(1), list.texts(R.id.tv_title))
    }
}
