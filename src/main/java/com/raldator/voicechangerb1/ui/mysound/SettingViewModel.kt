package com.raldator.voicechangerb1.ui.mysound

import com.raldator.voicechangerb1.base.BaseViewModel

/**
 * Adds nothing to BaseViewModel and holds no state.
 */
class SettingViewModel : BaseViewModel() {

}
