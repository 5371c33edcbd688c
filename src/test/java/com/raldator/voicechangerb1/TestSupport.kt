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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Shared by the job tests: the main looper, the state that Robolectric keeps between tests, and the main screen. */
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
