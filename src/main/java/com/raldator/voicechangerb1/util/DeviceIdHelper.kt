/*
 * Requests device identifiers through MdidSdkHelper and reports the result to a single
 * AppIdsUpdater. addCallback must run before getDeviceIds, since both the immediate error path and
 * the later OnSupport callback read _listener. A second addCallback replaces the first, so only
 * the latest listener is told.
 */
package com.raldator.voicechangerb1.util

import android.content.Context
import android.util.Log
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

class DeviceIdHelper : IIdentifierListener {
    private var _listener: AppIdsUpdater? = null
    private val TAG = "DeviceIdHelper"


    interface AppIdsUpdater {
        fun OnIdsAvalid(ids: String)
        fun OnFaild(error: String)
    }


    fun addCallback(callback: AppIdsUpdater) {
        _listener = callback
    }

    fun getDeviceIds(cxt: Context) {
        Log.i(TAG, "getDeviceIds: ");
        val errCode = initSdk(cxt)
        // Each of these InitSdk return codes reports a fixed message through OnFaild; any other
        // code sends nothing from this method.
        if (errCode == 1008612) {
            if (_listener != null) _listener!!.OnFaild("不支持的设备");
        } else if (errCode == 1008613) {
            if (_listener != null) _listener!!.OnFaild("加载配置文件出错");
        } else if (errCode == 1008611) {
            if (_listener != null) _listener!!.OnFaild("不支持的设备厂商");
        } else if (errCode == 1008614) {
            if (_listener != null) _listener!!.OnFaild("获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (errCode == 1008615) {
            if (_listener != null) _listener!!.OnFaild("反射调用出错");
        }
        Log.d(this.javaClass.simpleName, "return value: $errCode")
    }

    private fun initSdk(cxt: Context): Int {
        return MdidSdkHelper.InitSdk(cxt, true, this)
    }

    override fun OnSupport(isSupport: Boolean, idSupplier: IdSupplier?) {
        Log.e(TAG, "OnSupport: ")
        // With no supplier nothing is forwarded, so the listener gets neither OnIdsAvalid nor
        // OnFaild.
        if(idSupplier == null)
        {Log.e(TAG, "OnSupport: no id supplier")
            return
        }

        val oaid = idSupplier.getOAID()

        // Only the OAID is forwarded; VAID and AAID are not read.
        if (_listener != null) _listener!!.OnIdsAvalid(oaid)
    }
}
