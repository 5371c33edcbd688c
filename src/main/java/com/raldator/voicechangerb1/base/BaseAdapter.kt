/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row. Subclasses
 * fill each row through updateUI, which receives the binding, item and position. The item list is
 * replaced by updateData or extended by addUI, and both refresh the whole list.
 */
package com.raldator.voicechangerb1.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<M, VB : ViewDataBinding>(val context: Context, var layoutRes: Int, val adapterClickCallback: AdapterClickCallback?) : RecyclerView.Adapter<BaseViewHolderForRV<VB>>() {
    protected val TAG = "weibo"
    private var mData = ArrayList<M>()//默认值是空的arrayList对象,如需赋值调用更新数据方法

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderForRV<VB> {
        val binding = DataBindingUtil.inflate<VB>(LayoutInflater.from(parent.context), layoutRes, parent, false)
        return BaseViewHolderForRV(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolderForRV<VB>, position: Int) {
        // Indexes the backing list directly, so it must hold at least getItemCount items when
        // binding occurs.
        updateUI(holder.binding, mData[position], position)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun updateData(mData: ArrayList<M>) {
        // Keeps the caller's list itself, not a copy, so later changes the caller makes to it, and
        // addUI's appends, affect the same object.
        this.mData = mData
        notifyDataSetChanged()
    }

    fun addUI(list: ArrayList<M>) {
        mData.addAll(list)
        // This refreshes every row, not just the appended range.
        notifyDataSetChanged()
    }

    protected abstract fun updateUI(binding: VB, data: M, position: Int)

    interface AdapterClickCallback {
        fun onClick(tag: Int, index: Int)
    }
}
