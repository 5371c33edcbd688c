/*
 * Checks the splash screen's first-start flow: the privacy dialog, the permission request it
 * triggers, the wait for App.isInit and the single start of MainActivity. answer() delivers the
 * permission result by calling onRequestPermissionsResult itself, giving one result to every
 * permission in asked.
 */
package com.raldator.voicechangerb1.ui

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.raldator.voicechangerb1.App
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.TestSupport
import com.raldator.voicechangerb1.TestSupport.idle
import com.raldator.voicechangerb1.TestSupport.started
import com.raldator.zh.bafenyilib.util.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * The permissions, in order, that each result handed back covers.
     */
    private val asked = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
    )

    @Before
    fun setUp() {
        TestSupport.reset()
        idle()
    }

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }

    private fun SplashActivity.tap(id: Int) {
        findViewById<TextView>(id).performClick()
        idle(1500)
    }

    private fun SplashActivity.answer(granted: Boolean) {
        assertEquals(1, shadowOf(this).lastRequestedPermission.requestCode)
        assertTrue(shadowOf(this).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every permission gets the same result, and the request code fed back must match the one
        // that was requested.
        onRequestPermissionsResult(1, asked, IntArray(asked.size) { result })
        idle()
    }

    @Test
    fun firstStartAgreeAndGrantGoesOnToMainOnce() {
        assertTrue(App.isInit)
        val activity = splash()
        assertTrue(activity.findViewById<TextView>(R.id.tvContent).text.contains(AppUtils.getAppName()))
        activity.tap(R.id.tvKnow)
        assertNull(activity.findViewById(R.id.tvKnow))
        // Agreeing stores the current version name; a start that finds it stored skips the dialog.
        assertEquals(AppUtils.getAppVersionName(), SPUtils.getInstance().getString("showSplashPermissionVersion"))
        activity.answer(true)
        // A granted result records PhoneState as true and stores the app version.
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false))
        assertEquals(AppUtils.getAppVersionName(), PreferenceUtil.getString("app_version", ""))
        // started() lists MainActivity exactly once, and the splash finishes.
        assertEquals(listOf(MainActivity::class.java.name), started(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSplashWaitsForInitAtMostTenSeconds() {
        val activity = splash()
        activity.tap(R.id.tvKnow)
        // Cleared after agreeing, so the splash has to wait: nothing starts at 9 s, and
        // MainActivity starts by 10.5 s.
        App.isInit = false
        activity.answer(false)
        // A denied result leaves PhoneState false, and the flow still goes on.
        assertFalse(PreferenceUtil.getBoolean("PhoneState", false))
        idle(9000)
        assertEquals(listOf<String>(), started(activity))
        idle(1500)
        assertEquals(listOf(MainActivity::class.java.name), started(activity))
        // Set again so later tests start with init done.
        App.isInit = true
    }

    @Test
    fun refuseTwiceFinishesAndAgreeOnTheSecondDialogGoesOn() {
        var activity = splash()
        activity.tap(R.id.tvRefuse)
        // The first refusal shows a second dialog whose text starts with 需同意; refusing that one
        // too finishes the splash.
        assertTrue(activity.findViewById<TextView>(R.id.tvContent).text.startsWith("需同意"))
        activity.tap(R.id.tvRefuse)
        assertTrue(activity.isFinishing)
        assertEquals("", SPUtils.getInstance().getString("showSplashPermissionVersion"))

        activity = splash()
        activity.tap(R.id.tvRefuse)
        // Agreeing on the second dialog leads to the same permission request and start.
        activity.tap(R.id.tvKnow)
        activity.answer(true)
        assertEquals(listOf(MainActivity::class.java.name), started(activity))
    }

    @Test
    fun theSameVersionStartsWithoutTheDialog() {
        // A stored version equal to the current one skips the dialog and goes straight on.
        SPUtils.getInstance().put("showSplashPermissionVersion", AppUtils.getAppVersionName())
        val activity = splash()
        assertNull(activity.findViewById(R.id.tvKnow))
        assertEquals(listOf(MainActivity::class.java.name), started(activity))
    }
}
