/*
 * Two dialog styles, light and night.
 */
package com.raldator.voicechangerb1.permission

enum class DialogType {
    Light,
    Night,
}
