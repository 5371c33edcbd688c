/*
 * Abstract activity base that maps BFYBaseActivity's layout and view hooks onto the subclass's
 * getLayout and initView. Before initView runs, it disables swipe-back, hides the status bar,
 * keeps the screen on and initializes PermissionUtil for this activity. It then sends permission
 * results back to PermissionUtil and drops touch events while BaseFragment reports a nav click. It
 * also offers a helper that sizes a view to the notch height and a preference-gated analytics
 * counter.
 */
package com.raldator.voicechangerb1.base

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import cn.jiguang.analytics.android.api.CountEvent
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.permission.DialogType
import com.raldator.voicechangerb1.permission.PermissionUtil
import com.raldator.zh.bafenyilib.base.BFYBaseActivity
import com.raldator.zh.bafenyilib.util.PreferenceUtil
import com.gyf.immersionbar.ImmersionBar
import com.smarx.notchlib.NotchScreenManager

abstract class BaseActivity : BFYBaseActivity() {
    protected val TAG = "weibo"

    override fun getBaseLayout(): Int {
        return getLayout()
    }

    protected abstract fun getLayout(): Int

    /**
     * Setup happens before initView, so subclasses can already use PermissionUtil and the window
     * flags when they build their views.
     */
    override fun initBaseView(saveInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        ImmersionBar.hideStatusBar(window)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        PermissionUtil.instance.init(this, DialogType.Night, R.color.main_color)
        initView(saveInstanceState)
    }

    protected abstract fun initView(saveInstanceState: Bundle?)

    override fun onPrepareCreate() {

    }

    override fun initAnylayerShow() {

    }

    /**
     * Sets the view's height to the bottom edge of the first notch rectangle. For a notch ending
     * at y=80 the view becomes 80px tall. Without a notch, or with no rectangles, the height stays
     * unchanged.
     */
    protected fun setStatusHeight(view: View) {
        NotchScreenManager.getInstance().setDisplayInNotch(this)
        NotchScreenManager.getInstance().getNotchInfo(this) { notchScreenInfo ->
            if (notchScreenInfo.hasNotch && notchScreenInfo.notchRects.isNotEmpty()) {
                val layoutParams = view.layoutParams
                layoutParams.height = notchScreenInfo.notchRects[0].bottom
                view.layoutParams = layoutParams
            }
        }
    }

    /**
     * Returning false without calling super drops the event entirely, so no child view receives
     * touches while the nav-click check is true.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (BaseFragment.isNavClick()){
            Log.i(TAG, "dispatchTouchEvent: ")
            return false
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only requestCode and grantResults are forwarded; the permission names are not passed on.
        PermissionUtil.instance.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * 仅在 PhoneState 为 true 时上报计数事件
     */
    fun jAnalyze(analyze:String){
        // The preference defaults to false, so no events are sent until it has been set.
        if (PreferenceUtil.getBoolean("PhoneState", false)){
            val event = CountEvent(analyze)
            JAnalyticsInterface.onEvent(this, event)
        }
    }
}
