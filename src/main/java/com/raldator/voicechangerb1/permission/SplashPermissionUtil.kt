/*
 * Shows a consent dialog on the splash screen once per app version, with tappable links to the
 * privacy policy and user agreement. Accepting saves the current version name under the preference
 * key "showSplashPermissionVersion" and hands off to PermissionUtil to request the splash storage
 * and phone-status permissions. Refusing closes the dialog and opens a stricter second dialog
 * whose refuse button finishes the activity. show reads baseActivity, dialogType and mainColorRes
 * from PermissionUtil.instance, so these need to be set before it runs. The private span helpers
 * build the styled, clickable text both dialogs put in their content view.
 */
package com.raldator.voicechangerb1.permission

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseActivity
import com.raldator.voicechangerb1.extentions.ViewExtention.addScaleTouch
import com.raldator.zh.bafenyilib.BFYMethod
import com.raldator.zh.bafenyilib.base.BFYBaseActivity
import com.raldator.zh.bafenyilib.util.Enum.UrlType as BFYUrlType
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils

import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.LayerManager

class SplashPermissionUtil {
    companion object{

        /**
         * Entry point. The callback gets onResult(false) only on the early return. Otherwise the
         * result is left to whatever PermissionUtil.show does after the user agrees.
         */
        fun show(permissionCallback: PermissionCallback) {
            val sp = SPUtils.getInstance().getString("showSplashPermissionVersion", "")
            // The version is compared by name, so the dialog reappears after every version change.
            // Example: stored "1.2.0" and current "1.2.0" skips the dialog and reports false at
            // once. After an update to "1.3.0" the names differ and the dialog shows again.
            if (sp==AppUtils.getAppVersionName()) {  //根据版本
                permissionCallback.onResult(false)
                return
            }
            // Neither an outside touch nor the back key can cancel the dialog, so one of the two
            // buttons must be tapped. 0x4D000000 is a semi-transparent black scrim behind it.
            AnyLayer.with(PermissionUtil.instance.baseActivity)
                .contentView(R.layout.dialog_splash_permission)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(0x4D000000)
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000L)
                .contentAnim(object : LayerManager.IAnim {
                    // Fades the content in and out over the 1000 ms default duration. A null
                    // target returns a null animator, so nothing animates.
                    override fun inAnim(target: View?): Animator? {
                        return target?.let { AnimHelper.createAlphaInAnim(it) }
                    }
                    override fun outAnim(target: View?): Animator? {
                        return target?.let { AnimHelper.createAlphaOutAnim(it) }
                    }
                })
                .onClickToDismiss(R.id.tvKnow,LayerManager.OnLayerClickListener { layer, view ->
                    SPUtils.getInstance().put("showSplashPermissionVersion", AppUtils.getAppVersionName())
                    // The version is saved before permissions are requested. A later denial
                    // therefore still suppresses this dialog for the rest of this version.
                    PermissionUtil.instance.show(1,permissionCallback,PermissionConfig.SplashStorage,PermissionConfig.SplashPhoneStatus)
                })
                .onClickToDismiss(R.id.tvRefuse,LayerManager.OnLayerClickListener { layer, view ->
                    showAgain(PermissionUtil.instance.baseActivity, PermissionUtil.instance.dialogType, PermissionUtil.instance.mainColorRes,permissionCallback)
                })
                .bindData(object : LayerManager.IDataBinder {
                    override fun bind(layer: AnyLayer) {
                        val llBottom = layer.getView<LinearLayout>(R.id.llBottom)
                        val tvTitle = layer.getView<TextView>(R.id.tvTitle)
                        val tvContent = layer.getView<TextView>(R.id.tvContent)
                        val tvKnow = layer.getView<TextView>(R.id.tvKnow)
                        val tvRefuse = layer.getView<TextView>(R.id.tvRefuse)
                        // Only DialogType.Light picks the light colors; any other type gets the
                        // night colors.
                        if (PermissionUtil.instance.dialogType == DialogType.Light) {
                            llBottom.setBackgroundColor(ContextCompat.getColor(PermissionUtil.instance.baseActivity, R.color.splash_permission_bottom_light))
                            tvTitle.setTextColor(ContextCompat.getColor(PermissionUtil.instance.baseActivity, R.color.splash_permission_title_light))
                            tvContent.setTextColor(ContextCompat.getColor(PermissionUtil.instance.baseActivity, R.color.splash_permission_content_light))
                        } else {
                            llBottom.setBackgroundColor(ContextCompat.getColor(PermissionUtil.instance.baseActivity, R.color.splash_permission_bottom_night))
                            tvTitle.setTextColor(ContextCompat.getColor(PermissionUtil.instance.baseActivity, R.color.splash_permission_title_night))
                            tvContent.setTextColor(ContextCompat.getColor(PermissionUtil.instance.baseActivity, R.color.splash_permission_content_night))
                        }
                        // mainColorRes is a color resource id, resolved here through
                        // ContextCompat, not a raw color int.
                        tvKnow.setBackgroundColor(ContextCompat.getColor(PermissionUtil.instance.baseActivity, PermissionUtil.instance.mainColorRes))
                        val builder = SpannableStringBuilder()
                        builder.append("感谢您使用 ")
                        builder.append(AppUtils.getAppName())
                        builder.append(" ！ \n为了更好地保护您的个人信息安全，希望您仔细阅读")
                        // The position argument selects the link target in
                        // SpannableClickable.onClick. 1 opens the user agreement and any other
                        // value opens the privacy policy, so 2 here means privacy.
                        builder.append(setClickableSpan(PermissionUtil.instance.baseActivity,"《隐私政策》",2,PermissionUtil.instance.mainColorRes))
                        builder.append("和")
                        builder.append(setClickableSpan(PermissionUtil.instance.baseActivity,"《用户协议》",1,PermissionUtil.instance.mainColorRes))
                        builder.append("。如您同意隐私政策和用户服务协议，请点击\"同意并继续\"并开始使用我们的产品及服务。若点击\"不同意\"，则相关服务不可用。\n")
                        // The bold heading is black on the light theme and white otherwise, so it
                        // contrasts with the theme's background.
                        builder.append(setBoldSpan(if (PermissionUtil.instance.dialogType == DialogType.Light) Color.BLACK else Color.WHITE))
                        builder.append("1、存储权限：缓存图片信息，降低流量消耗；\n2、电话/设备权限：获取您的设备号，校验信息及账号安全")
                        // Without LinkMovementMethod the TextView does not route taps to
                        // ClickableSpan, and the links would be dead. The transparent highlight
                        // stops a colored flash over a tapped link.
                        tvContent.movementMethod = LinkMovementMethod.getInstance()
                        tvContent.highlightColor = Color.TRANSPARENT
                        tvContent.setText(builder)
                        tvKnow.addScaleTouch()
                        tvRefuse.addScaleTouch()
                    }
                })
                .show()
        }

