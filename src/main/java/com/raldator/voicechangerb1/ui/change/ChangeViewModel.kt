/*
 * Holds the list of selectable sounds. loadSoundListData builds six beans from indices 0 to 5, and
 * observers read them through the read-only soundsLiveData.
 */
package com.raldator.voicechangerb1.ui.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raldator.voicechangerb1.base.BaseViewModel
import com.raldator.voicechangerb1.bean.SelectSoundBean

class ChangeViewModel : BaseViewModel() {

    private val _soundsLiveData = MutableLiveData<ArrayList<SelectSoundBean>>()
    val soundsLiveData: LiveData<ArrayList<SelectSoundBean>> = _soundsLiveData

    fun loadSoundListData() {
        // postValue applies the list later on the main thread, so observers see it only after that
        // dispatch, and the call works from any thread.
        _soundsLiveData.postValue(
            arrayListOf(
                SelectSoundBean(0),
                SelectSoundBean(1),
                SelectSoundBean(2),
                SelectSoundBean(3),
                SelectSoundBean(4),
                SelectSoundBean(5)
            )
        )
    }

}
