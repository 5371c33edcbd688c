package com.raldator.voicechangerb1.util

/**
 * What BaseFragment.postEventBus posts: message is the event type, obj an optional payload.
 */
class MessageEvent(val message: Int, val obj: Any?)
