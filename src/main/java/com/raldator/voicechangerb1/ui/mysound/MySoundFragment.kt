/*
 * Shows the saved sound files as a vertical list, letting the user share or delete each one. The
 * view model loads the file paths into its list, the observer here pushes them into the adapter
 * and shows the empty-state text when there are none. The adapter's click callback reads the same
 * list by index: tag 0 sends a share intent, and any other tag opens a delete confirmation that
 * calls the view model's delete. Delete reloads the list, so the observer refreshes the screen.
 * initRv must set the adapter before the first list arrives, because the observer casts it to
 * MySoundAdapter.
 */
package com.raldator.voicechangerb1.ui.mysound

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseAdapter
import com.raldator.voicechangerb1.base.BaseFragment
import com.raldator.voicechangerb1.databinding.FragmentMySoundBinding
import com.blankj.utilcode.util.UriUtils
import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.LayerManager
import java.io.File

class MySoundFragment : BaseFragment<FragmentMySoundBinding, MySoundViewModel>() {
    override fun getViewModelClass(): Class<MySoundViewModel> = MySoundViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        setStatusHeight(binding.ivNotch)

        initRv()
    }

    override fun observeLiveData() {
        // Loading before observing is fine, since LiveData hands the latest value to an observer
        // that attaches later.
        vm.loadSoundsData()
        vm.soundsLiveData.observe(viewLifecycleOwner) {
            (binding.rvList.adapter as MySoundAdapter).updateData(it)
            // INVISIBLE keeps the view's layout space, unlike GONE.
            binding.tvNull.visibility = if (it.size > 0) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun initRv() {
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = RecyclerView.VERTICAL

        val adapter = MySoundAdapter(requireContext(),
            object : BaseAdapter.AdapterClickCallback {
                override fun onClick(tag: Int, index: Int) {
                    // Uses the view model's current list, so the adapter's index must match its
                    // order.
                    val data = vm.soundsLiveData.value

                    data?.let {
                        val path = it[index] ?: return@let
                        if (tag == 0) {
                            // Wraps the file as a Uri that the receiving app can open.
                            val uri = UriUtils.file2Uri(File(path))
                            Log.d("share", "uri:$uri")

                            val intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_STREAM, uri)
                                // The wildcard audio type lets any audio-capable app appear in the
                                // chooser.
                                type = "audio/*"
                            }

                            startActivity(Intent.createChooser(intent, "Share"))
                        } else {
                            // Outside taps and the back key are both disabled, so only the two
                            // buttons close the dialog; 0x4D000000 is black at about 30% alpha
                            // (77/255).
                            AnyLayer.with(requireContext())
                                .contentView(R.layout.dialog_delete)
                                .cancelableOnTouchOutside(false)
                                .cancelableOnClickKeyBack(false)
                                .backgroundColorInt(0x4D000000)
                                .gravity(Gravity.CENTER)
                                .defaultContentAnimDuration(1000)
                                .contentAnim(object : LayerManager.IAnim {
                                    // A null target gets no animation rather than a failure.
                                    override fun inAnim(target: View?): Animator? {
                                        return if (target == null) null else AnimHelper.createAlphaInAnim(target)
                                    }

                                    override fun outAnim(target: View?): Animator? {
                                        return if (target == null) null else AnimHelper.createAlphaOutAnim(target)
                                    }
                                })
                                .onClickToDismiss(R.id.tvCancle)
                                .onClickToDismiss(R.id.tvDelete, object : LayerManager.OnLayerClickListener {
                                    override fun onClick(layer: AnyLayer, view: View) {
                                        // Uses the path captured when the dialog opened; the
                                        // reload in delete then updates the list through the
                                        // observer.
                                        vm.delete(path)
                                    }
                                })
                                .show()
                        }
                    }
                }
            }
        )

        binding.rvList.layoutManager = manager
        binding.rvList.adapter = adapter
    }
}
