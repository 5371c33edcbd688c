/*
 * Supplies a generic fragment base that builds its view binding by reflection, creates its
 * ViewModel, and then hands off to subclass hooks for view setup and LiveData observation. Clicks
 * registered through it share one process-wide debounce clock kept in the companion object.
 * Navigation helpers only move when the controller's current destination matches the caller's id,
 * and they pass any payload under the key "data" that getData reads back. An optional EventBus
 * subscription forwards main-thread messages to a listener and is removed when the view is
 * destroyed.
 */
package com.raldator.voicechangerb1.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cn.jiguang.analytics.android.api.CountEvent
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import com.raldator.voicechangerb1.base.fixPush.NavHostFragment
import com.raldator.voicechangerb1.extentions.ViewExtention.addScaleTouch
import com.raldator.voicechangerb1.util.MessageEvent
import com.raldator.zh.bafenyilib.base.BFYBaseFragment
import com.raldator.zh.bafenyilib.util.PreferenceUtil
import com.blankj.utilcode.util.SPUtils
import com.smarx.notchlib.INotchScreen
import com.smarx.notchlib.NotchScreenManager
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<V : ViewBinding, M : BaseViewModel> : BFYBaseFragment() {
    @JvmField protected val TAG: String = "weibo"
    fun getTAG(): String {
        return TAG
    }
    lateinit var binding: V
    lateinit var vm: M

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding class is the first type argument of the immediate generic superclass, so a
        // subclass must extend BaseFragment directly with a concrete binding type that has a
        // static inflate(LayoutInflater, ViewGroup, boolean). Otherwise the cast or the method
        // lookup throws. Passing false leaves attaching the root to the fragment framework.
        binding = this.javaClass.genericSuperclass!!.let { it as ParameterizedType }
            .actualTypeArguments[0].let {  (it as Class<V>) }
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, layoutInflater, container, false) as V
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only fragments that called createEventBus are registered, so the check skips the rest;
        // unregistering here stops events from reaching a fragment whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * The view comes from the binding in onCreateView, so no layout id is supplied.
     */
    override fun getBaseLayoutId(): Int { return 0 }

    override fun initBaseView(savedInstanceState: Bundle?) {
        // vm is assigned before both hooks run, so initView and observeLiveData may use it.
        vm = ViewModelProvider(this).get(getViewModelClass())
        initView(savedInstanceState)
        observeLiveData()
    }

    /**
     * ViewModel类型
     */
    abstract fun getViewModelClass(): Class<M>
    /**
     * 初始化视图
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 监听LiveData
     */
    protected abstract fun observeLiveData()



    /**
     * 按刘海高度设置状态栏占位高度
     */
    protected fun setStatusHeight(view: View) {

        NotchScreenManager.getInstance().setDisplayInNotch(requireActivity());// 设置应用页面使用全屏显示
        // The callback sets the view's height to the bottom edge of the first notch rectangle;
        // with no notch, or an empty rectangle list, the view is left unchanged.
        NotchScreenManager.getInstance().getNotchInfo(requireActivity(), INotchScreen.NotchScreenCallback { notchScreenInfo ->
            if (notchScreenInfo.hasNotch) {
                if (notchScreenInfo.notchRects.size > 0) {
                    if (SPUtils.getInstance().getInt("statusHeight") == 0) {
                        SPUtils.getInstance().put("statusHeight", notchScreenInfo.notchRects[0].bottom)
                    }
                    val layoutParams = view.layoutParams
                    layoutParams.height = notchScreenInfo.notchRects[0].bottom
                    view.layoutParams = layoutParams
                }
            }
        })
    }

    /**
     * 注册事件
     */
    protected fun registerClickListener(vararg view: View, onClick: (View) -> Unit) {
        for (v in view) {
            v.addScaleTouch()
            v.setOnClickListener {
                // A click within the debounce window is dropped without calling onClick.
                if (isFastClick()) {
                    return@setOnClickListener
                } else {
                    onClick(it)
                }
            }
        }
    }
    /**
     * Adapts a classic listener to the lambda form, so it gets the same scale effect and debounce.
     */
    protected fun registerClickListener(vararg view: View, listener: View.OnClickListener) = registerClickListener(*view, onClick = listener::onClick)


    /**
     * 防抖
     */
    companion object {
        fun setNavClick(navClick: Boolean) {
            isNavClick = navClick
        }

        fun isNavClick(): Boolean { return isNavClick }

        @Synchronized
        fun isFastClick(): Boolean {
            // The default window is 1000 ms.
            return isFastClick(1000)
        }

        @Synchronized
        fun isFastClick(intervalTime: Int): Boolean {
            // Each call marks a navigation click and queues a reset on the main thread 500 ms
            // later; earlier queued resets are not cancelled, so a later call's flag can be
            // cleared sooner.
            isNavClick = true
            //500毫秒后重置导航点击标记
            Handler(Looper.getMainLooper()).postDelayed(Runnable{isNavClick=false},500)
            val current = System.currentTimeMillis()
            // lastClickTime only moves on an accepted click, so the window runs from the last
            // accepted one. Example: accepted at 4000, a click at 4800 gives 800 < 1000 and is
            // dropped; at 5100 the gap is 1100, so it passes and lastClickTime becomes 5100.
            val flag = current - lastClickTime < intervalTime
            if (!flag) lastClickTime = current
            return flag
        }

        // This value is shared by every fragment in the process, so a click on one screen can
        // suppress a click on another within the window.
        private var lastClickTime: Long = 0L
        private var isNavClick: Boolean = false

    }


    /**************  **** 跳转页面 *********************************/
    fun push(currentId:Int,pushId:Int){
        // Exceptions from the lookup or the navigation are swallowed here, unlike in the overloads
        // that carry data.
        try {
            //获取NavController
            val controller = NavHostFragment.findNavController(this)
            //获取当前destination
            val destination = controller.currentDestination
            //如果当前正在这个页面
            if (destination != null && destination.id == currentId) {
                //跳转页面
                controller.navigate(pushId)
            }
        }catch (_:Exception){}
    }
    /**
     * Checking the current destination first turns a repeated tap into a no-op once the first tap
     * has left currentId.
     */
    fun push(currentId:Int, pushId:Int, data:Serializable){
        //获取NavController
        val controller = NavHostFragment.findNavController(this)
        //获取当前destination
        val destination = controller.currentDestination
        //如果当前正在这个页面
        if (destination != null && destination.id == currentId) {
            //构造数据
            val bundle = Bundle()
            // Serializable, String and Int payloads all use the key "data", which getData reads.
            bundle.putSerializable("data",data)
            //跳转页面
            controller.navigate(pushId,bundle)
        }
    }
    fun <D : Serializable> getData(): D? {
        var data: D? = null
        val bundle = arguments
        // The cast is unchecked, so asking for the wrong type fails where the value is used rather
        // than here; missing arguments yield null.
        if (bundle != null) data = bundle.getSerializable("data") as D
        return data
    }
    fun push(currentId:Int, pushId:Int, data: String){
        //获取NavController
        val controller = NavHostFragment.findNavController(this)
        //获取当前destination
        val destination = controller.currentDestination
        //如果当前正在这个页面
        if (destination != null && destination.id == currentId) {
            //构造数据
            val bundle = Bundle()
            bundle.putString("data",data)
            //跳转页面
            controller.navigate(pushId,bundle)
        }
    }
    fun push(currentId:Int, pushId:Int, data: Int){
        //获取NavController
        val controller = NavHostFragment.findNavController(this)
        //获取当前destination
        val destination = controller.currentDestination
        //如果当前正在这个页面
        if (destination != null && destination.id == currentId) {
            //构造数据
            val bundle = Bundle()
            bundle.putInt("data",data)
            //跳转页面
            controller.navigate(pushId,bundle)
        }
    }
    fun pop(){
        //返回上一页
        val controller = NavHostFragment.findNavController(this)
        controller.navigateUp()
    }

    /**
     * ===================eventBus===================
     * eventBus
     */
    private var onEventBusListener: OnEventBusListener? = null

    interface OnEventBusListener {
        fun onMessageEvent(messageEvent: MessageEvent)
    }

    protected open fun createEventBus(onEventBusListener: OnEventBusListener?) {
        // The listener is stored only on the first registration; calling again while registered
        // keeps the old listener.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            this.onEventBusListener = onEventBusListener
        }
    }

    open fun postEventBus(eventType: Int, obj: Any?) {
        EventBus.getDefault().post(MessageEvent(eventType, obj))
    }

    /**
     * Events are delivered on the main thread and are ignored while no listener is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: MessageEvent) {
        if (onEventBusListener != null) onEventBusListener!!.onMessageEvent(messageEvent)
    }
    /**
     * jiguansdk
     */
    open fun jAnalyze(analyze: String?) {
        // Events are counted only when the "PhoneState" preference is true; requireContext throws
        // if the fragment is not attached.
        if (PreferenceUtil.getBoolean("PhoneState", false)) {
            val event = CountEvent(analyze)
            JAnalyticsInterface.onEvent(this.requireContext(), event)
        }
    }

}
