package com.raldator.voicechangerb1.util.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

object DialogHelper {
    /**
     * A dialog showing the message that the user cannot dismiss; the caller shows and dismisses it.
     */
    fun getWaitDialog(context: Context, message: String): Dialog {
        return AlertDialog.Builder(context).setMessage(message).setCancelable(false).create()
    }
}
