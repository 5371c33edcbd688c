/*
 * Finds the saved recordings in the app's Change folder, orders them newest first and publishes
 * their paths. delete removes a file and calls loadSoundsData again, so observers always receive
 * the fresh list.
 */
package com.raldator.voicechangerb1.ui.mysound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raldator.voicechangerb1.App
import com.raldator.voicechangerb1.base.BaseViewModel
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File

class MySoundViewModel : BaseViewModel() {
    private val _soundsLiveData = MutableLiveData<ArrayList<String>>()
    /**
     * Read-only view of the backing list, so only this class can change it.
     */
    val soundsLiveData : LiveData<ArrayList<String>> = _soundsLiveData
    //加载 Change 目录下的音频文件，按文件名中的时间倒序，跳过含 "current" 的文件
    fun loadSoundsData() {
        val list = ArrayList<String>()

        // getExternalFilesDir returns null when shared storage is unavailable, and !! then throws.
        val changeFolderPath = App.instance.getExternalFilesDir(null)!!.absolutePath + "/Change"
        val files = FileUtils.listFilesInDir(File(changeFolderPath)).toTypedArray()

        // Names must look like prefix_yyyy-MM-dd HH:mm:ss.ext: splitting on "." keeps the part
        // before the first dot, and index 1 after "_" is the timestamp. A name without "_" throws.
        ArrayUtils.sort(files) { o1, o2 ->
            val time1 = FileUtils.getFileName(o1).split(".")
                .toTypedArray()[0].split("_").toTypedArray()[1]
            val millis1 = TimeUtils.string2Millis(time1, "yyyy-MM-dd HH:mm:ss")

            val time2 = FileUtils.getFileName(o2).split(".")
                .toTypedArray()[0].split("_").toTypedArray()[1]
            val millis2 = TimeUtils.string2Millis(time2, "yyyy-MM-dd HH:mm:ss")

            // Later time sorts first; equal times compare equal.
            if (millis1 > millis2) -1 else if (millis1 < millis2) 1 else 0
        }

        // The filter runs after sorting, so order is kept; "current" is matched anywhere in the
        // full path.
        files.forEach { if (!it.absolutePath.contains("current")) list.add(it.absolutePath) }

        // postValue allows calling from any thread; observers get it later on the main thread.
        _soundsLiveData.postValue(list)
    }

    fun delete(file: String) {
        FileUtils.delete(file)
        ToastUtils.showLong("删除成功")

        loadSoundsData()
    }
}
