/*
 * Builds and shows the update prompt as a centered AnyLayer dialog over the R.color.black_30
 * background on the given activity. isForce decides whether the close icon is shown and whether
 * tapping it does anything. Pressing ok_tv closes the prompt and hands the update off to
 * BFYMethod.updateApk.
 */
package com.raldator.voicechangerb1.util

import android.animation.Animator
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.raldator.voicechangerb1.R
import com.raldator.zh.bafenyilib.BFYMethod
import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.LayerManager

class DialogManager {
    companion object {
        /**
         * With isForce the close icon is hidden, and outside taps and the back key are already
         * disabled, so ok_tv is the only way out.
         */
        fun showUpdateDialog(activity: Activity, isForce: Boolean) {
            // Content fades in and out with AnimHelper's alpha animations, using a default
            // duration of 1000 ms.
            AnyLayer.with(activity)
                .contentView(R.layout.dialog_update)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.black_30))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000)
                .contentAnim(object : LayerManager.IAnim {

                    override fun inAnim(target: View): Animator {
                        return AnimHelper.createAlphaInAnim(target)
                    }

                    override fun outAnim(target: View): Animator {
                        return AnimHelper.createAlphaOutAnim(target)
                    }
                })
                .bindData(object : LayerManager.IDataBinder {
                    override fun bind(layer: AnyLayer) {
                        // The icon's visibility is set when the layer binds its views, so a forced
                        // dialog never shows it.
                        layer.getView<ImageView>(R.id.iv_close)
                            .visibility = if (isForce) View.GONE else View.VISIBLE
                    }
                })
                .onClick(R.id.iv_close, object : LayerManager.OnLayerClickListener {
                    override fun onClick(layer: AnyLayer, v: View) {
                        // The isForce check repeats here, so a forced dialog is never dismissed
                        // from this icon.
                        if (!isForce)
                            layer.dismiss()
                    }

                })
                .onClickToDismiss(R.id.ok_tv, object : LayerManager.OnLayerClickListener {
                    override fun onClick(layer: AnyLayer, v: View) {
                        BFYMethod.updateApk(activity)
                    }

                })
                .show()
        }
    }
}
