package com.raldator.voicechangerb1.ui

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldator.voicechangerb1.BuildConfig
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.TestSupport
import com.raldator.voicechangerb1.TestSupport.click
import com.raldator.voicechangerb1.TestSupport.idle
import com.raldator.voicechangerb1.TestSupport.top
import com.raldator.voicechangerb1.ui.attention.AttentionFragment
import com.raldator.voicechangerb1.ui.contactUs.ContactUsFragment
import com.raldator.voicechangerb1.ui.setting.SettingFragment
import com.raldator.voicechangerb1.ui.vip.VipFragment
import com.raldator.zh.bafenyilib.BFYMethod
import com.raldator.zh.bafenyilib.config.BFYConfig
import com.raldator.zh.bafenyilib.util.Enum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @Before
    fun setUp() = TestSupport.reset()

    @Test
    fun eachSettingsRowDoesItsJob() {
        BFYConfig.setOtherParamForTest("PrivacyPolicy", "2")
        val controller = TestSupport.launchMain()
        val activity = controller.get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertTrue(nav.getBadge(R.id.navigation_setting)!!.isVisible)
        activity.findViewById<View>(R.id.navigation_setting).performClick()
        idle(600)
        val setting = activity.top() as SettingFragment
        val b = setting.binding
        assertEquals(AppUtils.getAppName(), b.tvName.text.toString())
        assertEquals("Version ${AppUtils.getAppVersionName()}/${BFYMethod.getRelyVersion(BuildConfig.relyVersion)}",
            b.tvVersion.text.toString())
        assertEquals(View.VISIBLE, b.ivRed.visibility)

        assertEquals(View.VISIBLE, b.vipLl.visibility)
        click(b.vipLl)
        click((activity.top() as VipFragment).binding.ivBack)
        assertEquals(setting, activity.top())

        click(b.updateLl)
        assertTrue(ShadowToast.showedCustomToast("当前已是最新版本！", android.R.id.message))
        assertNull(activity.findViewById(R.id.ok_tv))
        BFYMethod.setUpdateTypeForTest(Enum.ShowUpdateType.ShowUpdateTypeUpdate)
        click(b.updateLl)
        activity.findViewById<View>(R.id.iv_close).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        idle(1200)
        assertNull(activity.findViewById(R.id.iv_close))
        click(b.updateLl)
        activity.findViewById<View>(R.id.ok_tv).performClick()
        idle(1200)
        assertNull(activity.findViewById(R.id.ok_tv))

        click(b.contactUsLl)
        click((activity.top() as ContactUsFragment).binding.backIv)
        assertEquals(setting, activity.top())
        click(b.attentionLl)
        click((activity.top() as AttentionFragment).binding.backIv)
        assertEquals(setting, activity.top())

        click(b.termsLl)
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertTrue(terms.dataString!!.contains("agreement"))

        click(b.privacyLl)
        assertEquals("2", SPUtils.getInstance().getString("PrivacyPolicy"))
        assertEquals(View.INVISIBLE, b.ivRed.visibility)
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertTrue(privacy.dataString!!.contains("privacy"))
        // Back from the privacy page: the tab's dot is gone.
        controller.pause().resume()
        assertNull(nav.getBadge(R.id.navigation_setting))
    }
}
