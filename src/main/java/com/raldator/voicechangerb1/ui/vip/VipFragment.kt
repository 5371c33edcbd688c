/*
 * Shows the VIP unlock screen, with a horizontal preview list and a two-step reward-video flow
 * that ends by recording a VIP timestamp. Tapping unlock runs showRewardVideo(0), and closing that
 * video opens the first-task dialog, whose unlock button runs showRewardVideo(1). Closing the
 * second video stores the current time under the "vip" preference key, posts an event bus message
 * and opens the confirmation dialog, whose button pops the fragment. A rotating overlay is shown
 * while each video is requested, and each step sends a jAnalyze event along the way.
 */
package com.raldator.voicechangerb1.ui.vip

import android.animation.Animator
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseFragment
import com.raldator.voicechangerb1.databinding.FragmentVipBinding
import com.raldator.zh.bafenyilib.config.BFYConfig
import com.bfy.adlibrary.BFYAdMethod
import com.bfy.adlibrary.impl.RewardVideoAdCallBack
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.LayerManager
import java.util.Date

class VipFragment : BaseFragment<FragmentVipBinding, VipViewModel>() {

    override fun getViewModelClass(): Class<VipViewModel> {
        return VipViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusHeight(binding.ivNotch)

        // Logs the screen-opened event before any user action.
        jAnalyze("008_1.0_function8")

        // One listener serves both views: the back button logs its own event before popping, and
        // the unlock area starts step one of the reward flow.
        registerClickListener(binding.ivBack, binding.clUnlock, listener = object : View.OnClickListener {
            override fun onClick(view: View) {
                if (view == binding.ivBack) {
                    jAnalyze("009_1.0_function9")
                    pop()
                } else if (view == binding.clUnlock) {
                    showRewardVideo(0)
                }
            }
        })

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvDetail.layoutManager = layoutManager
        val adapter = VipAdapter(requireContext())
        binding.rvDetail.adapter = adapter
        // Five items give positions 0 to 4, matching the five cases VipAdapter draws; the values
        // themselves are ignored.
        adapter.updateData(arrayListOf(1, 2, 3, 4, 5))
        binding.rvDetail.start()
    }

    override fun observeLiveData() {

    }

    /**
     * Holds the rotate animation of the latest showRewardVideo call, and each call replaces it
     * with a freshly loaded one.
     */
    private var mLoadAnimation: Animation? = null

    // Plays the rotate animation, then shows a reward video; index 0 is the first unlock, otherwise the final claim
    fun showRewardVideo(index: Int) {
        // The overlay text differs between the first unlock step and the final claim step.
        if (index == 0) {
            binding.tvRote.text = "看视频，解锁所有音效"
        } else {
            binding.tvRote.text = "视频后马上领取"
        }
        mLoadAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_rotate)
        // fillAfter keeps the last rotation frame, and repeatCount 0 makes it run once, so
        // onAnimationEnd hides the overlay after a single turn.
        mLoadAnimation!!.fillAfter = true
        mLoadAnimation!!.repeatCount = 0
        mLoadAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            // The ad is requested when the animation starts, not when it ends, so the overlay
            // spins while the ad loads.
            override fun onAnimationStart(animation: Animation) {
                jAnalyze("005_1.0_function5")

                if (index == 0) {
                    jAnalyze("010_1.0_function10")
                } else {
                    jAnalyze("013_1.0_function13")
                }

                // The fragment may be detached by the time the animation starts, and
                // requireActivity would throw then, so the ad request is skipped.
                if (!isAdded) {
                    return
                }
                BFYAdMethod.showRewardVideoAd(
                    requireActivity(),
                    true,
                    BFYConfig.getAdServer(),
                    BFYConfig.getOtherParamsForKey("adJson", ""),
                    object : RewardVideoAdCallBack {
                        override fun onShowRewardVideo(isTT: Boolean) {
                            jAnalyze("006_1.0_function6")
                            if (index == 0) {
                                jAnalyze("011_1.0_function11")
                            } else {
                                jAnalyze("014_1.0_function14")
                            }
                        }


                        // Closing the video is what advances the flow: index 0 opens the
                        // first-task dialog, and any other index grants VIP.
                        override fun onCloseRewardVideo(rewardVerify: Boolean) {
                            jAnalyze("007_1.0_function7")
                            if (index == 0) {
                                Log.i(TAG, "onCloseRewardVideo: ")
                                jAnalyze("012_1.0_function12")
                                showFirstAnylayer()
                            } else {
                                jAnalyze("015_1.0_function15")
                                // Saves the current time, in milliseconds since the epoch, under
                                // the "vip" key.
                                SPUtils.getInstance().put("vip", Date().time);
                                // Event code 0 with no payload is posted before the confirmation
                                // dialog opens.
                                postEventBus(0, null)
                                showVipAnylayer()
                            }
                        }

                        override fun onErrorRewardVideo(
                            isNetAvailable: Boolean,
                            type: String,
                            code: Int,
                            isLater: Boolean
                        ) {
                            // Only a toast is shown here, and no step of the flow advances.
                            ToastUtils.showLong("网络错误，请重试！")
                        }

                        override fun onGetReward(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String,
                            code: Int,
                            msg: String
                        ) {
                        }
                    }
                )
            }

