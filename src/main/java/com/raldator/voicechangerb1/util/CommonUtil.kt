/*
 * Decides VIP and ad state from values in the default SPUtils store, shows a closable banner ad
 * and formats times. isVip is checked first by both isShowAdForSound and showBannerAd, so a change
 * to how VIP is judged changes both ad paths. Stored times count only when DateUtils.isToday
 * accepts them, so unlocks lapse when the local day changes.
 */
package com.raldator.voicechangerb1.util

import android.app.Activity
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.raldator.zh.bafenyilib.BFYMethod
import com.raldator.zh.bafenyilib.config.BFYConfig
import com.bfy.adlibrary.BFYAdMethod
import com.bfy.adlibrary.impl.BannerAdCallback
import com.blankj.utilcode.util.SPUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CommonUtil {
    companion object {
        fun getStatusHeight(): Int {
            return SPUtils.getInstance().getInt("statusHeight", 0)
        }

        fun isVip(): Boolean {
            // VIP depends on the stored "vip" time only while ads are on and review state is off;
            // in every other case the user counts as VIP and sees no ads.
            if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
                if (DateUtils.isToday(SPUtils.getInstance().getLong("vip", 0))) {
                    return true
                }
                return false
            }
            return true
        }

        fun isShowAdForSound(index: Int): Boolean {
            if (isVip()) {
                return false
            }
            // Each sound has its own key, e.g. index 3 reads "isLock3"; with no stored time the
            // default 0 is not today, so an ad is needed.
            return !DateUtils.isToday(SPUtils.getInstance().getLong("isLock$index", 0))
        }

        fun showBannerAd(
            activity: Activity,
            parentView: ViewGroup,
            frameLayout: FrameLayout,
            closeTextView: TextView,
            closeKey: String
        ) {

            // closeKey defaults to true, so the banner shows until it is closed once; the close
            // listener below is set in both branches.
            if (!isVip() && SPUtils.getInstance().getBoolean(closeKey, true)) {
                BFYAdMethod.showBannerAd(
                    activity,
                    true,
                    BFYConfig.getAdServer(),
                    BFYConfig.getOtherParamsForKey("adJson", ""),
                    frameLayout,
                    object : BannerAdCallback {
                        override fun onShow() {
                            parentView.visibility = View.VISIBLE
                        }

                        override fun onHide() {
                            parentView.visibility = View.GONE
                        }
                    }
                )
            } else {
                parentView.visibility = View.GONE
            }
            closeTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    SPUtils.getInstance().put(closeKey, false)
                    parentView.visibility = View.GONE
                }
            })
        }

        fun convertToString(time: Long, pattern: String): String {
            // Zero or negative times give an empty string.
            if (time > 0) {
                val format = SimpleDateFormat(pattern, Locale.getDefault())
                val date = Date(time)
                return format.format(date)
            }
            return ""
        }

        fun getLocalJson(): String {
            return "{\"gdt_id\":\"YOUR_GDT_APP_ID\",\"tt_id\":\"YOUR_TT_APP_ID\"}"
        }
    }
}
