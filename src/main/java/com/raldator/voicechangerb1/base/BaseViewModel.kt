/*
 * Gives ViewModels a shared way to run a suspend request and route its outcome into LiveData.
 * launchData runs the call on the IO dispatcher. Then, on the main thread, it puts the payload
 * into the caller's LiveData when code is "0" and otherwise posts the code to the error LiveData.
 * A loading-flag LiveData is raised on request and lowered in a finally block.
 */
package com.raldator.voicechangerb1.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldator.zh.bafenyilib.request.Bean.BaseEntity
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() , LifecycleObserver {
    private val TAG: String = "weibo"
    protected fun getTAG(): String {
        return TAG
    }

    @JvmField
    val loadingShowLD = MutableLiveData<Boolean>()
    private val error = MutableLiveData<String>()
    fun getError(): MutableLiveData<String> {
        return error
    }

    fun handleException(status: String) {
        getError().value = status
    }


    /**
     * 请求网络
     */
    fun <T> launchData(api: suspend CoroutineScope.() -> BaseEntity<T> ,liveData:  MutableLiveData<T>,isShowLoading : Boolean = false){
        // This is set synchronously through LiveData.value, so launchData must be called on the
        // main thread.
        if (isShowLoading) loadingShowLD.value = true
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The result is handled back on Main because LiveData.value may only be set on
                    // the main thread.
                    api().let {
                        //处理返回结果
                        withContext(Dispatchers.Main) {
                            if (it.code=="0") {
                                LogUtils.d("http  成功--- "+it)
                                liveData.value = it.data
                            } else{
                                LogUtils.d("http  服务器返回异常--- ")
                                handleException(it.code)
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                // Thrown errors reach the error LiveData too, as their type and message.
                LogUtils.e(t.message)
                handleException(t.toString())
            } finally {
                LogUtils.d("http  请求结束--- ")
                // This runs even when isShowLoading was false, so observers see false after every
                // request.
                loadingShowLD.value = false
            }
        }
    }
}
