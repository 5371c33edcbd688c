/*
 * Describes each permission request the app makes: a title and explanation text for a prompt, plus
 * the Android permissions asked for. isGranted is a var on enum constants, which are single shared
 * instances, so a value set on one constant is seen everywhere that constant is used.
 */
package com.raldator.voicechangerb1.permission

import android.Manifest

enum class PermissionConfig(
    val title: String,
    val desc: String,
    val permissions: Array<String>,
    var isGranted: Boolean = false,
) {

    SplashStorage(
        title = "存储权限",
        desc = "用于图片存储及上传、个人设置信息缓存读写、系统及日志文件创建。如您拒绝授权，一些必要的信息与文件将无法在设备上保存，您的使用体验将显著降低，但这不影响您继续使用。",
        permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ),
    ),

    SplashPhoneStatus(
        title = "读取电话状态权限",
        desc = "读取电话状态权限：用于综合判断检测及防范安全事件、诈骗检测、存档和备份。将会读取您的个人常用设备信息（IMEI/Mac/android ID/IDFA/OPENUDID/GUID/SIM 卡 IMSI 信息/设备硬件序列号/已安装应用列表）；如您拒绝授权，检测出存在或疑似存在安全风险时，我们无法使用相关信息进行安全验证与风险排除，但这不影响您的继续使用。",
        permissions = arrayOf(Manifest.permission.READ_PHONE_STATE),
    ),

    /**
     * Asks for the same permissions as SplashStorage; only the explanation differs, so each
     * context shows its own reason.
     */
    DownStorage(
        title = "存储权限",
        desc = "用于下载音频文件",
        permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ),
    ),

    ChangeRecord(
        title = "录音权限",
        desc = "用于录制音频文件",
        permissions = arrayOf(Manifest.permission.RECORD_AUDIO),
    ),

    ChangeStorage(
        title = "存储权限",
        desc = "用于保存录制后音频文件",
        permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ),
    ),
}
