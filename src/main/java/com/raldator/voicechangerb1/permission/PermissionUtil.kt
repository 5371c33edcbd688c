/*
 * Checks whether the runtime permissions grouped in each PermissionConfig are already held and, if
 * any are missing, asks for them through the system request or a custom AnyLayer dialog. If
 * everything is granted, the callback gets true at once. Without SplashPhoneStatus, the dialog
 * appears only the first time for a given tagCode; later calls just toast the missing titles and
 * never call back. The system's answer must be forwarded to onRequestPermissionsResult, which
 * reads the tagCode and callback stored by the last show, so init must run before show and all
 * callers share the singleton's state.
 */
package com.raldator.voicechangerb1.permission

import android.animation.Animator
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseActivity
import com.raldator.voicechangerb1.extentions.ViewExtention.addScaleTouch
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils

import kotlin.LazyThreadSafetyMode

import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.LayerManager

class PermissionUtil {
    /**
     * Set just before each system request so its answer can be matched to the request.
     */
    private var tagCode = 0
    /**
     * lateinit, so calling show before init throws when the permission check reads it.
     */
    lateinit var baseActivity: BaseActivity
    lateinit var dialogType: DialogType

    /**
     * Color resource for the tvKnow button background, passed to ContextCompat.getColor when the
     * dialog binds.
     */
    var mainColorRes = 0
    /**
     * Assigned only after the already-granted and shown-before checks pass; the early-return and
     * tvRefuse paths use the show parameter directly.
     */
    private lateinit var permissionCallback: PermissionCallback
    /**
     * On the shared instance, each call replaces the activity, theme and color used by later
     * dialogs.
     */
    fun init(activity: BaseActivity, dialogType: DialogType, @ColorRes mainColorRes: Int) {
        baseActivity = activity
        this.dialogType = dialogType
        this.mainColorRes = mainColorRes
    }

