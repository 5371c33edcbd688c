/*
 * Sets up the app's bottom-navigation shell. initView binds the bar to the navigation controller
 * and hides it away from the three top-level destinations. It also puts a dot badge on the third
 * bar item when the locally stored "PrivacyPolicy" value differs from the remote config value;
 * onResume removes that badge once the two values match. On top-level screens, back needs a second
 * press within one second to close the activity. initAnylayerShow asks BFYMethod for the update
 * type and then shows a home pop-up ad to non-VIP users.
 */
package com.raldator.voicechangerb1.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseActivity
import com.raldator.voicechangerb1.util.CommonUtil
import com.raldator.zh.bafenyilib.BFYMethod
import com.raldator.zh.bafenyilib.BFYMethodListener
import com.raldator.zh.bafenyilib.config.BFYConfig
import com.raldator.zh.bafenyilib.util.Enum
import com.bfy.adlibrary.BFYAdMethod
import com.bfy.adlibrary.impl.HomePopAdCallback
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : BaseActivity() {

    /**
     * Starts at 0 until the first destination change, so until then onBackPressed treats the
     * screen as not top-level and uses default back handling.
     */
    var currentDestinationId = 0
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private var lastClickTime: Long = 0
    /**
     * Stays -1 when no badge was created in initView, which is how onResume knows there is no
     * badge to remove.
     */
    private var menuItemId = -1
    private lateinit var navView: BottomNavigationView

    lateinit var navController: NavController

    override fun initView(saveInstanceState: Bundle?) {
        navView = findViewById(R.id.nav_view)
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navView.setupWithNavController(navController)
        // A null tint list makes the bar draw each item icon in its own colours instead of tinting
        // them.
        navView.itemIconTintList = null
        // The bottom bar shows only on the three top-level destinations. currentDestinationId records
        // the current destination so onBackPressed can tell whether the user is on one of them.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            currentDestinationId = destination.id
            if (destination.id  == R.id.navigation_home || destination.id  == R.id.navigation_my_sound || destination.id  == R.id.navigation_setting) {
                navView.visibility = View.VISIBLE
            } else {
                navView.visibility = View.GONE
            }
        }
        //通知页红点逻辑
        if (SPUtils.getInstance().getString("PrivacyPolicy", "") != BFYConfig.getOtherParamsForKey("PrivacyPolicy", "")) {
            // 使用getOrCreateBadge方法创建Badge实例
            menuItemId = navView.menu.getItem(2).itemId
            val badgeDrawable = navView.getOrCreateBadge(menuItemId)
            // 设置徽标显示
            badgeDrawable.isVisible = true
            // 设置徽标垂直偏移位置（这里的值需要根据实际情况调整）
            badgeDrawable.verticalOffset = SizeUtils.dp2px(5f)
            // Clearing the number leaves the badge as a plain dot with no count.
            badgeDrawable.clearNumber()
        }
    }

    fun updateVip(){
        // Selecting the first bar item makes the bar, through setupWithNavController, navigate to
        // that item's destination.
        val itemId = navView.menu.getItem(0).itemId
        navView.selectedItemId = itemId
    }

    override fun onResume() {
        super.onResume()
        //通知页红点逻辑
        if (SPUtils.getInstance().getString("PrivacyPolicy", "") == BFYConfig.getOtherParamsForKey("PrivacyPolicy", "") && menuItemId != -1) {
            // 赋值后移除红点
            navView.removeBadge(menuItemId)
        }
    }

    override fun initAnylayerShow() {
        super.initAnylayerShow()
        BFYMethod.getUpdateType(true, false, object : BFYMethodListener.GetUpdateResult {
            override fun onResult(showUpdateType: Enum.ShowUpdateType) {
                when (showUpdateType) {
                    Enum.ShowUpdateType.ShowUpdateTypeNone -> {
                    }
                    else -> {
                    }
                }
            }
        })
        // The pop-up ad request is made right after the update check is issued, without waiting
        // for its result.
        this.showLocalInsertAd()
    }

    override fun getLayout(): Int {
        return R.layout.activity_main
    }


    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun onBackPressed() {
        if (R.id.navigation_home == currentDestinationId || R.id.navigation_my_sound == currentDestinationId || R.id.navigation_setting == currentDestinationId) {
            val currentTime = System.currentTimeMillis()
            // Example: a press at 5000 ms shows the toast and stores 5000; a press at 5800 gives
            // 800, which is under 1000, so the activity finishes; a press at 6200 instead gives
            // 1200, so the toast shows again and 6200 is stored.
            if (currentTime - lastClickTime < 1000) {
                finish()
            } else {
                lastClickTime = System.currentTimeMillis()
                ToastUtils.showLong("再按一次退出App")
            }
        } else {
            super.onBackPressed()
        }
    }


    private fun showLocalInsertAd() {
        // VIP users return here before any ad request is made.
        if (CommonUtil.isVip()) {
            return
        }
        // The ad server, the "adJson" config and the "PopAd" switch (default "off") are read from
        // BFYConfig at the moment of the call.
        BFYAdMethod.showHomePopAd(
            this,
            BFYConfig.getAdServer(),
            BFYConfig.getOtherParamsForKey("adJson", ""),
            false,
            BFYConfig.getOtherParamsForKey("PopAd", "off"),
            object : HomePopAdCallback {
                override fun onRequestAd() {

                }

                override fun onShowHomePopAd() {
                }

                override fun onClickClose() {
                }

                override fun onCompleteHomePopAd() {

                }

                override fun getPopAdSuccess(isTT: Boolean) {
                    // Only when the callback reports isTT as true is the ad reported through
                    // BFYMethod.reportRewardVideoAd.
                    if (isTT) {
                        BFYMethod.reportRewardVideoAd(this@MainActivity)
                    }
                }
            })
    }
}
