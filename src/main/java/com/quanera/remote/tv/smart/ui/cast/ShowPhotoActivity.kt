/*
 * Shows the phone's images in a swipeable pager with a thumbnail strip, and casts whichever image
 * is on screen to the connected TV. Each page change marks the matching thumbnail and restarts a
 * local ContentFileServer on the port. It then builds a cast URL, serving local paths over the
 * device's Wi-Fi address, and passes it to castImage, which sends it through the device's
 * MediaPlayer capability. The image list loads on an IO thread and fills both adapters, with the
 * image from the intent placed first. The play button starts or cancels a SlideshowTimer, and
 * onDestroy stops both the timer and the server.
 */
package com.quanera.remote.tv.smart.ui.cast

import android.graphics.BitmapFactory
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.CountDownTimer
import android.text.format.Formatter
import android.util.Log
import android.view.View
import app.base.BindingActivity
import app.binding.PagerListBinding
import app.media.MediaAdapter
import app.media.MediaPagerAdapter
import app.media2.ContentFileServer
import app.media2.MediaLibrary
import app.util.onClick
import app.util.setupCast
import androidx.viewpager2.widget.ViewPager2
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.data.model.MediaModel
import com.quanera.remote.tv.smart.ui.help.HowToUseActivity
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity
import com.connectsdk.TVConnected
import com.connectsdk.core.MediaInfo
import com.connectsdk.core.SubtitleInfo
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowPhotoActivity : BindingActivity<PagerListBinding>() {
    /**
     * Toggled by the play/pause button; it picks the button icon and whether a slideshow timer
     * runs.
     */
    var isPlaying = false
    var previewAdapter: MediaPagerAdapter? = null
    var thumbAdapter: MediaAdapter? = null
    /**
     * A fresh timer is created on every play and cancelled on pause and in onDestroy.
     */
    var slideshowTimer: CountDownTimer? = null
    /**
     * Used both to bind the file server and inside local cast URLs, so both must agree; a zero
     * value is reset to 3302 before each server start.
     */
    var port = 3302
    /**
     * At most one server is held; it is replaced on every page selection.
     */
    var server: ContentFileServer? = null
    var castUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.pager_list
    }

    override fun setupViews() {
        binding.appBar.tvTitle.text = getString(R.string.image)

        binding.appBar.ivBack.visibility = View.VISIBLE
        binding.appBar.ivCast.setupCast()
        binding.appBar.ivHelp.visibility = View.VISIBLE

        // Tapping a thumbnail moves the pager, which then runs onPageSelected to highlight and
        // cast that item.
        thumbAdapter = MediaAdapter(1) { _: MediaModel, position: Int ->
            binding.pager.currentItem = position
        }
        binding.list.adapter = thumbAdapter

        previewAdapter = MediaPagerAdapter()
        binding.pager.adapter = previewAdapter

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (thumbAdapter != null) {
                    val items = thumbAdapter!!.items
                    // Every flag is cleared before one is set, so only the shown image stays
                    // highlighted. Indexing by pager position assumes both adapters hold the same
                    // list.
                    for (model in items) model.isSelected = false

                    items[position].isSelected = true
                    thumbAdapter!!.notifyDataSetChanged()
                }
                binding.list.layoutManager?.scrollToPosition(position)

                // If the adapter is null, the chain ends in null and toString yields the text
                // "null", which then takes the local-path branch.
                val media: String = thumbAdapter?.items?.get(position)?.path.toString()

                if (port == 0) {
                    port = 3302
                }

                // Restart the local file server for the newly selected image
                try {
                    // The previous server is stopped and dropped before a new one binds the same
                    // port; any failure is only printed.
                    if (server != null) {
                        server?.stop()
                        server?.let {
                            synchronized(it) {
                                it.stop()
                            }
                        }
                        server = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val newServer = ContentFileServer(this@ShowPhotoActivity, port)
                server = newServer
                try {
                    // A failed start is only printed, and the cast below is still attempted.
                    newServer.start()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
                val ipAddress = wifiManager.getConnectionInfo().getIpAddress()
                val address = Formatter.formatIpAddress(ipAddress)

                // Remote URLs are cast as they are, with the size token s220 swapped for s800 when it
                // is present.
                castUrl = media.replace("s220", "s800")
                // Local paths, with no "http", are served through the file server, their spaces and
                // other such characters encoded.
                if (!media.contains("http")) {
                    val o = BitmapFactory.Options()
                    o.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(File(media).absolutePath, o)
                    castUrl = "http://" + address + ":" + port + Uri.encode(media, "/")
                }
                try {
                    // Errors from casting, such as those raised when no device is usable, are
                    // printed rather than crashing the pager callback.
                    castImage(castUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // API 33 added the class-typed getParcelableExtra; older versions use the generic form.
        val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("key_media_model", MediaModel::class.java)
        } else {
            intent?.getParcelableExtra<MediaModel>("key_media_model")
        }

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The listing runs on the IO dispatcher; the adapter updates that follow run back
                // on Main.
                val models = withContext(Dispatchers.IO) { MediaLibrary().listImages(this@ShowPhotoActivity) }
                // The intent's model is removed and then inserted at index 0, so the opened image
                // comes first and appears only once in the list.
                models.remove(model)
                if (model != null) {
                    model.isSelected = true
                }
                if (model != null) {
                    models.add(0, model)
                }
                // Thumbnails get the same list as the pager, so the positions line up as
                // onPageSelected requires.
                thumbAdapter?.let { adapter ->
                    adapter.items.clear()
                    adapter.items.addAll(models)
                    adapter.notifyDataSetChanged()
                }
                previewAdapter?.updateItems(models)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onReady() {
        binding.appBar.ivBack.onClick { finishWithAnimation() }
        binding.appBar.ivHelp.onClick { startActivityWithAnimation(HowToUseActivity::class.java, null) }

        binding.imvPlayOrPauseMedia.onClick {
            isPlaying = !isPlaying
            binding.imvPlayOrPauseMedia.setImageResource(if (isPlaying) R.drawable.exo_controls_pause else R.drawable.exo_controls_play)
            if (isPlaying) {
                binding.tvTime.visibility = View.VISIBLE
                // Each play starts a new SlideshowTimer bound to this activity.
                slideshowTimer = SlideshowTimer(this@ShowPhotoActivity)
                slideshowTimer?.start()
            } else {
                binding.tvTime.visibility = View.INVISIBLE
                slideshowTimer?.cancel()
            }
        }
    }

    override fun onBackPressed() {
        finishWithAnimation()
    }

    companion object {
        @JvmStatic
        fun castImage(imageUrl: String?) {
            // A WebVTT track is attached when the device reports that capability; otherwise an SRT
            // track is used.
            val subtitle: SubtitleInfo = if (TVConnected.getInstance().getConnectableDevice().hasCapability("MediaPlayer.Subtitle.WebVTT")) {
                SubtitleInfo.Builder(
                    "http://connectsdk.com/ConnectSDK.vtt"
                ).setLabel("English").setLanguage("en").build()
            } else {
                SubtitleInfo.Builder(
                    "http://connectsdk.com/ConnectSDK.srt"
                ).setLabel("English").setLanguage("en").build()
            }


            // The MIME type is always image/jpeg, whatever the file's real format.
            val mediaInfo =
                MediaInfo.Builder(imageUrl, "image/jpeg")
                    .setTitle("Connect SDK Image")
                    .setDescription("One SDK Eight Media Platforms")
                    .setSubtitleInfo(subtitle)
                    .build()

            // Without a MediaPlayer capability nothing is sent and no error is reported.
            if (TVConnected.getInstance().getConnectableDevice()
                    .getCapability(MediaPlayer::class.java) != null
            ) {
                TVConnected.getInstance().getConnectableDevice()
                    .getCapability(MediaPlayer::class.java)
                    .displayImage(mediaInfo, object : MediaPlayer.LaunchListener {
                        override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject) {
                        }

                        // Failures are only logged; nothing is shown to the user.
                        override fun onError(error: ServiceCommandError) {
                            Log.e("TAG", "onError: " + error.message)
                        }
                    })
            }
        }
    }

    override fun onDestroy() {
        slideshowTimer?.cancel()
        // Stopping the server releases the port.
        server?.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so a lost connection sends the user to device search
        // whenever they return.
        if(!TVConnected.getInstance().isConnected) {
            startActivityWithAnimation(SearchDeviceActivity::class.java, null)
        }
    }
}
