/*
 * Builds two lists of fixed sample data and publishes them to observers through LiveData, with
 * each mutable holder exposed only as a read-only `LiveData`. The banner list is built on whatever
 * thread calls `loadHomeBannerData`, while the home list is built on the IO dispatcher inside
 * `viewModelScope`. Both methods are independent and may be called in any order or repeatedly;
 * each call posts a fresh list and replaces what observers see.
 */
package com.raldator.voicechangerb1.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldator.voicechangerb1.App
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.base.BaseViewModel
import com.raldator.voicechangerb1.bean.HomeBannerBean
import com.raldator.voicechangerb1.bean.HomeListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : BaseViewModel() {

    private val _homeBannerLiveData = MutableLiveData<ArrayList<HomeBannerBean>>()
    val homeBannerLiveData: LiveData<ArrayList<HomeBannerBean>> = _homeBannerLiveData
    /**
     * Banner list size is 5 initial items plus 1000 × 5 copies, so observers receive 5005 entries
     * whose order repeats every five items.
     */
    fun loadHomeBannerData(){
        val banners = arrayListOf(
            HomeBannerBean(R.mipmap.ic_home_banner_bg1, R.mipmap.ic_home_banner_cd1, "早安，\n今天要元气满满的哟","homeSound1.mp3"),
            HomeBannerBean(R.mipmap.ic_home_banner_bg2, R.mipmap.ic_home_banner_cd2, "不好意思啊，\n我刚看到消息","homeSound2.m4a"),
            HomeBannerBean(R.mipmap.ic_home_banner_bg3, R.mipmap.ic_home_banner_cd3, "啊～\n这样就very good啦！","homeSound3.mp3"),
            HomeBannerBean(R.mipmap.ic_home_banner_bg4, R.mipmap.ic_home_banner_cd4, "我想吃小龙虾","homeSound4.mp3"),
            HomeBannerBean(R.mipmap.ic_home_banner_bg5, R.mipmap.ic_home_banner_cd5, "你以后就是我的人咯喽！","homeSound5.mp3"),
        )
        // Fill the banner with many copies of the same five items
        for (i in 1..1000) {
            // Each pass creates five new bean objects rather than reusing the first five; the loop
            // index is unused.
            banners.addAll(
                arrayListOf(
                    HomeBannerBean(R.mipmap.ic_home_banner_bg1, R.mipmap.ic_home_banner_cd1, "早安，\n今天要元气满满的哟","homeSound1.mp3"),
                    HomeBannerBean(R.mipmap.ic_home_banner_bg2, R.mipmap.ic_home_banner_cd2, "不好意思啊，\n我刚看到消息","homeSound2.m4a"),
                    HomeBannerBean(R.mipmap.ic_home_banner_bg3, R.mipmap.ic_home_banner_cd3, "啊～\n这样就very good啦！","homeSound3.mp3"),
                    HomeBannerBean(R.mipmap.ic_home_banner_bg4, R.mipmap.ic_home_banner_cd4, "我想吃小龙虾","homeSound4.mp3"),
                    HomeBannerBean(R.mipmap.ic_home_banner_bg5, R.mipmap.ic_home_banner_cd5, "你以后就是我的人咯喽！","homeSound5.mp3"),
                )
            )
        }
        // `postValue` hands the list to the main thread, so this method may be called from any
        // thread; if several posts land before dispatch, only the last list reaches observers.
        _homeBannerLiveData.postValue(banners)

    }

    private val _homeListLiveData = MutableLiveData<ArrayList<HomeListBean>>()
    val homeListLiveData: LiveData<ArrayList<HomeListBean>> = _homeListLiveData
    fun loadHomeListData(){
        // The coroutine is cancelled when the ViewModel is cleared, so no list is posted after
        // that.
        viewModelScope.launch {
            withContext(Dispatchers.IO){

                val homeList = arrayListOf<HomeListBean>()
                for (i in 1..20) {
                    // Indices run 1 to 20 inclusive, giving exactly 20 items, each also given the
                    // application instance.
                    homeList.add(HomeListBean(i,App.instance))
                }
                withContext(Dispatchers.Main){
                    // Already on Main here, yet `postValue` still defers delivery to the next
                    // main-loop pass instead of setting the value immediately.
                    _homeListLiveData.postValue(homeList)

                }
            }
        }

    }

}
