/*
 * Sets up the application at startup: it stores itself as a shared instance, obtains a device
 * identifier and then calls BFYConfig.init with the app's name, package, version, credentials,
 * flavor and that identifier. If an identifier is already cached under "aoid_", init runs
 * synchronously inside onCreate. Otherwise DeviceIdHelper fetches it, and init is posted to the
 * main thread from whichever callback fires. isInit becomes true only once that init has run. The
 * remaining libraries start in initAllSdk, which onCreate calls only when the "app_version"
 * preference is non-empty.
 */
package com.raldator.voicechangerb1

import android.app.Application
import android.os.Handler
import android.os.Looper
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import com.raldator.voicechangerb1.util.CommonUtil
import com.raldator.voicechangerb1.util.DeviceIdHelper
import com.raldator.zh.bafenyilib.config.BFYConfig
import com.raldator.zh.bafenyilib.util.PreferenceUtil
import com.bfy.adlibrary.BFYAdMethod
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.liulishuo.filedownloader.FileDownloader
import com.tencent.bugly.crashreport.CrashReport
import com.zlw.main.recorderlib.RecordManager

class App : Application() {
    var oaid = ""

    override fun onCreate() {
        super.onCreate()

        // Must be assigned before any init call, because every BFYConfig.init below passes
        // instance.
        instance = this
        BFYConfig.setApp(this)
        appid = "YOUR_APP_ID"
        secretkey = "YOUR_SECRET_KEY"
        flavor = "huawei"

        // Runs after appid is assigned above, so the stored "myAppId" is that value rather than
        // the empty initializer.
        PreferenceUtil.put("myAppId", appid)

        // An empty cached value means no identifier has been stored yet, so it is fetched
        // asynchronously. Any non-empty value skips straight to the synchronous branch.
        if (SPStaticUtils.getString("aoid_", "") == "") {
            val helper = DeviceIdHelper()
            helper.addCallback(object : DeviceIdHelper.AppIdsUpdater {
                override fun OnIdsAvalid(ids: String) {
                    // A non-empty result is cached so later launches take the else branch. An
                    // empty result falls back to the stored value, which in this branch is
                    // normally still empty.
                    if (ids != "") {
                        SPStaticUtils.put("aoid_", ids)
                        oaid = ids
                    } else {
                        oaid = SPStaticUtils.getString("aoid_", "")
                    }
                    // Posting to the main looper makes init run on the main thread whatever thread
                    // delivered the callback.
                    Handler(Looper.getMainLooper()).post {
                        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), appid, secretkey, AppUtils.getAppVersionName(),
                            AppUtils.getAppVersionCode().toString(), flavor, oaid, instance)
                        isInit = true
                    }
                }

                // A failed lookup still initializes, using whatever is stored, so init is never
                // skipped.
                override fun OnFaild(error: String) {
                    Handler(Looper.getMainLooper()).post {
                        oaid = SPStaticUtils.getString("aoid_", "")
                        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), appid, secretkey, AppUtils.getAppVersionName(),
                            AppUtils.getAppVersionCode().toString(), flavor, oaid, instance)
                        isInit = true
                    }
                }
            })
            helper.getDeviceIds(this)
        } else {
            BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), appid, secretkey, AppUtils.getAppVersionName(), AppUtils.getAppVersionCode().toString(),
                flavor, SPStaticUtils.getString("aoid_", ""), instance)
            oaid = SPStaticUtils.getString("aoid_", "")
            isInit = true
        }

        if (PreferenceUtil.getString("app_version", "") != "") {
            initAllSdk()
        }
    }

    /**
     * These are set to empty during construction, before onCreate runs, so the values assigned in
     * onCreate are what init receives.
     */
    var appid = ""
    var secretkey = ""
    var flavor = ""

    fun initAllSdk() {
        FileDownloader.setupOnApplicationOnCreate(this)
        RecordManager.getInstance().init(this, true)
        // For an app named "Demo" this gives "Demo_android".
        val channel = AppUtils.getAppName() + "_android"
        BFYAdMethod.initAd(this, channel, true, CommonUtil.getLocalJson(), false)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        JAnalyticsInterface.init(this)
    }

    companion object {
        /**
         * Stays false until one of the three init paths finishes. In the asynchronous paths it
         * becomes true only after onCreate has returned.
         */
        var isInit = false
        lateinit var instance: App
    }
}
