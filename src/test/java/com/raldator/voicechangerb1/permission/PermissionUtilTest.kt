/*
 * Drives PermissionUtil.show on the launched main activity and reads its results through
 * Robolectric's shadows: dialog text and colour, the last permission request, toasts and the
 * callbacks. Every callback appends "code:granted" to answers, so each assertion on that list
 * checks which codes were answered and in what order. The steps share state, namely which codes
 * were shown before, the request still open and permissions granted along the way, so they hold
 * only in this order.
 */
package com.raldator.voicechangerb1.permission

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.TestSupport
import com.raldator.voicechangerb1.TestSupport.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionUtilTest {
    /**
     * The assertions below expect storage requested as write then read, in this order.
     */
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val answers = mutableListOf<String>()

    @Before
    fun setUp() = TestSupport.reset()

    /**
     * Each callback records its own code with the result, so an answer delivered to the wrong
     * callback shows in the list.
     */
    private fun callback(code: Int) = object : PermissionCallback {
        override fun onResult(isGranted: Boolean) {
            answers.add("$code:$isGranted")
        }
    }

    @Test
    fun explainsOnceAsksTheSystemAndAnswersTheMatchingCode() {
        val activity = TestSupport.startMain()
        val util = PermissionUtil.instance
        // The application's shadow grants permissions during the test, changing what show finds
        // missing.
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // First time for code 135: the dialog (Night colours) lists each missing permission; confirm asks the system.
        util.show(135, callback(135), PermissionConfig.ChangeRecord, PermissionConfig.ChangeStorage)
        idle()
        assertEquals("录音权限：用于录制音频文件\n\n存储权限：用于保存录制后音频文件\n",
            activity.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.splash_permission_title_night),
            activity.findViewById<TextView>(R.id.tvTitle).currentTextColor)
        activity.findViewById<View>(R.id.tvKnow).performClick()
        // The looper runs 1200 ms so the dialog is gone by the next check.
        idle(1200)
        assertNull(activity.findViewById(R.id.tvKnow))
        // lastRequestedPermission holds the code and permissions of the latest requestPermissions
        // call.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(135, asked.requestCode)
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, *storage), asked.requestedPermissions.toList())
        // Results for an unrelated request code 7 must not reach any callback.
        activity.onRequestPermissionsResult(7, asked.requestedPermissions, intArrayOf(0, 0, 0))
        assertEquals(listOf<String>(), answers)
        // One denied permission out of three is enough for false.
        activity.onRequestPermissionsResult(135, asked.requestedPermissions, intArrayOf(0, PackageManager.PERMISSION_DENIED, 0))
        assertEquals(listOf("135:false"), answers)

        // Shown before: only a toast naming each missing permission, no dialog, no request, no answer.
        util.show(135, callback(135), PermissionConfig.ChangeRecord, PermissionConfig.ChangeStorage)
        idle()
        assertTrue(ShadowToast.showedCustomToast("请到系统设置中开启录音权限和存储权限", android.R.id.message))
        assertNull(activity.findViewById(R.id.tvKnow))
        // The same request object as before shows that no new system request was made.
        assertEquals(asked, shadowOf(activity).lastRequestedPermission)

        // Another code has its own first time, listing only what is missing; refuse answers false without asking.
        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        util.show(136, callback(136), PermissionConfig.ChangeRecord, PermissionConfig.ChangeStorage)
        idle()
        assertEquals("存储权限：用于保存录制后音频文件\n", activity.findViewById<TextView>(R.id.tvContent).text.toString())
        activity.findViewById<View>(R.id.tvRefuse).performClick()
        idle(1200)
        assertEquals(listOf("135:false", "136:false"), answers)
        assertEquals(asked, shadowOf(activity).lastRequestedPermission)

        // Read granted but not write: storage is still missing, listed and asked for whole.
        // 135's request is still open, so the system answers this one at once with empty results: false, not granted.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        util.show(137, callback(137), PermissionConfig.ChangeRecord, PermissionConfig.ChangeStorage)
        idle()
        assertEquals("存储权限：用于保存录制后音频文件\n", activity.findViewById<TextView>(R.id.tvContent).text.toString())
        activity.findViewById<View>(R.id.tvKnow).performClick()
        idle(1200)
        // Only the two storage permissions are requested, as record audio is now granted.
        assertEquals(storage.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(listOf("135:false", "136:false", "137:false"), answers)

        // All granted: true at once.
        app.grantPermissions(*storage)
        util.show(135, callback(135), PermissionConfig.ChangeRecord, PermissionConfig.ChangeStorage)
        // No idle is needed: with everything granted the callback runs inside show.
        assertEquals(listOf("135:false", "136:false", "137:false", "135:true"), answers)
        assertNull(activity.findViewById(R.id.tvKnow))
    }
}