            // Clears the animation and hides the overlay once the single rotation finishes,
            // whatever the ad's outcome.
            override fun onAnimationEnd(animation: Animation) {
                binding.ivRote.clearAnimation()
                binding.clRote.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // The overlay has to be visible before the animation starts, or the rotation would play on
        // a hidden view.
        binding.clRote.visibility = View.VISIBLE
        binding.ivRote.startAnimation(mLoadAnimation)
    }

    /**
     * Step-one dialog: touching outside and the back key cannot close it, so it leaves only via
     * ivDismiss or clUnlock. clUnlock both dismisses it and starts the second video.
     */
    fun showFirstAnylayer() {
        AnyLayer.with(requireContext())
            .contentView(R.layout.dialog_vip_first_task)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .backgroundColorInt(ContextCompat.getColor(requireContext(), R.color.black_90))
            .gravity(Gravity.CENTER)
            .defaultContentAnimDuration(1000)
            .contentAnim(object : LayerManager.IAnim {
                // Fades the content in and out, and returns no animator when no target view is
                // given.
                override fun inAnim(target: View?): Animator? {
                    return if (target != null) AnimHelper.createAlphaInAnim(target) else null
                }

                override fun outAnim(target: View?): Animator? {
                    return if (target != null) AnimHelper.createAlphaOutAnim(target) else null
                }
            })
            .onClickToDismiss(R.id.ivDismiss)
            .onClickToDismiss(
                R.id.clUnlock,
                LayerManager.OnLayerClickListener { layer, view ->
                    showRewardVideo(1)
                })
            .show()
    }

    /**
     * Final dialog: it can only be closed with tvSure, which also pops this fragment if it is
     * still attached.
     */
    fun showVipAnylayer() {
        AnyLayer.with(requireContext())
            .contentView(R.layout.dialog_vip)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .backgroundColorInt(ContextCompat.getColor(requireContext(), R.color.black_90))
            .gravity(Gravity.CENTER)
            .defaultContentAnimDuration(1000)
            .contentAnim(object : LayerManager.IAnim {
                override fun inAnim(target: View?): Animator? {
                    return if (target != null) AnimHelper.createAlphaInAnim(target) else null
                }

                override fun outAnim(target: View?): Animator? {
                    return if (target != null) AnimHelper.createAlphaOutAnim(target) else null
                }
            })
            .onClickToDismiss(
                R.id.tvSure,
                LayerManager.OnLayerClickListener { layer, view ->
                    if (isAdded) pop()
                })
            .show()
    }
}
