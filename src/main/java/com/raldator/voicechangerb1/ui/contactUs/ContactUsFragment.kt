/*
 * Shows a static screen that passes its notch view to setStatusHeight and navigates back when the
 * back icon is tapped; it observes no data.
 */
package com.raldator.voicechangerb1.ui.contactUs

import android.os.Bundle
import androidx.navigation.Navigation
import com.raldator.voicechangerb1.base.BaseFragment
import com.raldator.voicechangerb1.databinding.FragmentContactUsBinding

class ContactUsFragment : BaseFragment<FragmentContactUsBinding, ContactUsViewModel>() {
    override fun getViewModelClass(): Class<ContactUsViewModel> {
        return ContactUsViewModel::class.java
    }

    override fun observeLiveData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusHeight(binding.ivNotch)
        registerClickListener(binding.backIv) {
            // navigateUp uses the controller found from the tapped view to return to the previous
            // destination.
            Navigation.findNavController(it).navigateUp()
        }
    }

}
