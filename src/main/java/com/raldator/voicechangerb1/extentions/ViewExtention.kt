/*
 * Adds a press-scale effect to any View as an extension inside the ViewExtention object, so
 * callers must import it from that object.
 */
package com.raldator.voicechangerb1.extentions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object ViewExtention {
    // Shrinks a clickable view slightly while pressed and restores it on release or cancel
    @SuppressLint("ClickableViewAccessibility")
    fun View.addScaleTouch() {
        this.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                // Views that are not clickable get no animation.
                if (view!!.isClickable)
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start()
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start()
                        }
                    }
                // Returning false leaves the event unconsumed, so the view's own click and press
                // handling still run.
                return false
            }
        })
    }
}
