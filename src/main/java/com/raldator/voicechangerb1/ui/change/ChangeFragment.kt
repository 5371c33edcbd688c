/*
 * Records up to 15 seconds of voice as a WAV file, then lets the user play it back through a
 * chosen voice effect and save the processed copy. RecordManager's result listener sets `file`,
 * and every playback and save path depends on it, while its state listener switches the buttons
 * between the recording and finished layouts. The countdown timer counts the seconds shown on
 * screen and stops the recorder when the limit is reached. `currentSelectPosition` is the effect
 * index shared by the click handlers, the sound list and the reward-video callback, and it is
 * always changed together with the adapter's selection. Effects are applied by VoiceTools on the
 * IO dispatcher, and the record drawable animates on the main thread until each call returns.
 */
package com.raldator.voicechangerb1.ui.change

import android.animation.ValueAnimator
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldator.voicechangerb1.App
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.VoiceTools
import com.raldator.voicechangerb1.base.BaseAdapter
import com.raldator.voicechangerb1.base.BaseFragment
import com.raldator.voicechangerb1.bean.SelectSoundBean
import com.raldator.voicechangerb1.databinding.FragmentChangeBinding
import com.raldator.voicechangerb1.util.CommonUtil
import com.raldator.voicechangerb1.util.dialog.DialogHelper
import com.raldator.zh.bafenyilib.config.BFYConfig
import com.bfy.adlibrary.BFYAdMethod
import com.bfy.adlibrary.impl.RewardVideoAdCallBack
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen for recording and voice-changing. Its view model supplies the sound list shown in the
 * horizontal RecyclerView.
 */
