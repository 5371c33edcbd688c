/*
 * Supplies the contact screen's view model, adding nothing to BaseViewModel.
 */
package com.raldator.voicechangerb1.ui.contactUs

import com.raldator.voicechangerb1.base.BaseViewModel

class ContactUsViewModel : BaseViewModel() {
}
