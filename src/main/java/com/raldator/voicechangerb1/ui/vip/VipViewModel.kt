/*
 * Empty view model that only supplies the type VipFragment binds to.
 */
package com.raldator.voicechangerb1.ui.vip

import com.raldator.voicechangerb1.base.BaseViewModel

class VipViewModel : BaseViewModel()
