/*
 * Fills each row of a horizontal list with one of five fixed image-and-title pairs. The pair is
 * chosen by the row's position, not by its data value.
 */
package com.raldator.voicechangerb1.ui.vip

import android.content.Context
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseAdapter
import com.raldator.voicechangerb1.databinding.ItemVipBinding

class VipAdapter(context: Context): BaseAdapter<Int, ItemVipBinding>(context, R.layout.item_vip, null) {

    // Picks the image and title by position in the list
    override fun updateUI(binding: ItemVipBinding, data: Int, position: Int) {
        // The Int item is never read, so only positions 0 to 4 get content. Any later position
        // keeps whatever its recycled binding showed before.
        when(position) {
            0 -> {
                binding.ivImg.setImageResource(R.mipmap.ic_vip_1)
                binding.tvTitle.text = "萌妹音效"
            }
            1 -> {
                binding.ivImg.setImageResource(R.mipmap.ic_vip_2)
                binding.tvTitle.text = "阳光小哥哥"
            }
            2 -> {
                binding.ivImg.setImageResource(R.mipmap.ic_vip_3)
                binding.tvTitle.text = "惊悚音效"
            }
            3 -> {
                binding.ivImg.setImageResource(R.mipmap.ic_vip_4)
                binding.tvTitle.text = "搞怪音效"
            }
            4 -> {
                binding.ivImg.setImageResource(R.mipmap.ic_vip_5)
                binding.tvTitle.text = "空灵音效"
            }
        }
    }
}
