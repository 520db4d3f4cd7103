/*
 * Shows the device's videos in a pager with a matching queue list, and casts whichever page is
 * selected to the connected TV. The video list is loaded off the main thread, the launching video
 * is moved to the front, and both adapters are filled in the same order. Each page selection
 * restarts a local content server and builds an http URL from the Wi-Fi IP and port for local
 * paths, then passes it to the TV's MediaPlayer capability. The bottom buttons step through pages
 * with wraparound, toggle play and pause through mediaControl, and open a queue dialog. Resuming
 * without a TV connection opens the device search.
 */
package com.quanera.remote.tv.smart.ui.cast

import app.media.MediaListAdapter
import app.media.MediaPagerAdapter
import androidx.viewpager2.widget.ViewPager2
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.text.format.Formatter
import android.util.Log
import android.view.View
import app.base.BindingActivity
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.data.model.MediaModel
import com.quanera.remote.tv.smart.ui.help.HowToUseActivity
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity
import com.connectsdk.TVConnected
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import app.binding.PagerBarBinding
import app.dialog.CastBottomSheetDialog
import app.util.onClick
import app.util.setupCast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.PlaybackListener
import app.media2.ContentFileServer
import app.media2.MediaLibrary
import java.io.File
import java.io.IOException

class ShowVideoActivity : BindingActivity<PagerBarBinding>() {
    private var pagerAdapter: MediaPagerAdapter? = null
    var mediaControl: MediaControl? = null
    private var listAdapter: MediaListAdapter? = null
    /**
     * Updated on every page selection and passed to the queue dialog as its starting position.
     */
    private var currentPosition = 0
    private var fileServer: ContentFileServer? = null
    /**
     * Port the content server binds to; onPageSelected resets it to 3302 if it is ever 0.
     */
    private var port = 3302
    /**
     * Starts true to match the pause icon; only the play/pause button flips it.
     */
    private var isPlaying = true

    override fun getLayoutId(): Int =
        R.layout.pager_bar

    override fun setupViews() {
        binding.appBar.tvTitle.text = getString(R.string.title_gallery)
        binding.appBar.ivBack.visibility = View.VISIBLE
        binding.appBar.ivCast.setupCast()
        binding.appBar.ivHelp.visibility = View.VISIBLE

        pagerAdapter = MediaPagerAdapter()

        listAdapter = MediaListAdapter().apply {
            // Moving the pager triggers onPageSelected, so picking an item in the list also casts
            // it.
            onSelect = { position -> binding.pager.setCurrentItem(position) }
            // Removes the same index from the pager pages so that pager and list positions keep
            // pointing at the same video.
            onRemove = { position ->
                pagerAdapter?.items?.removeAt(position)
                pagerAdapter?.notifyDataSetChanged()
            }
        }
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The pager position is used as an index into the list items, so both adapters
                // must hold the same videos in the same order.
                listAdapter?.let {
                    it.items.forEach { item -> item.isSelected = false }
                    it.items[position].isSelected = true
                    it.notifyDataSetChanged()
                }
                currentPosition = position
                val media = listAdapter?.items?.get(position) ?: return
                if (port == 0) port = 3302
                // The previous server is stopped before a new one starts on the same port; errors
                // while stopping are printed and the new server is still created.
                try {
                    fileServer?.let {
                        it.stop()
                        synchronized(it) { it.stop() }
                    }
                    fileServer = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A fresh server is created for every page selection; a failed start is printed
                // and casting still goes ahead.
                fileServer = ContentFileServer(this@ShowVideoActivity, port)
                try {
                    fileServer?.start()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Converts the Wi-Fi IPv4 address integer into dotted text for the cast URL.
                val ip = Formatter.formatIpAddress(
                    (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager).connectionInfo.ipAddress
                )
                binding.tvMediaName.text = getString(R.string.media_name, media.name)
                binding.tvMediaSize.text =
                    getString(R.string.media_size, Formatter.formatFileSize(this@ShowVideoActivity, File(media.path.toString()).length()))
                castVideoOnline(
                    name = media.name.toString(),
                    pathVideo = media.path.toString().let {
                        if (!it.startsWith("http"))
                            "http://$ip:$port${Uri.encode(it, "/")}"
                        else it
                    }
                )
            }
        })

