package com.raldator.voicechangerb1.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that, once started, scrolls itself a few pixels every frame until it is detached.
 */
class AutoScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val scrollTask = object : Runnable {
        override fun run() {
            // Back to the first item at the end, so the list keeps going round
            if (!canScrollHorizontally(1) && !canScrollVertically(1)) scrollToPosition(0) else scrollBy(2, 2)
            postDelayed(this, 16)
        }
    }

    fun start() {
        removeCallbacks(scrollTask)
        postDelayed(scrollTask, 16)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(scrollTask)
    }
}
