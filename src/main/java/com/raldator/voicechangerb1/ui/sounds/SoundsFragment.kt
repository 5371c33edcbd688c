/*
 * Shows a list of sounds from the HomeListBean that getData returns, using the bean's background
 * image and sound list for the screen. Row taps become share or download calls on the view model.
 * initRv must install the adapter before observeLiveData casts it and fills it.
 */
package com.raldator.voicechangerb1.ui.sounds

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldator.voicechangerb1.base.BaseAdapter
import com.raldator.voicechangerb1.base.BaseFragment
import com.raldator.voicechangerb1.bean.HomeListBean
import com.raldator.voicechangerb1.databinding.FragmentSoundsBinding

class SoundsFragment : BaseFragment<FragmentSoundsBinding, SoundsViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        setStatusHeight(binding.ivNotch)
        initRv()
        registerClickListener(binding.ivBack, onClick = { pop() })
    }

    override fun observeLiveData() {
        // Nothing is bound when getData returns null.
        getData<HomeListBean>()?.let {
            binding.data = it
            binding.bgImg.setImageResource(it.bg)
            (binding.rvList.adapter as SoundsAdapter).updateData(it.sounds)
        }
    }

    private fun initRv() {
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = RecyclerView.VERTICAL
        val adapter = SoundsAdapter(requireContext(), object : BaseAdapter.AdapterClickCallback {
            // The index is the row position and is looked up in a fresh getData result, so this
            // relies on that list still matching the one on screen.
            override fun onClick(tag: Int, index: Int) {
                getData<HomeListBean>()?.let {
                    // Tag 0 means share; every other tag, in practice 1 from the download button,
                    // means download by title and url.
                    if (tag == 0) {
                        vm.share(requireContext(),it.sounds[index].url)
                    } else {
                        vm.down(
                            it.sounds[index].title,
                            it.sounds[index].url
                        )
                    }
                }
            }
        })
        binding.rvList.layoutManager = manager
        binding.rvList.adapter = adapter
    }

    override fun getViewModelClass(): Class<SoundsViewModel> {
        return SoundsViewModel::class.java
    }
}