    /**
     * tagCode is both the request code sent to the system and the suffix of the shown-before
     * preference key.
     */
    fun show(tagCode: Int, permissionCallback: PermissionCallback, vararg permissionConfigs: PermissionConfig) {
        var allGranted = true
        // isGranted is written on the config objects themselves, and the later loops and the
        // dialog binder read it. A config with no permission strings skips the inner loop and
        // keeps whatever isGranted it already had.
        for (i in permissionConfigs.indices) {
            for (permissionString in permissionConfigs[i].permissions) {
                // The first missing string marks its config not granted and ends that config's
                // loop, so a config counts as granted only when all of its strings are.
                if (ContextCompat.checkSelfPermission(baseActivity, permissionString) == PackageManager.PERMISSION_GRANTED) {//有某一权限已经授权，不需要请求该权限
                    permissionConfigs[i].isGranted = true
                } else {
                    permissionConfigs[i].isGranted = false
                    allGranted = false
                    break
                }
            }
        }
        // Nothing is stored in this case: no preference flag, tagCode or callback.
        if (allGranted) {//如果已授权所有权限，跳过
            permissionCallback.onResult(true)
            return
        }
        // A set containing SplashPhoneStatus skips the shown-before check and always reaches the
        // system request.
        if (!permissionConfigs.contains(PermissionConfig.SplashPhoneStatus)) {
            // For tagCode 3 the key is "permission3"; a missing key reads as false.
            val isPermission = SPUtils.getInstance().getBoolean("permission$tagCode", false)
            // Joins the titles of the ungranted configs: the first one starts the sentence and
            // each later one is appended after 和. With A granted and B, C missing, the toast names
            // B then C.
            if (isPermission) {//不是第一次显示该权限弹窗
                var permission = ""
                for (i in permissionConfigs.indices) {
                    if (permissionConfigs[i].isGranted) {
                        continue
                    }
                    permission = if (permission.isEmpty()) {
                        "请到系统设置中开启${permissionConfigs[i].title}"
                    } else {
                        "$permission" + "和" + permissionConfigs[i].title
                    }
                }
                ToastUtils.showLong(permission)
                return
            } else {//第一次显示该权限弹窗
                // Written before the dialog shows, so even if the user taps tvRefuse, the next
                // call for this tagCode takes the toast branch.
                SPUtils.getInstance().put("permission$tagCode", true)
            }
        }
        this.permissionCallback = permissionCallback
        // Here the contains check inside the loop is always true, so every config's strings are
        // requested, including those already granted.
        if (permissionConfigs.contains(PermissionConfig.SplashPhoneStatus)) {//原生权限弹窗
            val permissionStrings = arrayListOf<String>()
            for (i in permissionConfigs.indices) {
                if (!permissionConfigs[i].isGranted || permissionConfigs.contains(PermissionConfig.SplashPhoneStatus)) {
                    permissionStrings.addAll(permissionConfigs[i].permissions)
                }
            }
            this.tagCode = tagCode
            ActivityCompat.requestPermissions(
                baseActivity,
                permissionStrings.toTypedArray(),
                tagCode
            )
            return
        }
        //否则自定义权限弹窗
        AnyLayer.with(baseActivity)
            .contentView(R.layout.dialog_permission)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .backgroundColorInt(0x4D000000)
            .gravity(Gravity.CENTER)
            .defaultContentAnimDuration(1000L)
            .contentAnim(object : LayerManager.IAnim {
                // A null target yields no animator, so the layer shows or hides without the alpha
                // fade.
                override fun inAnim(target: View?): Animator? {
                    return if (target != null) AnimHelper.createAlphaInAnim(target) else null
                }

                override fun outAnim(target: View?): Animator? {
                    return if (target != null) AnimHelper.createAlphaOutAnim(target) else null
                }

            })
            .onClickToDismiss(
                R.id.tvKnow,
                object : LayerManager.OnLayerClickListener {
                    // The layer is dismissed on click; the answer arrives later through
                    // onRequestPermissionsResult. SplashPhoneStatus cannot be present here because
                    // its path returned earlier, so only ungranted configs contribute strings.
                    override fun onClick(layer: AnyLayer, v: View) {
                        val permissionStrings = arrayListOf<String>()
                        for (i in permissionConfigs.indices) {
                            if (!permissionConfigs[i].isGranted || permissionConfigs.contains(PermissionConfig.SplashPhoneStatus)) {
                                permissionStrings.addAll(permissionConfigs[i].permissions)
                            }
                        }
                        this@PermissionUtil.tagCode = tagCode
                        ActivityCompat.requestPermissions(
                            baseActivity,
                            permissionStrings.toTypedArray(),
                            tagCode
                        )
                    }
                })
            .onClickToDismiss(
                R.id.tvRefuse,
                object : LayerManager.OnLayerClickListener {
                    // Reports false through the parameter callback; no system request is made, so
                    // onRequestPermissionsResult is not involved.
                    override fun onClick(layer: AnyLayer, v: View) {
                        permissionCallback.onResult(false)
                    }

                })
            .bindData(
                object : LayerManager.IDataBinder {
                    // Fills the dialog each time it is bound: theme colors from dialogType, then
                    // one "title：desc" entry per ungranted config.
                    override fun bind(layer: AnyLayer) {
                        val llBottom: LinearLayout = layer.getView(R.id.llBottom)
                        val tvTitle: TextView = layer.getView(R.id.tvTitle)
                        val tvContent: TextView = layer.getView(R.id.tvContent)
                        val tvKnow: TextView = layer.getView(R.id.tvKnow)
                        val tvRefuse: TextView = layer.getView(R.id.tvRefuse)

                        // Any dialogType other than Light gets the night colors.
                        if (dialogType == DialogType.Light) {
                            llBottom.setBackgroundColor(
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.splash_permission_bottom_light
                                )
                            )
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.splash_permission_title_light
                                )
                            )
                            tvContent.setTextColor(
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.splash_permission_content_light
                                )
                            )
                        } else {
                            llBottom.setBackgroundColor(
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.splash_permission_bottom_night
                                )
                            )
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.splash_permission_title_night
                                )
                            )
                            tvContent.setTextColor(
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.splash_permission_content_night
                                )
                            )
                        }
                        // mainColorRes must name a color resource; ContextCompat.getColor throws
                        // Resources.NotFoundException otherwise.
                        tvKnow.setBackgroundColor(ContextCompat.getColor(baseActivity, mainColorRes))
                        var permission = ""
                        // Entries after the first get a leading newline, so two missing configs
                        // give "T1：D1\n\nT2：D2\n" with a blank line between them.
                        for (i in permissionConfigs.indices) {
                            if (!permissionConfigs[i].isGranted || permissionConfigs.contains(PermissionConfig.SplashPhoneStatus)) {
                                permission = if (permission.isEmpty()) {
                                    "${permissionConfigs[i].title}：${permissionConfigs[i].desc}\n"
                                } else {
                                    "$permission" + "\n${permissionConfigs[i].title}：${permissionConfigs[i].desc}\n"
                                }
                            }
                        }
                        tvContent.text = permission
                        tvKnow.addScaleTouch()
                        tvRefuse.addScaleTouch()
                    }

                })
            .show()
    }

    companion object {
        /**
         * One lazily created instance shared by every caller; its fields belong to whichever init
         * and show ran last.
         */
        val instance: PermissionUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PermissionUtil() }
    }

    /**
     * The activity must pass its own permission result callback here; any other requestCode is
     * ignored and the callback is not called.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // tagCode starts at 0 and is replaced by each request's code, so only the most recent
        // request code is answered. An empty grantResults (an interrupted request) counts as
        // not granted.
        if (tagCode != -1 && requestCode == tagCode) {
            // Any single denied entry makes the overall result false, e.g. [GRANTED, DENIED] gives
            // false.
            var isAllPermissionsGranted = grantResults.isNotEmpty()
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllPermissionsGranted = false
                    break
                }
            }
            // Uses the callback stored by the last show that reached a request.
            permissionCallback.onResult(isAllPermissionsGranted)
        }
    }
}
