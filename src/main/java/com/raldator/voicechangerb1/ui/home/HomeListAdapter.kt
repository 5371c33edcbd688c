/*
 * Binds each HomeListBean to an item_home_list row, passing the bean to the layout's data variable
 * and its bg drawable to ivImg.
 */
package com.raldator.voicechangerb1.ui.home

import android.content.Context

import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseAdapter
import com.raldator.voicechangerb1.bean.HomeListBean
import com.raldator.voicechangerb1.databinding.ItemHomeListBinding

class HomeListAdapter(context: Context, adapterClickCallback: BaseAdapter.AdapterClickCallback): BaseAdapter<HomeListBean, ItemHomeListBinding>(context,R.layout.item_home_list,adapterClickCallback) {
    override fun updateUI(binding: ItemHomeListBinding, data: HomeListBean, position: Int) {
        binding.data = data
        binding.ivImg.setImageResource(data.bg)
        binding.clBottom.setOnClickListener{
            // Tag 0 and the bound position let HomeFragment look up the tapped entry.
            adapterClickCallback?.onClick(0,position)
        }
    }
}
