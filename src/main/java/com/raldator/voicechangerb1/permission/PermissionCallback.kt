/*
 * Receives whether a permission request ended up granted.
 */
package com.raldator.voicechangerb1.permission

interface PermissionCallback {
    fun onResult(isGranted: Boolean)
}
