/*
 * Downloads one sound file with FileDownloader into a Sound folder named after the app on external
 * storage. The target folder is created if missing, the file extension is chosen from the URL, and
 * the task starts at once. Only completion is reported, as a toast that shows the saved path.
 */
package com.raldator.voicechangerb1.util

import android.os.Environment
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

class DownloadUtil {
    companion object {
        fun download(name: String, url: String) {
            val downloadPath =
                File(Environment.getExternalStorageDirectory(), "${AppUtils.getAppName()}/Sound")
            if (!downloadPath.exists()) {
                downloadPath.mkdirs()
            }
            var namePath = downloadPath.absolutePath + "/" + name
            // Any ".mp3" in the URL picks that extension, else ".m4a"; e.g. name "a" with url
            // ".../x.mp3?v=1" saves as Sound/a.mp3.
            if (url.contains(".mp3")) {
                namePath += ".mp3"
            } else {
                namePath += ".m4a"
            }
            Log.i("weibo", "download: " + downloadPath.absolutePath)
            val baseDownloadTask: BaseDownloadTask = FileDownloader.getImpl().create(url)
                .setPath(namePath)
                .setListener(object : FileDownloadListener() {

                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    }

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    }

                    override fun completed(task: BaseDownloadTask) {
                        // namePath is the full target path built above, extension included.
                        ToastUtils.showShort("已保存的目录" + namePath)
                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    }

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                    }

                    override fun warn(task: BaseDownloadTask) {
                    }
                })
            baseDownloadTask.start()
        }
    }
}