        /**
         * Shown after the first dialog is refused. It takes the activity, theme and color as
         * parameters instead of reading PermissionUtil.instance. Agreeing behaves exactly as in
         * show.
         */
        internal fun showAgain(context: BaseActivity, dialogType: DialogType, mainColorRes:Int, permissionCallback: PermissionCallback) {
            AnyLayer.with(context)
                .contentView(R.layout.dialog_splash_permission_again)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(0x4D000000)
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000L)
                .contentAnim(object : LayerManager.IAnim {
                    override fun inAnim(target: View?): Animator? {
                        return target?.let { AnimHelper.createAlphaInAnim(it) }
                    }
                    override fun outAnim(target: View?): Animator? {
                        return target?.let { AnimHelper.createAlphaOutAnim(it) }
                    }
                })
                .onClickToDismiss(R.id.tvKnow,LayerManager.OnLayerClickListener { layer, view ->
                    SPUtils.getInstance().put("showSplashPermissionVersion", AppUtils.getAppVersionName())
                    PermissionUtil.instance.show(1, permissionCallback,PermissionConfig.SplashStorage,PermissionConfig.SplashPhoneStatus)
                })
                .onClick(R.id.tvRefuse,LayerManager.OnLayerClickListener { layer, view ->
                    context.finish()
                })
                .bindData(object : LayerManager.IDataBinder {
                    override fun bind(layer: AnyLayer) {
                        val llBottom = layer.getView<LinearLayout>(R.id.llBottom)
                        val tvTitle = layer.getView<TextView>(R.id.tvTitle)
                        val tvContent = layer.getView<TextView>(R.id.tvContent)
                        val tvKnow = layer.getView<TextView>(R.id.tvKnow)
                        val tvRefuse = layer.getView<TextView>(R.id.tvRefuse)
                        if (dialogType == DialogType.Light) {
                            llBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.splash_permission_bottom_light))
                            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.splash_permission_title_light))
                            tvContent.setTextColor(ContextCompat.getColor(context, R.color.splash_permission_content_light))
                        } else {
                            llBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.splash_permission_bottom_night))
                            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.splash_permission_title_night))
                            tvContent.setTextColor(ContextCompat.getColor(context, R.color.splash_permission_content_night))
                        }
                        tvKnow.setBackgroundColor(ContextCompat.getColor(context, mainColorRes))
                        val builder = SpannableStringBuilder()
                        builder.append("需同意")
                        builder.append(setClickableSpan(context,"《隐私政策》",2,mainColorRes))
                        builder.append("和")
                        builder.append(setClickableSpan(context,"《用户协议》",1,mainColorRes))
                        builder.append("后我们才能继续为您提供服务")
                        tvContent.movementMethod = LinkMovementMethod.getInstance()
                        tvContent.highlightColor = Color.TRANSPARENT
                        tvContent.setText(builder)
                        tvKnow.addScaleTouch()
                        tvRefuse.addScaleTouch()
                    }
                })
                .show()
        }

        /**
         * Applies bold and the given color over the whole heading. EXCLUSIVE_EXCLUSIVE keeps these
         * styles from spreading onto text appended next to it in the builder.
         */
        private fun setBoldSpan(spColor: Int): SpannableString {
            val style = SpannableString("请您着重关注：\n")
            style.setSpan(StyleSpan(Typeface.BOLD), 0, style.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            style.setSpan(ForegroundColorSpan(spColor), 0, style.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return style
        }

        /**
         * Wraps the string in three full-range spans: a click handler, bold and underline. A new
         * SpannableClickable is created on each call, so each link keeps its own click timer.
         */
        private fun setClickableSpan(context: Context, string: String, position: Int, color: Int): SpannableString {
            val style = SpannableString(string)
            style.setSpan(
                SpannableClickable(
                    context,
                    ContextCompat.getColor(context, color),
                    position
                ),
                0,
                style.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            style.setSpan(StyleSpan(Typeface.BOLD), 0, style.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            style.setSpan(UnderlineSpan(), 0, style.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return style
        }
    }

    /**
     * Opens the agreement or privacy page through BFYMethod when its text is tapped, and draws the
     * link in a fixed color.
     */
    private class SpannableClickable constructor(private val context: Context, private val textColor: Int, private val position: Int) : ClickableSpan() {
        /**
         * Time of the last accepted tap in epoch milliseconds. It starts at 0, so the first tap
         * always passes the check.
         */
        private var lastTime: Long = 0

        override fun onClick(widget: View) {
            // 防止1秒内重复点击
            if (System.currentTimeMillis() - lastTime < 1000) {
                return
            }
            lastTime = System.currentTimeMillis()
            // The cast requires the span's context to be a BFYBaseActivity. Both callers pass the
            // dialog's activity.
            BFYMethod.openUrl(context as BFYBaseActivity, if (position == 1) BFYUrlType.UrlTypeUserAgreement else BFYUrlType.UrlTypePrivacy)
        }

        /**
         * The superclass applies the theme's link color and underline first. This override then
         * replaces the color with the resolved textColor, keeps the underline and removes any
         * shadow from the paint.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.color = textColor
            textPaint.isUnderlineText = true
            textPaint.clearShadowLayer()
        }
    }

}