        // From API 33, the typed getParcelableExtra overload is used; older versions fall back to
        // the deprecated one.
        val media = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("key_media_model", MediaModel::class.java)
        } else {
            @Suppress("DEPRECATION") intent?.getParcelableExtra<MediaModel>(
                "key_media_model"
            )
        }
        // Runs on Main so the adapters are updated on the UI thread, while the device scan itself
        // runs on IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) { MediaLibrary().listVideos(this@ShowVideoActivity) }
                    .also { list ->
                        try {
                            // The launching video is taken out and reinserted at index 0 as
                            // selected, so the first page shown is that video; if no media was
                            // passed, the list is kept as scanned.
                            list.remove(media)
                            media?.isSelected = true
                            media?.let { list.add(0, it) }
                            listAdapter?.apply {
                                items.clear()
                                items.addAll(list)
                                notifyDataSetChanged()
                            }
                            pagerAdapter?.updateItems(list)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Plays the given media on the connected TV through its MediaPlayer capability.
    private fun castVideoOnline(name: String, pathVideo: String) {
        Log.d("TAG01", "castVideoOnline: pathVideo = $pathVideo")
        // Every item is sent with the video/mp4 MIME type, whatever the file's actual format.
        val mediaInfo = MediaInfo.Builder(pathVideo, "video/mp4").setTitle(name).build()
        try {
            if (TVConnected.getInstance().connectableDevice.getCapability(MediaPlayer::class.java) != null) {
                TVConnected.getInstance().connectableDevice.getCapability(MediaPlayer::class.java)
                    .playMedia(mediaInfo, false, PlaybackListener(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReady() {
        binding.appBar.ivBack.onClick { finishWithAnimation() }

        binding.appBar.ivHelp.onClick { startActivityWithAnimation(HowToUseActivity::class.java, null) }


        // The state and icon change before the command is sent, and the command is sent only when
        // mediaControl is set.
        binding.imvPlayOrPauseMedia.onClick {
            isPlaying = !isPlaying
            binding.imvPlayOrPauseMedia.setImageResource(
                if (isPlaying) {
                    R.drawable.ic_pause
                } else {
                    R.drawable.ic_play
                }
            )
            mediaControl?.run {
                if (isPlaying) {
                    play(null)
                } else {
                    pause(null)
                }
            }
        }

        binding.llAddQueue.onClick {
            listAdapter?.let {
                CastBottomSheetDialog(
                    this,
                    currentPosition,
                    it,
                ) {
                    // A drag has reordered the queue: the pages follow it and stay on the playing video.
                    pagerAdapter?.updateItems(it.items)
                    // Jumps without animation to the item still marked selected, at its new index.
                    binding.pager.setCurrentItem(it.items.indexOfFirst { item -> item.isSelected }, false)
                }.show()
            }
        }

        binding.imvNextMedia.onClick {
            val currentItem = binding.pager.currentItem
            // Holds the last index. At the last page it wraps to 0; for example, with 5 pages,
            // page 4 goes to page 0.
            val itemCount = (pagerAdapter?.itemCount ?: 0) - 1
            with(binding.pager) {
                if (currentItem < itemCount) {
                    this.setCurrentItem(this.currentItem + 1)
                } else {
                    this.setCurrentItem(0)
                }
            }
        }

        binding.imvPrevMedia.onClick {
            // At the first page, it wraps to the last page.
            if (binding.pager.currentItem > 0) {
                with(binding.pager) { setCurrentItem(this.currentItem - 1) }
            } else {
                binding.pager.setCurrentItem((pagerAdapter?.itemCount ?: 0) - 1)
            }
        }
    }

    override fun onBackPressed() {
        // Finishes with the same animation as the back icon instead of the default back behaviour.
        finishWithAnimation()
    }

    override fun onDestroy() {
        // Stops the content server so its port is released when the activity goes away.
        fileServer?.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so losing the TV connection while away sends the user to device
        // search.
        if (!TVConnected.getInstance().isConnected) {
            startActivityWithAnimation(SearchDeviceActivity::class.java, null)
        }
    }
}
