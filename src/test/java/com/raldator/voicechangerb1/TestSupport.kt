package com.raldator.voicechangerb1

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.bfy.adlibrary.BFYAdMethod
import com.raldator.voicechangerb1.base.BaseFragment
import com.raldator.voicechangerb1.ui.MainActivity
import com.raldator.zh.bafenyilib.BFYMethod
import com.raldator.zh.bafenyilib.config.BFYConfig
import com.raldator.zh.bafenyilib.util.Enum
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/** Shared by the tests: the main looper, the state that Robolectric keeps between tests, and the main screen. */
object TestSupport {
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Statics outlive a test: utilcode's cached default store is emptied, its activities from earlier tests finish, and the stand-ins' test settings go back.
     * The framework's clock starts at 1970, so it is set to now, as the app's own Date() reads it.
     */
    fun reset() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        SPUtils.getInstance().clear(true)
        ActivityUtils.finishAllActivities()
        BFYMethod.setUpdateTypeForTest(Enum.ShowUpdateType.ShowUpdateTypeNone)
        BFYMethod.setShowAdStateForTest(true)
        BFYMethod.setReviewStateForTest(false)
        BFYAdMethod.setNextRewardVideoWatchedForTest(false)
        BFYConfig.setOtherParamForTest("PrivacyPolicy", "")
    }

    /** A click as a person gives it: BaseFragment drops one within 1 s (wall clock) of the last, so that window is spent. */
    fun click(view: View) {
        BaseFragment::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        view.performClick()
        idle(600)
    }

    /** MainActivity as the splash leaves it: the SDKs set up, as on a first launch (after reset() in @Before). */
    fun launchMain(): ActivityController<MainActivity> {
        App.instance.initAllSdk()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    }

    fun startMain(): MainActivity = launchMain().get()

    /** Waits for work on other threads, the main looper running 10 ms at a time (about 5 s at most). */
    fun waitFor(what: () -> Boolean) {
        repeat(500) { if (what()) return; Thread.sleep(10); idle(10) }
        fail("timed out")
    }

    /** A sine of [hz] at 16 kHz. */
    fun sineAt16k(hz: Int, n: Int) = ShortArray(n) { (8000 * sin(2 * PI * hz * it / 16000)).toInt().toShort() }

    /** A 16-bit PCM mono 16 kHz WAV with a 44-byte header, as the recorder and VoiceTools write them. */
    fun writeWav(file: File, samples: ShortArray) {
        val b = ByteBuffer.allocate(44 + samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + samples.size * 2).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1)
            .putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16).put("data".toByteArray()).putInt(samples.size * 2)
        samples.forEach { b.putShort(it) }
        file.parentFile!!.mkdirs()
        file.writeBytes(b.array())
    }

    /** The samples of such a WAV. */
    fun wavSamples(file: File): ShortArray {
        val b = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN).position(44) as ByteBuffer
        return ShortArray(b.remaining() / 2) { b.short }
    }

    fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    /** A row's sound animation (the background of iv_sounds_eff). */
    fun View.anim() = findViewById<View>(R.id.iv_sounds_eff).background as AnimationDrawable

    fun AnimationDrawable.rewound() = !isRunning && current === getFrame(0)

    /** The animation runs: within three frame times it leaves the first frame. */
    fun View.animates(): Boolean {
        val a = anim()
        repeat(3) { if (a.current !== a.getFrame(0)) return a.isRunning; idle(200) }
        return false
    }

    /** The activities an activity started, in order, by class name. */
    fun started(activity: Activity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    fun MainActivity.top(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
}
