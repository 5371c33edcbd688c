/*
 * Runs the launch sequence. initView hides the status bar and shows the permission prompt; its
 * callback stores a "PhoneState" flag when access is granted and moves on to SDK setup. SDK
 * initialisation runs only when no app version is stored, then the current version is saved. init
 * waits for App.isInit, polling every 500 ms for up to 10 seconds before going ahead anyway. init
 * passes the phone-state flag to BFYMethod and reports the launch; its splash callback logs a
 * new-user or returning-user event, then either shows a splash ad or opens MainActivity, skipping
 * that when MainActivity is already on top.
 */
package com.raldator.voicechangerb1.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import com.raldator.voicechangerb1.App
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseActivity
import com.raldator.voicechangerb1.permission.PermissionCallback
import com.raldator.voicechangerb1.permission.SplashPermissionUtil
import com.raldator.zh.bafenyilib.BFYMethod
import com.raldator.zh.bafenyilib.BFYMethodListener
import com.raldator.zh.bafenyilib.config.BFYConfig
import com.raldator.zh.bafenyilib.util.PreferenceUtil
import com.bfy.adlibrary.BFYAdMethod
import com.bfy.adlibrary.impl.SplashAdCallBack
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar

class SplashActivity : BaseActivity() {

    /**
     * Non-null only while the wait for SDK initialisation is running; it is set back to null once
     * init has been called from a tick.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayout(): Int {
        return R.layout.activity_splash
    }

    override fun initView(saveInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        ImmersionBar.hideStatusBar(window)
        showTipDialog()
    }

    private fun showTipDialog() {
        SplashPermissionUtil.show(object : PermissionCallback {
            override fun onResult(isGranted: Boolean) {
                if (isGranted) {
                    SPUtils.getInstance().put("PhoneState", true)
                }
                initBfySplashSdk()
            }
        })
    }

    private fun initBfySplashSdk() {
        // An empty stored version counts as first launch; because the version is written right
        // after, every later launch skips initAllSdk, including after an update, since only
        // emptiness is checked.
        if (PreferenceUtil.getString("app_version", "") == "") {
            // 初始化，只会在第一次启动才会初始化
            App.instance.initAllSdk()
        }
        PreferenceUtil.put("app_version", AppUtils.getAppVersionName())

        if (App.isInit) {
            init()
        } else {
            // 等待SDK初始化完成，最多10秒
            countDownTimer = object : CountDownTimer(10000, 500) {
                override fun onTick(millisUntilFinished: Long) {
                    if (App.isInit) {
                        init()
                        // Cancelling here stops onFinish from calling init a second time.
                        countDownTimer?.cancel()
                        countDownTimer = null
                    }
                }

                override fun onFinish() {
                    init()
                }
            }
            countDownTimer?.start()
        }
    }

    override fun onDestroy() {
        // A wait still running must not open the main screen for a splash that is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun init() {
        // setPhoneState gets the PhoneState flag stored by showTipDialog, which reads as false
        // when it was never stored.
        BFYMethod.setPhoneState(SPUtils.getInstance().getBoolean("PhoneState") || "huawei".contains("juliang"))
        BFYMethod.splashReportStatistical(this, object : BFYMethodListener.AdCallBackForInit {
            override fun onSuccess(s: String?) {
                // The ad SDK is initialised with the string handed back by the report call; s!!
                // throws if that callback delivers null.
                BFYAdMethod.initAd(
                    this@SplashActivity,
                    AppUtils.getAppName() + "_" + "android",
                    false,
                    s!!,
                    false
                )
            }
        }, object : BFYMethodListener.AdCallBackForSplash {
            override fun onSuccess(enableAd: Boolean, adServer: String?, adJson: String?) {
                //埋点
                if (PreferenceUtil.getBoolean("newUser", true)) {
                    PreferenceUtil.put("newUser", false)
                    jAnalyze("001_1.0_function1")
                } else {
                    jAnalyze("002_1.0_function2")
                }
                showSplashAd()
            }
        })
    }

    private fun showSplashAd() {
        // 判断栈顶是不是mainact,是就不跳转
        if (ActivityUtils.getTopActivity() is MainActivity) {
            return
        }
        // 是否显示广告且不在审核状态
        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
            jAnalyze("003_1.0_function3")
            // The splash ad is drawn into splash_container in this activity's own layout.
            val container = findViewById<ViewGroup>(R.id.splash_container)

            BFYAdMethod.showSplashAd(
                this@SplashActivity,
                container,
                BFYConfig.getAdServer(),
                BFYConfig.getOtherParamsForKey("adJson", ""),
                false,
                BFYConfig.getOtherParamsForKey("splashAd", ""),
                object : SplashAdCallBack {
                    // Event 004 is logged for every shown ad; reportSplashAd is called only when
                    // isTT is true.
                    override fun OnShow(isTT: Boolean) {
                        jAnalyze("004_1.0_function4")
                        if (isTT) {
                            BFYMethod.reportSplashAd(this@SplashActivity)
                        }
                    }

                    override fun OnClick() {

                    }

                    // skipNextPager is the ad callback through which the flow moves on to
                    // MainActivity.
                    override fun skipNextPager() {
                        startMainAct()
                    }

                    override fun OnError(isNetAvailable: Boolean, type: String, code: Int) {

                    }
                })
        } else {
            startMainAct()
        }
    }

    private fun startMainAct() {
        // 判断栈顶是不是mainact,是就不跳转
        if (ActivityUtils.getTopActivity() is MainActivity) {
            return
        }
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        // Finishing removes the splash screen, so pressing back in MainActivity does not return
        // here.
        finish()
    }
}
