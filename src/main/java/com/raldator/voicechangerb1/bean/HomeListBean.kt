/*
 * Builds one home-list category from a 1-based index: a display name and a background image come
 * from parallel companion tables, and the sound list is parsed from a JSON asset. The constructor
 * reads the asset text through getJson, parses it as a JSON array, and turns each element's name
 * and url into a SoundBean. The three tables line up by position, so an entry added to one must be
 * added at the same place in all three.
 */
package com.raldator.voicechangerb1.bean

import android.content.Context
import com.raldator.voicechangerb1.R
import org.json.JSONArray
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable

class HomeListBean : Serializable {
    var sounds: ArrayList<SoundBean> = arrayListOf()
    var name: String = ""
    var bg: Int = 0

    /**
     * Index runs from 1 to 20 and is shifted down by one for the tables, so 1 picks the first
     * entry and 0 or 21 throws ArrayIndexOutOfBoundsException.
     */
    constructor(index: Int, context: Context) {
        name = Name[index - 1]
        bg = Bg[index - 1]
        val json = getJson(context, Json[index - 1])
        val arr = JSONArray(json)
        for (i in 0 until arr.length()) {
            // Each element must be an object with string fields name and url, or getString throws
            // JSONException; name becomes the SoundBean title.
            sounds.add(SoundBean(arr.getJSONObject(i).getString("name"),arr.getJSONObject(i).getString("url")))
        }
    }

    fun getSoundSize(): String {
        // The count followed by the 条 suffix, e.g. 12 sounds gives "12条".
        return sounds.size.toString() + "条"
    }

    fun getJson(context: Context, fileName: String?): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!)
                )
            )
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            bf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }



    /**
     * Serializable like its owner, so the sounds list can be serialized along with it.
     */
    class SoundBean(val title: String,val url: String): Serializable

    companion object {
        private val Name = arrayOf(
            "暖男语音包",
            "萌妹语音包",
            "游戏专区-萌妹子",
            "游戏专区-开场",
            "游戏专区-外挂模仿",
            "温柔男声",
            "游戏专区-小仙女",
            "游戏专区-小哥哥",
            "超A御姐",
            "撩妹必备",
            "霸气怼人",
            "萝莉专属",
            "土味情话",
            "搞怪小姐姐",
            "自恋小哥哥",
            "女生方言",
            "古风撩妹",
            "毒鸡汤",
            "粘人软妹",
            "女友语音包"
        )
        private val Bg = arrayOf(
            R.mipmap.nnyyb,
            R.mipmap.mmyyb,
            R.mipmap.yxmmz,
            R.mipmap.yxkc,
            R.mipmap.yxwg,
            R.mipmap.wrns,
            R.mipmap.yxxxn,
            R.mipmap.yxxgg,
            R.mipmap.cayj,
            R.mipmap.lmbb,
            R.mipmap.bqdr,
            R.mipmap.llzs,
            R.mipmap.twqh,
            R.mipmap.ggxjj,
            R.mipmap.zlxgg,
            R.mipmap.nsfy,
            R.mipmap.gflm,
            R.mipmap.djt,
            R.mipmap.nrrm,
            R.mipmap.nyyyb
        )
        private val Json = arrayOf(
            "nuannan.json",//暖男语音包
            "mengmei.json",//萌妹语音包
            "youximengmei.json",//游戏专区-萌妹子
            "kaichang.json",//游戏专区-开场
            "waigua.json",//外挂模仿
            "nansheng.json",//温柔男声
            "xiaoxiannv.json",//游戏专区-小仙女
            "xiaogege.json",//游戏专区-小哥哥
            "yujie.json",//超A御姐
            "liaomei.json",//撩妹必备
            "duiren.json",//霸气怼人
            "luoli.json",//萝莉专属
            "tuwei.json",//土味情话
            "gaoguai.json",//搞怪小姐姐
            "zilian.json",//自恋小哥哥
            "fangyan.json",//女生方言
            "gufeng.json",//古风撩妹
            "dujitang.json",//毒鸡汤
            "nianren.json",//粘人软妹
            "nvyou.json"//女友语音包
        )
    }
}
