/*
 * Builds the home screen from a ViewPager2 banner carousel, a two-column grid of HomeListBean
 * entries and a VIP label. initView sets up the views, the click handling and an event-bus
 * listener that refreshes the label. observeLiveData then asks HomeViewModel to load data and
 * passes each LiveData emission to the matching adapter. Taps navigate away from
 * R.id.navigation_home through push, and the change-sound path is gated on a permission request.
 */
package com.raldator.voicechangerb1.ui.home

import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer

import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseAdapter
import com.raldator.voicechangerb1.base.BaseFragment
import com.raldator.voicechangerb1.databinding.FragmentHomeBinding
import com.raldator.voicechangerb1.permission.PermissionCallback
import com.raldator.voicechangerb1.permission.PermissionConfig
import com.raldator.voicechangerb1.permission.PermissionUtil
import com.raldator.voicechangerb1.util.CommonUtil
import com.raldator.voicechangerb1.util.MessageEvent
import com.raldator.voicechangerb1.util.ScaleInTransformer
import com.raldator.zh.bafenyilib.BFYMethod
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils

class HomeFragment: BaseFragment<FragmentHomeBinding, HomeViewModel>() {
    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusHeight(binding.ivNotch)
        Log.i(TAG, "initView: ")
        // Both VIP views are visible only when BFYMethod reports show-ad state and not review
        // state; otherwise they are GONE.
        binding.tvVip.visibility = if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) View.VISIBLE else View.GONE
        binding.ivVip.visibility = if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) View.VISIBLE else View.GONE
        // DateUtils.isToday reads the "vip" preference as a millisecond timestamp, defaulting to
        // 0. The MM.dd expiry text appears only when that time falls on today's date, and any
        // other value gives the fallback text.
        if (DateUtils.isToday(SPUtils.getInstance().getLong("vip", 0))) {
            binding.tvVip.text = "有效期至" + CommonUtil.convertToString(SPUtils.getInstance().getLong("vip", 0), "MM.dd")
        } else {
            binding.tvVip.text = "免费解锁所有音效"
        }
        createEventBus(object : BaseFragment.OnEventBusListener {
            override fun onMessageEvent(event: MessageEvent) {
                // Events with message 0 repeat the label logic above, so the label updates without
                // recreating the fragment.
                if (event.message == 0) {
                    if (DateUtils.isToday(SPUtils.getInstance().getLong("vip", 0))) {
                        binding.tvVip.text =
                            "有效期至" + CommonUtil.convertToString(
                                SPUtils.getInstance().getLong("vip", 0),
                                "MM.dd"
                            )
                    } else {
                        binding.tvVip.text = "免费解锁所有音效"
                    }
                }
            }
        })
        initVp2()
        initRv()
        registerClickListener(binding.tvChangeSound, binding.ivVip, binding.tvVip) {
            if (it == binding.tvChangeSound) {
                jAnalyze("017_1.0_function17")
                // Navigation happens only inside the granted branch of the callback, so a denial
                // leaves the user on this screen.
                PermissionUtil.instance.show(135, object : PermissionCallback {
                    override fun onResult(isGranted: Boolean) {
                        if (isGranted) {
                            push(R.id.navigation_home,R.id.push_home_to_change)
                        }
                    }
                }, PermissionConfig.ChangeRecord, PermissionConfig.ChangeStorage)

            } else if (it == binding.ivVip || it == binding.tvVip) {
                // Users who are already VIP get no analytics event and no navigation when they tap
                // the VIP views.
                if(!CommonUtil.isVip()){
                    jAnalyze("016_1.0_function16")
                    push(R.id.navigation_home,R.id.push_home_to_vip)
                }
            }
        }
    }

    private fun initVp2() {
        val homeBannerAdapter = HomeBannerAdapter(requireContext(), binding.vp2)
        binding.vp2.adapter = homeBannerAdapter
        val compositePageTransformer = CompositePageTransformer()
        // The composite applies the 16 dp margin first and the ScaleInTransformer scaling second.
        compositePageTransformer.addTransformer(MarginPageTransformer(SizeUtils.dp2px(16f)))
        compositePageTransformer.addTransformer(ScaleInTransformer())
        binding.vp2.setPageTransformer(compositePageTransformer)
        // Keeps up to five pages on each side laid out, so the banners visible beside the current
        // one are already rendered.
        binding.vp2.offscreenPageLimit = 5
    }

    private fun initRv() {
        val gridLayoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        val homeListAdapter = HomeListAdapter(requireContext(), object : BaseAdapter.AdapterClickCallback {
            override fun onClick(tag: Int, index: Int) {
                jAnalyze("018_1.0_function18")
                // The index is the adapter position, so it points into the list the adapter last
                // received from homeListLiveData. The non-null assertion relies on that list
                // having been emitted before any item exists to click.
                push(R.id.navigation_home,R.id.push_home_to_sounds,vm.homeListLiveData.value!![index])
            }
        })
        binding.rvList.layoutManager = gridLayoutManager
        binding.rvList.adapter = homeListAdapter
    }

    override fun observeLiveData() {
        // Loading is requested before observing, and LiveData hands its latest value to a new
        // observer, so earlier data still arrives.
        vm.loadHomeBannerData()
        vm.loadHomeListData()
        vm.homeBannerLiveData.observe(viewLifecycleOwner, {
            (binding.vp2.adapter as HomeBannerAdapter).updateData(it)
            // Starts near the middle without animation. For example, 10 banners gives index 10/2-2
            // = 3, which leaves pages on both sides.
            binding.vp2.setCurrentItem((it.size)/2-2, false)
        })
        vm.homeListLiveData.observe(viewLifecycleOwner, {
            (binding.rvList.adapter as HomeListAdapter).updateData(it)
        })
    }

}
