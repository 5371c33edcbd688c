/*
 * Supplies the attention screen's view model, adding nothing to BaseViewModel.
 */
package com.raldator.voicechangerb1.ui.attention

import com.raldator.voicechangerb1.base.BaseViewModel

class AttentionViewModel : BaseViewModel() {
}