class ChangeFragment :
    BaseFragment<FragmentChangeBinding, ChangeViewModel>() {
    override fun getViewModelClass(): Class<ChangeViewModel> {
        return ChangeViewModel::class.java
    }

    /**
     * Effect index passed to VoiceTools.changeVoice and used as the index into
     * SelectSoundBean.Title when saving. It is -1 while recording, 0 once a recording ends, and
     * the clicked or unlocked index afterwards.
     */
    private var currentSelectPosition = 0

    /**
     * Written only by the recorder's result callback. It stays null until the first recording
     * finishes, and the click handlers read null as nothing recorded yet.
     */
    private var file: File? = null
    /**
     * Frame animation taken from tvRecordEnd in initView. It is started before an effect plays,
     * then stopped and reset to frame 0 once changeVoice returns.
     */
    private var soundEff: AnimationDrawable? = null
    // Recording stops on its own after 15 seconds
    private val countDownTimer = object : CountDownTimer(15000, 1000) {
        // Runs once a second, so recordTime counts whole seconds. It is never reset here; the
        // re-record branch zeroes it before restarting the timer.
        override fun onTick(millisUntilFinished: Long) {
            recordTime++
            binding.tvRecording.text = "正在录音... $recordTime ”"
            // tvRecordEnd mirrors the count so it shows the length once recording stops. Its text
            // is also what the save path stores next to the saved file.
            binding.tvRecordEnd.text = "$recordTime ”"
        }

        // Does the same as the manual end branch of tvAgainOrEnd: it stops the recorder, swaps the
        // labels and selects effect 0 in both the adapter and the field.
        override fun onFinish() {
            RecordManager.getInstance().stop()
            binding.tvRecording.visibility = GONE
            binding.tvRecordEnd.visibility = VISIBLE
            binding.tvTip.visibility = GONE
            (binding.rvSelectSound.adapter as SelectSoundAdapter).changeSelectPosition(0)
            currentSelectPosition = 0
        }
    }
    /**
     * Seconds elapsed in the current recording. Only the re-record branch resets it, so the first
     * recording counts up from the initial 0.
     */
    private var recordTime = 0L
    /**
     * Layout is fixed first, then recorder listeners are registered, then the list and its adapter
     * are created, and click handling is attached last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setStatusHeight(binding.ivNotch)
        // The cast requires tvRecordEnd's first relative compound drawable to be an
        // AnimationDrawable and throws otherwise.
        soundEff = binding.tvRecordEnd.compoundDrawablesRelative[0] as AnimationDrawable
        initRlRecord()
        initRecord()
        initRv()
        CommonUtil.showBannerAd(
            requireActivity(),
            binding.clAd,
            binding.flContainer,
            binding.tvCloseAd,
            "CloseAdForChange"
        )
        initClick()
    }

    override fun observeLiveData() {
        // Each emitted list replaces the adapter's data. The cast relies on rvSelectSound already
        // holding the SelectSoundAdapter created in initRv.
        vm.loadSoundListData()
        vm.soundsLiveData.observe(viewLifecycleOwner, {
            (binding.rvSelectSound.adapter as SelectSoundAdapter).updateData(it)
        })
    }

    /**
     * All four views share one lambda, which branches on which view was clicked.
     */
    private fun initClick() {
        registerClickListener(
            binding.tvSave,
            binding.ivBack,
            binding.rlRecord,
            binding.tvAgainOrEnd
        )
        {
            when (it) {
                binding.rlRecord -> {
                    // The first press starts recording and the slide animation. rlRecord is made
                    // unclickable so recording cannot start twice; the state listener makes it
                    // clickable again on FINISH.
                    if (file == null) {
                        startRecordAnim()
                        binding.rlRecord.isClickable = false
                        binding.tvTip.text = "正在录制中..."
                        RecordManager.getInstance().start()
                        (binding.rvSelectSound.adapter as SelectSoundAdapter).changeSelectPosition(
                            -1
                        )
                        currentSelectPosition = -1
                        countDownTimer.start()
                    } else {
                        // Once a recording exists, pressing rlRecord replays it with the current
                        // effect instead of recording.
                        soundEff!!.start()
                        // changeVoice runs off the main thread. The animation is stopped back on
                        // Main only after the call returns, so the drawable runs for as long as
                        // that call takes.
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                VoiceTools.pauseVoice()
                                VoiceTools.changeVoice(file!!.absolutePath, currentSelectPosition, false)
                                withContext(Dispatchers.Main) {
                                    soundEff!!.stop()
                                    soundEff!!.selectDrawable(0)
                                }
                            }
                        }
                    }
                }
                binding.tvAgainOrEnd -> {
                    // This button acts as end while recording and as re-record when idle. Any
                    // other recorder state makes the click do nothing.
                    if (RecordManager.getInstance().state == RecordHelper.RecordState.RECORDING) {
                        RecordManager.getInstance().stop()
                        countDownTimer.cancel()
                        binding.tvRecording.visibility = GONE
                        binding.tvRecordEnd.visibility = VISIBLE
                        binding.tvTip.visibility = GONE
                        (binding.rvSelectSound.adapter as SelectSoundAdapter).changeSelectPosition(
                            0
                        )
                        currentSelectPosition = 0
                    } else if (RecordManager.getInstance().state == RecordHelper.RecordState.IDLE) {
                        // Re-record stops any playback and zeroes the counter before restarting.
                        // `file` keeps the previous recording until the recorder reports the new
                        // result.
                        VoiceTools.pauseVoice()
                        recordTime = 0
                        RecordManager.getInstance().start()
                        countDownTimer.start()
                        binding.tvTip.visibility = VISIBLE
                        binding.tvTip.text = "正在录制中..."
                        binding.tvRecording.visibility = VISIBLE
                        binding.tvRecordEnd.visibility = GONE
                        (binding.rvSelectSound.adapter as SelectSoundAdapter).changeSelectPosition(
                            -1
                        )
                        currentSelectPosition = -1
                    }
                }
                binding.ivBack -> {
                    // Playback, the recorder and the timer are all stopped before popping, so none
                    // of them keeps writing to this binding after the screen is left.
                    VoiceTools.pauseVoice()
                    RecordManager.getInstance().stop()
                    countDownTimer.cancel()
                    pop()
                }
                binding.tvSave -> {
                    // Saving runs changeVoice with its last argument true, then copies from the
                    // fixed path Records/changedVoice.wav. It therefore depends on that call
                    // leaving its output at exactly that path.
                    val waitDialog = DialogHelper.getWaitDialog(requireContext(), "正在保存")
                    waitDialog.show()
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            val path: String = App.instance.getExternalFilesDir(null)!!.absolutePath + "/Records/"
                            val f = File(path)
                            if (!f.exists()) {
                                f.mkdirs()
                            }
                            val oldPath = f.absolutePath + "/changedVoice.wav"
                            Log.i(
                                TAG,
                                "initClick: ${App.instance.getExternalFilesDir(null)!!.absolutePath + "/Records/changedVoice.wav"}"
                            )
                            VoiceTools.pauseVoice()
                            VoiceTools.changeVoice(file!!.absolutePath, currentSelectPosition, true)
                            withContext(Dispatchers.Main) {
                                // The copy and the preference write run on Main after the IO work
                                // finishes, and the wait dialog is dismissed only after both.
                                val folder: String = App.instance.getExternalFilesDir(null)!!.absolutePath + "/Change"
                                val destFile = File(folder)
                                if (!destFile.exists()) {
                                    destFile.mkdirs()
                                }
                                // The name is Title[currentSelectPosition], an underscore, the
                                // current time formatted as yyyy-MM-dd HH:mm:ss, then .wav. The
                                // index must therefore be valid for Title when saving.
                                val newPath =
                                    destFile.absolutePath + "/" + SelectSoundBean.Title[currentSelectPosition] + "_" + CommonUtil.convertToString(
                                        Date().time,
                                        "yyyy-MM-dd HH:mm:ss"
                                    ) + ".wav"

                                FileUtils.copy(oldPath, newPath)
                                // Stores the shown recording length, such as "12 ”", under the
                                // saved file's full path as its key.
                                SPUtils.getInstance().put(newPath, binding.tvRecordEnd.text.toString())

                                waitDialog.dismiss()
                                binding.tvTip.visibility = VISIBLE
                                binding.tvTip.text = "已保存到我的语音"
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * WAV format is set before any recording starts. The listeners are registered once, and stop
     * is called once right after registration.
     */
    private fun initRecord() {
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.WAV)
        RecordManager.getInstance().setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordHelper.RecordState) {
                // RECORDING shows the end label and hides llOperation, and FINISH restores both.
                // Any other state leaves the views unchanged.
                if (state == RecordHelper.RecordState.RECORDING) {
                    binding.tvAgainOrEnd.text = "结束"
                    binding.rlRecord.isClickable = false
                    binding.llOperation.visibility = GONE
                } else if (state == RecordHelper.RecordState.FINISH) {
                    binding.rlRecord.isClickable = true
                    binding.tvAgainOrEnd.text = "重录"
                    binding.llOperation.visibility = VISIBLE
                }
            }

            override fun onError(error: String) {

            }
        })
        RecordManager.getInstance().setRecordResultListener(object : RecordResultListener {
            // Each finished recording replaces `file`. This callback is the only place that writes
            // it.
            override fun onResult(f: File) {
                file = f
            }
        })
        RecordManager.getInstance().stop()
    }

    private fun initRlRecord() {
        // The cast requires rlRecord to sit directly inside a ConstraintLayout.
        val lp = binding.rlRecord.layoutParams as ConstraintLayout.LayoutParams
        // Centres the 241dp-wide record button: at 1080px wide and density 3, 241dp is 723px, so
        // the margin is (1080 - 723) / 2 = 178px. startRecordAnim starts from this same value, so
        // the two must change together or the button jumps.
        lp.marginStart = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(241f)) / 2
        binding.rlRecord.layoutParams = lp
    }

    /**
     * Three 500 ms animators run together. The margin slides from the centred value to 24dp, the
     * width shrinks from 241dp to 221dp, and the labels cross-fade. At 1080px wide and density 3
     * that is a margin of 178 to 72px and a width of 723 to 663px. Nothing here plays the
     * animation in reverse.
     */
    private fun startRecordAnim() {
        val translateAnim = ValueAnimator.ofInt(
            (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(241f)) / 2,
            SizeUtils.dp2px(24f)
        )
        translateAnim.duration = 500
        translateAnim.addUpdateListener {
            val dis = it.animatedValue as Int
            // Layout params are reassigned on each frame so the new margin or width triggers a
            // layout pass.
            val llp = binding.rlRecord.layoutParams as ConstraintLayout.LayoutParams
            llp.marginStart = dis
            binding.rlRecord.layoutParams = llp
        }
        val widthAnim = ValueAnimator.ofInt(
            SizeUtils.dp2px(241f),
            SizeUtils.dp2px(221f)
        )
        widthAnim.duration = 500
        widthAnim.addUpdateListener {
            val width = it.animatedValue as Int
            val llp = binding.rlRecord.layoutParams as ConstraintLayout.LayoutParams
            llp.width = width
            binding.rlRecord.layoutParams = llp
        }

        val alphaAnim = ValueAnimator.ofFloat(0f, 1f)
        alphaAnim.duration = 500
        alphaAnim.addUpdateListener {
            binding.tvAgainOrEnd.alpha = it.animatedValue as Float
            binding.tvRecording.alpha = it.animatedValue as Float
            // tvStart fades out while the other two labels fade in, so their alphas always add up
            // to 1.
            binding.tvStart.alpha = 1 - it.animatedValue as Float
        }
        translateAnim.start()
        widthAnim.start()
        alphaAnim.start()
    }

    private fun initRv() {
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = RecyclerView.HORIZONTAL
        val adapter = SelectSoundAdapter(requireContext(), object : BaseAdapter.AdapterClickCallback{
            override fun onClick(tag: Int, index: Int) {
                // Indices 0 to 4 are reported before any check runs, so rejected clicks are
                // reported too, while any higher index reports nothing.
                when(index){
                    0 -> jAnalyze("019_1.0_function19")
                    1 -> jAnalyze("020_1.0_function20")
                    2 -> jAnalyze("021_1.0_function21")
                    3 -> jAnalyze("022_1.0_function22")
                    4 -> jAnalyze("023_1.0_function23")
                }

                // Effect clicks are refused during recording and before anything has been
                // recorded, and the selection stays unchanged.
                if (RecordManager.getInstance().state == RecordHelper.RecordState.RECORDING) {
                    ToastUtils.showLong("录制中...")
                    return
                }
                if (file == null) {
                    ToastUtils.showLong("请先录制音频...")
                    return
                }
                // Locked sounds are unlocked by watching a reward video
                if (CommonUtil.isShowAdForSound(index) && index != 0) {
                    showRewardVideo(index)
                } else {
                    // This branch does the same as the replay branch of rlRecord, but first moves
                    // the selection to the clicked index.
                    currentSelectPosition = index
                    (binding.rvSelectSound.adapter as SelectSoundAdapter).changeSelectPosition(
                        currentSelectPosition
                    )
                    soundEff!!.start()
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            VoiceTools.pauseVoice()
                            VoiceTools.changeVoice(file!!.absolutePath, currentSelectPosition, false)
                            withContext(Dispatchers.Main) {
                                soundEff!!.stop()
                                soundEff!!.selectDrawable(0)
                            }

                        }
                    }
                }
            }
        })
        binding.rvSelectSound.layoutManager = manager
        binding.rvSelectSound.adapter = adapter

    }

    /**
     * A rotating overlay plays once, since repeatCount is 0, and the reward video is requested
     * only when that rotation ends.
     */
    fun showRewardVideo(index: Int) {
        mLoadAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_rotate)
        mLoadAnimation!!.fillAfter = true
        mLoadAnimation!!.repeatCount = 0
        mLoadAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding.ivRote.clearAnimation()
                binding.clRote.visibility = GONE
                jAnalyze("005_1.0_function5")
                // The overlay is hidden before this check, and the check sits after the rotation,
                // so no ad is requested if the fragment has been detached meanwhile.
                if (!isAdded) return
                BFYAdMethod.showRewardVideoAd(
                    requireActivity(),
                    true,
                    BFYConfig.getAdServer(),
                    BFYConfig.getOtherParamsForKey("adJson", ""),
                    object : RewardVideoAdCallBack{
                        override fun onShowRewardVideo(isTT: Boolean) {
                            jAnalyze("006_1.0_function6")
                        }

                        // On close, the current time in milliseconds is stored under "isLock" plus
                        // the index. The sound is then selected and played the same way as a
                        // normal click.
                        override fun onCloseRewardVideo(rewardVerify: Boolean) {
                            jAnalyze("007_1.0_function7")
                            SPUtils.getInstance().put("isLock$index", Date().time)
                            currentSelectPosition = index
                            (binding.rvSelectSound.adapter as SelectSoundAdapter).changeSelectPosition(
                                currentSelectPosition
                            )
                            soundEff!!.start()
                            lifecycleScope.launch {
                                withContext(Dispatchers.IO) {
                                    VoiceTools.pauseVoice()
                                    VoiceTools.changeVoice(
                                        file!!.absolutePath,
                                        currentSelectPosition,
                                        false
                                    )
                                    withContext(Dispatchers.Main) {
                                        soundEff!!.stop()
                                        soundEff!!.selectDrawable(0)
                                    }

                                }
                            }
                        }

                        override fun onGetReward(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String,
                            code: Int,
                            msg: String
                        ) {
                        }

                        // On error only a toast is shown, and the selection and
                        // currentSelectPosition keep their previous values.
                        override fun onErrorRewardVideo(isNetAvailable: Boolean, type: String, code: Int, isLater: Boolean) {
                            ToastUtils.showLong("网络错误，请重试！")
                        }
                    })
            }

            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        binding.clRote.visibility = VISIBLE
        binding.ivRote.startAnimation(mLoadAnimation)
    }

    /**
     * Replaced with a newly loaded animation on every showRewardVideo call.
     */
    private var mLoadAnimation: Animation? = null
}
