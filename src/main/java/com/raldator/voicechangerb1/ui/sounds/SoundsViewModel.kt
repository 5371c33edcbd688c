/*
 * Gives the sounds screen its share and download actions: share hands the link to the system
 * chooser, and down waits on PermissionUtil before DownloadUtil fetches the file.
 */
package com.raldator.voicechangerb1.ui.sounds

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.raldator.voicechangerb1.base.BaseViewModel
import com.raldator.voicechangerb1.permission.PermissionCallback
import com.raldator.voicechangerb1.permission.PermissionConfig
import com.raldator.voicechangerb1.permission.PermissionUtil
import com.raldator.voicechangerb1.util.DownloadUtil

class SoundsViewModel : BaseViewModel() {

    /**
     * Shares the sound's link as plain text through the system chooser.
     */
    fun share(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        val chooser = Intent.createChooser(intent, "Share")
        // Starting an activity from a context that is not an Activity needs a new task, or
        // startActivity throws.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * Downloads the sound once the storage permission (request code 136) is granted.
     */
    fun down(title: String, url: String) {
        // PermissionUtil gets code 136 with this request and answers through onResult.
        PermissionUtil.instance.show(136, object : PermissionCallback {
            override fun onResult(isGranted: Boolean) {
                // On refusal this callback does nothing further.
                if (isGranted) DownloadUtil.download(title, url)
            }
        }, PermissionConfig.DownStorage)
    }
}
