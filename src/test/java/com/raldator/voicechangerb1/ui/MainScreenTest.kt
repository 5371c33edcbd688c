/*
 * Exercises MainActivity's bottom navigation and the home banner. One test checks the settings red
 * dot against a remote PrivacyPolicy value set through BFYConfig; it also covers the contact
 * screen, which hides the navigation bar, and the two-press exit. Another test compares stored and
 * remote policy values. The banner test steps a paused choreographer frame by frame through a 3 s
 * clip, and the last checks the VIP label against the stored time, review state and ad state.
 */
package com.raldator.voicechangerb1.ui

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.TestSupport
import com.raldator.voicechangerb1.TestSupport.click
import com.raldator.voicechangerb1.TestSupport.idle
import com.raldator.voicechangerb1.TestSupport.launchMain
import com.raldator.voicechangerb1.TestSupport.top
import com.raldator.voicechangerb1.ui.contactUs.ContactUsFragment
import com.raldator.voicechangerb1.ui.home.HomeFragment
import com.raldator.voicechangerb1.ui.mysound.MySoundFragment
import com.raldator.voicechangerb1.ui.setting.SettingFragment
import com.raldator.zh.bafenyilib.BFYMethod
import com.raldator.zh.bafenyilib.config.BFYConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() {
        TestSupport.reset()
        idle()
    }

    private val MainActivity.nav get() = findViewById<BottomNavigationView>(R.id.nav_view)

    /**
     * BottomNavigationView's first child holds one view per menu item, so index 1 opens my sounds
     * and 2 opens settings.
     */
    private fun MainActivity.tab(index: Int) {
        (nav.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        idle()
    }

    private fun MainActivity.back() {
        onBackPressed()
        idle()
    }

    @Test
    fun tabsRedDotPushedScreenAndBackTwiceToLeave() {
        BFYConfig.setOtherParamForTest("PrivacyPolicy", "v2")
        val controller = launchMain()
        val main = controller.get()
        assertTrue(main.top() is HomeFragment)
        assertEquals(View.VISIBLE, main.nav.visibility)
        // With nothing stored and a remote policy present, the settings tab carries a visible
        // badge.
        assertTrue(main.nav.getBadge(R.id.navigation_setting)!!.isVisible)

        main.tab(1)
        assertTrue(main.top() is MySoundFragment)
        assertEquals(View.VISIBLE, main.nav.visibility)
        main.tab(2)
        val setting = main.top() as SettingFragment
        assertEquals(View.VISIBLE, main.nav.visibility)

        // The privacy row stores the remote value and opens the page; back from it, the dot is gone.
        click(setting.binding.privacyLl)
        // The row opens the policy page with ACTION_VIEW; the badge survives the click and is gone
        // only after the activity runs through stop, restart and resume.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        assertNotNull(main.nav.getBadge(R.id.navigation_setting))
        controller.pause().stop().restart().start().resume()
        assertNull(main.nav.getBadge(R.id.navigation_setting))

        click(setting.binding.contactUsLl)
        assertTrue(main.top() is ContactUsFragment)
        // A pushed screen hides the bottom bar, and back restores it without any toast.
        assertEquals(View.GONE, main.nav.visibility)
        main.back()
        assertTrue(main.top() is SettingFragment)
        assertEquals(View.VISIBLE, main.nav.visibility)
        assertNull(ShadowToast.getLatestToast())

        // On a tab other than home, the second press within 1 s leaves rather than going back to home
        main.back()
        assertTrue(ShadowToast.showedCustomToast("再按一次退出App", android.R.id.message))
        // A real sleep past the 1 s window, so the next press counts as a first press again and
        // toasts a second time.
        Thread.sleep(1100)
        main.back()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
        // This press falls within 1 s of the previous one and finishes the activity.
        main.back()
        assertTrue(main.isFinishing)
    }


    @Test
    fun redDotStaysWhilePolicyDiffersAndIsNotShownWhenEqual() {
        BFYConfig.setOtherParamForTest("PrivacyPolicy", "v2")
        // A stored v1 against a remote v2 keeps the badge visible through pause and resume.
        SPUtils.getInstance().put("PrivacyPolicy", "v1")
        val controller = launchMain()
        controller.pause().resume()
        assertTrue(controller.get().nav.getBadge(R.id.navigation_setting)!!.isVisible)
        controller.pause().stop().destroy()

        SPUtils.getInstance().put("PrivacyPolicy", "v2")
        // With equal values no badge is created at all; it is not merely hidden.
        assertNull(launchMain().get().nav.getBadge(R.id.navigation_setting))
    }

    /**
     * ViewPager2's first child is its internal RecyclerView, which holds the page views.
     */
    private fun HomeFragment.page(position: Int) =
        (binding.vp2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /** With the choreographer paused, one frame per step: animations run frame by frame as on a device. */
    private fun frames(ms: Int) = repeat(ms / 20) { idle(20) }

    @Test
    fun bannerPlaysTheClipThenComesBack() {
        val home = TestSupport.startMain().top() as HomeFragment
        val vp2 = home.binding.vp2
        // The adapter holds 5005 pages and opens at 2500; that page is full size, while its
        // neighbour is scaled to 0.85 and shifted by 16 dp.
        assertEquals(5005, vp2.adapter!!.itemCount)
        assertEquals(2500, vp2.currentItem)
        assertEquals(1f, home.page(2500).scaleX)
        assertEquals(0.85f, home.page(2501).scaleX)
        assertEquals(SizeUtils.dp2px(16f).toFloat(), home.page(2501).translationX)

        val url = "https://media.voicechanger.example/audio/home/homeSound1.mp3"
        // Registers a 3000 ms clip with a 100 ms preparation delay for the first banner page's
        // audio.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 100))
        val page = home.page(2500)
        val cd = page.findViewById<View>(R.id.iv_cd)
        val img = page.findViewById<View>(R.id.iv_img)
        val play = page.findViewById<View>(R.id.ll_play)
        val effect = page.findViewById<View>(R.id.iv_sounds_eff).background as AnimationDrawable
        // Paused so that frames advance only when frames() idles.
        ShadowChoreographer.setPaused(true)
        // Runs twice to show that a finished clip leaves the page ready to play again.
        repeat(2) {
            play.performClick()
            // While the clip plays, swiping and further taps are turned off.
            assertFalse(vp2.isUserInputEnabled)
            assertFalse(play.isClickable)
            frames(600)
            // After 600 ms the image has slid left by half the disc's width, and the disc spins
            // for 3000 ms.
            assertEquals(-cd.width / 2, (img.layoutParams as RelativeLayout.LayoutParams).marginStart)
            assertEquals(3000L, cd.animation.duration)
            assertTrue(effect.isRunning)
            frames(2000)
            assertFalse(vp2.isUserInputEnabled)
            // At 4100 ms, past the clip's end, the spin is cleared, the image slides back and
            // input returns.
            frames(1500)
            assertNull(cd.animation)
            assertEquals(0, (img.layoutParams as RelativeLayout.LayoutParams).marginStart)
            assertTrue(vp2.isUserInputEnabled)
            assertTrue(play.isClickable)
            assertFalse(effect.isRunning)
        }
    }

    @Test
    fun vipLabelOnlyWithAdsAndNotInReview() {
        // The framework's clock (DateUtils.isToday) starts at 1970 under Robolectric; the app's is the wall clock.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // A vip time of now shows the badge and the label with today's MM.dd.
        SPUtils.getInstance().put("vip", System.currentTimeMillis())
        var home = launchMain().get().top() as HomeFragment
        assertEquals(View.VISIBLE, home.binding.ivVip.visibility)
        assertEquals("有效期至" + SimpleDateFormat("MM.dd").format(Date()), home.binding.tvVip.text)

        // A vip time a day old shows 免费解锁所有音效 instead.
        SPUtils.getInstance().put("vip", System.currentTimeMillis() - 86_400_000L)
        home = launchMain().get().top() as HomeFragment
        assertEquals(View.VISIBLE, home.binding.tvVip.visibility)
        assertEquals("免费解锁所有音效", home.binding.tvVip.text)

        // In review, neither label nor badge shows, whatever the vip time.
        BFYMethod.setReviewStateForTest(true)
        home = launchMain().get().top() as HomeFragment
        assertEquals(View.GONE, home.binding.tvVip.visibility)
        assertEquals(View.GONE, home.binding.ivVip.visibility)

        BFYMethod.setReviewStateForTest(false)
        // With ads turned off, they are hidden too.
        BFYMethod.setShowAdStateForTest(false)
        home = launchMain().get().top() as HomeFragment
        assertEquals(View.GONE, home.binding.tvVip.visibility)
        assertEquals(View.GONE, home.binding.ivVip.visibility)
    }
}
