/*
 * Holds a data-binding object and uses its root view as the RecyclerView item view.
 */
package com.raldator.voicechangerb1.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolderForRV<VB : ViewDataBinding> : RecyclerView.ViewHolder {
    private val TAG: String = "weibo"
    protected fun getTAG(): String { return TAG }
    val binding: VB


    constructor(parent:VB):super(parent.root){
        binding=parent
    }




}
