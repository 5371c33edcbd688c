/*
 * Covers the voice packs: home's two-column grid of packs and a pack's list of sounds, played one
 * at a time through MediaUtil's single MediaPlayer. It also covers sharing a sound's link and
 * downloading it to external storage after a storage-permission dialog. Clip durations come from
 * ShadowMediaPlayer entries. Downloads go through FileDownloader to a local HTTP server that
 * echoes the requested path, so each saved file's text shows which address it was fetched from.
 */
package com.raldator.voicechangerb1.ui

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import com.liulishuo.filedownloader.services.FileDownloadService
import com.liulishuo.filedownloader.util.FileDownloadProperties
import com.raldator.voicechangerb1.R
import com.raldator.voicechangerb1.TestSupport
import com.raldator.voicechangerb1.TestSupport.click
import com.raldator.voicechangerb1.TestSupport.anim
import com.raldator.voicechangerb1.TestSupport.animates
import com.raldator.voicechangerb1.TestSupport.idle
import com.raldator.voicechangerb1.TestSupport.rewound
import com.raldator.voicechangerb1.TestSupport.row
import com.raldator.voicechangerb1.TestSupport.top
import com.raldator.voicechangerb1.TestSupport.waitFor
import com.raldator.voicechangerb1.ui.home.HomeFragment
import com.raldator.voicechangerb1.ui.sounds.SoundsFragment
import com.raldator.voicechangerb1.util.MediaUtil
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PacksTest {
    /**
     * The storage permissions granted and answered for a download; their order matches the two
     * results passed back.
     */
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    @Before
    fun setUp() {
        TestSupport.reset()
        idle()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Reads MediaUtil's private mediaPlayer by reflection and returns the data source its shadow
     * recorded, which is the last clip set to play.
     */
    private fun playing() = (MediaUtil::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
        .get(MediaUtil.instance) as MediaPlayer).let { shadowOf(it).dataSource }


    /** Home's grid once loaded; a tap on the bottom area of pack [i] opens its screen. */
    private fun MainActivity.openPack(i: Int): SoundsFragment {
        val grid = (top() as HomeFragment).binding.rvList
        // Waits for all 20 packs to load and for row i to be laid out before tapping it.
        waitFor { grid.adapter?.itemCount == 20 && grid.findViewHolderForAdapterPosition(i) != null }
        click(grid.row(i).findViewById(R.id.cl_bottom))
        return top() as SoundsFragment
    }

    /** A local server for the media host, answering with the path asked; FileDownloader's connections go to it. */
    private fun serve(): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Port 0 picks a free port, and address.port gives it back for the URL rewrite.
            createContext("/") { ex ->
                val body = ex.requestURI.path.toByteArray()
                // The body is the request path itself, so a downloaded file's text names the
                // address it came from.
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
            FileDownloader.setupOnApplicationOnCreate(RuntimeEnvironment.getApplication()).connectionCreator {
                // Every download from the media host is sent to the local server, keeping the
                // path.
                FileDownloadUrlConnection(it.replace("https://media.voicechanger.example/", "http://127.0.0.1:${address.port}/"))
            }
            // One JVM cannot hold the ":filedownloader" process: FileDownloader's own in-main-process mode
            // (process.non-separate), its service started as the system would.
            FileDownloadProperties::class.java.getField("processNonSeparate").apply { isAccessible = true }
                .setBoolean(FileDownloadProperties.getImpl(), true)
            Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java).create().startCommand(0, 1)
        }

    @Test
    fun aPackFromHomePlaysSharesAndDownloads() {
        val urls = (1..3).map { "https://media.voicechanger.example/audio/nuannan/nuannan$it.mp3" }
        // Durations of 2500, 4000 and 999 ms, each with a 10 ms preparation delay.
        urls.zip(listOf(2500, 4000, 999)).forEach { (url, ms) ->
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(ms, 10))
        }
        val activity = TestSupport.startMain()
        val grid = (activity.top() as HomeFragment).binding.rvList
        waitFor { grid.adapter?.itemCount == 20 }
        // The grid has two columns; its first two packs are 暖男语音包 and 萌妹语音包, and the first holds 3
        // sounds.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("暖男语音包", "萌妹语音包"), (0..1).map { grid.row(it).text(R.id.tv_title) })
        assertEquals("3条", grid.row(0).text(R.id.tv_size))
        assertNotNull(grid.row(0).findViewById<ImageView>(R.id.iv_img).drawable)

        val pack = activity.openPack(0)
        assertEquals("暖男语音包", pack.binding.tvTitle.text)
        assertNotNull(pack.binding.bgImg.drawable)
        val list = pack.binding.rvList
        assertEquals("早点休息，别熬夜了", list.row(0).text(R.id.tv_desc))
        // The times follow the durations registered above: 2500, 4000 and 999 ms show as 3, 5 and
        // 1.
        assertEquals(listOf("3 ”", "5 ”", "1 ”"), (0..2).map { list.row(it).text(R.id.tv_time) })

        // One sound at a time: starting another stops and rewinds the first; the end stops and rewinds it.
        click(list.row(0).findViewById(R.id.ll_play))
        assertEquals(DataSource.toDataSource(urls[0]), playing())
        assertTrue(list.row(0).animates())
        click(list.row(1).findViewById(R.id.ll_play))
        assertTrue(list.row(0).anim().rewound())
        assertEquals(DataSource.toDataSource(urls[1]), playing())
        assertTrue(list.row(1).animates())
        // 4000 ms covers the second clip, after which its animation is rewound.
        idle(4000)
        assertTrue(list.row(1).anim().rewound())

        click(list.row(0).findViewById(R.id.tv_share))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Sharing sends the sound's link as EXTRA_TEXT inside a chooser.
        assertEquals(urls[0], chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        val server = serve()
        try {
            click(list.row(0).findViewById(R.id.tv_down))
            // A download first shows a dialog about storage use; agreeing requests the permissions
            // with code 136.
            assertTrue(activity.findViewById<TextView>(R.id.tvContent).text.contains("用于下载音频文件"))
            click(activity.findViewById(R.id.tvKnow))
            assertEquals(136, shadowOf(activity).lastRequestedPermission.requestCode)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)
            // The result is passed straight to the activity after granting; both entries are
            // PERMISSION_GRANTED.
            activity.onRequestPermissionsResult(136, storage, intArrayOf(0, 0))
            // Sounds are saved under external storage in 变声器/Sound and named after the sound's
            // description.
            val sounds = File(Environment.getExternalStorageDirectory(), "变声器/Sound")
            val mp3 = File(sounds, "早点休息，别熬夜了.mp3")
            waitFor { ShadowToast.showedCustomToast("已保存的目录" + mp3.absolutePath, android.R.id.message) }
            // The file's text is the requested path, so it came from the first sound's address.
            assertEquals("/audio/nuannan/nuannan1.mp3", mp3.readText())

            // Back, another pack: granted now, so no dialog; a link without ".mp3" saves as .m4a.
            click(pack.binding.ivBack)
            val second = activity.openPack(1)
            assertEquals("萌妹语音包", second.binding.tvTitle.text)
            click(second.binding.rvList.row(0).findViewById(R.id.tv_down))
            // The permission is already granted, so the second download skips the dialog.
            assertNull(activity.findViewById(R.id.tvKnow))
            val m4a = File(sounds, "哥哥，陪我玩嘛.m4a")
            waitFor { ShadowToast.showedCustomToast("已保存的目录" + m4a.absolutePath, android.R.id.message) }
            assertEquals("/audio/mengmei/mengmei1.m4a", m4a.readText())
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun refusingStorageDownloadsNothing() {
        val activity = TestSupport.startMain()
        val pack = activity.openPack(0)
        click(pack.binding.rvList.row(0).findViewById(R.id.tv_down))
        click(activity.findViewById(R.id.tvRefuse))
        // Refusing the dialog makes no permission request at all.
        assertNull(shadowOf(activity).lastRequestedPermission)
        idle(1000)
        assertNull(ShadowToast.getLatestToast())
        // Nothing is toasted, and the Sound folder is never created.
        assertFalse(File(Environment.getExternalStorageDirectory(), "变声器/Sound").exists())
    }
}
