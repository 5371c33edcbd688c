/*
 * Binds each sound bean to a row showing its image and title. At most one row shows the selected
 * mark, set through changeSelectPosition. An ad badge appears on rows that CommonUtil flags,
 * except the first row. Clicking a row's bottom area sends code 0 and the row position to the
 * callback.
 */
package com.raldator.voicechangerb1.ui.change

import android.content.Context
import android.view.View
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseAdapter
import com.raldator.voicechangerb1.bean.SelectSoundBean
import com.raldator.voicechangerb1.databinding.ItemSelectSoundBinding
import com.raldator.voicechangerb1.util.CommonUtil

class SelectSoundAdapter(context: Context, adapterClickCallback: AdapterClickCallback) :
    BaseAdapter<SelectSoundBean, ItemSelectSoundBinding>(
        context,
        R.layout.item_select_sound,
        adapterClickCallback
    ) {

    /**
     * -1 matches no row, so no row is marked until a position is set.
     */
    var currentSelectPosition = -1

    override fun updateUI(
        binding: ItemSelectSoundBinding,
        data: SelectSoundBean,
        position: Int
    ) {
        binding.ivImg.setImageResource(data.bg)
        binding.tvTitle.text = data.title
        binding.ivSelect.visibility =
            if (currentSelectPosition != position) View.GONE else View.VISIBLE
        // Position 0 never shows the badge, whatever isShowAdForSound returns.
        binding.ivAd.visibility =
            if (CommonUtil.isShowAdForSound(position) && position != 0) View.VISIBLE else View.GONE
        binding.clBottom.setOnClickListener {
            adapterClickCallback?.onClick(0, position)
        }
    }

    fun changeSelectPosition(position: Int){
        currentSelectPosition = position
        // This redraws every row, so the old mark is hidden and the new one shown.
        notifyDataSetChanged()
    }
}
