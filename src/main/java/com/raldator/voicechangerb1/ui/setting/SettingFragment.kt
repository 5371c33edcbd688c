/*
 * Builds the settings screen: it fills in the app name, version and membership row, shows a red
 * dot on the privacy row while the locally saved privacy-policy value differs from the one in
 * remote config, and routes row taps to navigation, the update check or external pages. Event-bus
 * message 0 refreshes the membership row and the host activity, and message 1 re-checks the red
 * dot. Tapping the privacy row saves the config value before posting message 1, so that re-check
 * finds both values equal.
 */
package com.raldator.voicechangerb1.ui.setting

import android.os.Bundle
import android.view.View
import com.raldator.voicechangerb1.BuildConfig
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseFragment
import com.raldator.voicechangerb1.databinding.FragmentSettingBinding
import com.raldator.voicechangerb1.ui.MainActivity
import com.raldator.voicechangerb1.ui.mysound.SettingViewModel
import com.raldator.voicechangerb1.util.CommonUtil
import com.raldator.voicechangerb1.util.DialogManager
import com.raldator.voicechangerb1.util.MessageEvent
import com.raldator.zh.bafenyilib.BFYMethod
import com.raldator.zh.bafenyilib.base.BFYBaseActivity
import com.raldator.zh.bafenyilib.config.BFYConfig
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType
import com.raldator.zh.bafenyilib.util.Enum.UrlType
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils

class SettingFragment : BaseFragment<FragmentSettingBinding, SettingViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        setStatusHeight(binding.ivNotch)

        binding.tvName.text = AppUtils.getAppName()
        binding.tvVersion.text = "Version ${BFYConfig.getAppVersion()}/${BFYMethod.getRelyVersion(BuildConfig.relyVersion)}"
        // The membership entry is offered only while CommonUtil.isVip() returns false.
        binding.vipLl.visibility = if (CommonUtil.isVip()) View.GONE else View.VISIBLE
        // The dot is hidden while the saved PrivacyPolicy string equals the config one; INVISIBLE
        // keeps its space in the layout, unlike GONE.
        binding.ivRed.visibility =
            if (SPUtils.getInstance().getString("PrivacyPolicy","") == BFYConfig.getOtherParamsForKey("PrivacyPolicy", "")) View.INVISIBLE else View.VISIBLE

        createEventBus(object : OnEventBusListener {
            override fun onMessageEvent(event: MessageEvent) {
                // Any message other than 0 or 1 is ignored.
                if (event.message == 0) {
                    // After a membership change the row is recomputed and the host is told as
                    // well; the cast throws unless the host is a MainActivity.
                    binding.vipLl.visibility = if (CommonUtil.isVip()) View.GONE else View.VISIBLE
                    (requireActivity() as MainActivity).updateVip()
                } else if (event.message == 1) {
                    binding.ivRed.visibility = if (
                        SPUtils.getInstance().getString("PrivacyPolicy","") ==
                        BFYConfig.getOtherParamsForKey("PrivacyPolicy", "")
                        )
                        View.INVISIBLE
                    else
                        View.VISIBLE
                }
            }
        })

        // One listener serves all six rows, and each branch matches the clicked view by identity.
        registerClickListener(binding.vipLl, binding.updateLl, binding.contactUsLl, binding.termsLl, binding.privacyLl, binding.attentionLl, onClick = {
            if (it == binding.vipLl) {
                push(R.id.navigation_setting, R.id.push_setting_to_vip)
            } else if (it == binding.updateLl) {
                clickUpdateInternal()
            } else if (it == binding.contactUsLl) {
                push(R.id.navigation_setting, R.id.push_setting_to_contact_us)
            } else if (it == binding.termsLl) {
                BFYMethod.openUrl(
                    requireActivity() as BFYBaseActivity,
                    UrlType.UrlTypeUserAgreement
                )
            } else if (it == binding.privacyLl) {
                // Saving must come first: message 1 makes the listener compare the two values
                // again, and only then are they equal, so the dot is hidden.
                SPUtils.getInstance().put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))
                postEventBus(1, null)
                BFYMethod.openUrl(
                    requireActivity() as BFYBaseActivity,
                    UrlType.UrlTypePrivacy
                )
            } else if (it == binding.attentionLl) {
                push(R.id.navigation_setting, R.id.push_setting_to_attention)
            }
        })
    }

    override fun observeLiveData() {
    }

    //点了Update之后走的逻辑
    private fun clickUpdateInternal() {
        /**
         * 检查有无更新
         */
        BFYMethod.getUpdateType(false, true) { updateType ->
            if (updateType != ShowUpdateType.ShowUpdateTypeNone) {
                // A dialog appears for any update type other than none; otherwise a toast says the
                // app is already up to date.
                DialogManager.showUpdateDialog(requireActivity(), false)
            } else
                ToastUtils.showLong("当前已是最新版本！")
        }
    }

    override fun getViewModelClass(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }
}
