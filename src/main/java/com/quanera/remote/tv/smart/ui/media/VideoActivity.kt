/*
 * Lists the device's videos and lets the user pick one to play on a connected TV. setupViews
 * prepares the adapter, click handler and app bar, then fetches videos on an IO thread and applies
 * them on the main thread. onReady hooks up the back, help and cast buttons. The cast icon is
 * redrawn from TVConnected state at setup and on every resume.
 */
package com.quanera.remote.tv.smart.ui.media

import android.view.View
import app.base.BindingActivity
import app.binding.VideoListBinding
import app.dialog.DisconnectDialog
import app.media.MediaAdapter
import app.media2.MediaLibrary
import app.util.hide
import app.util.onClick
import androidx.core.os.bundleOf
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.ui.cast.ShowVideoActivity
import com.quanera.remote.tv.smart.ui.help.HowToUseActivity
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity
import com.connectsdk.TVConnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoActivity : BindingActivity<VideoListBinding>() {

    companion object {
        const val INITIAL_TAB = 0
    }

    private var adapter: MediaAdapter? = null

    override fun getLayoutId() = R.layout.video_list

    override fun onReady() {

        binding.appBar.ivBack.onClick { finishWithAnimation() }
        binding.appBar.ivHelp.onClick {
            this@VideoActivity.startActivityWithAnimation(HowToUseActivity::class.java, null)
        }
        binding.appBar.ivCast.onClick {
            // When connected, the disconnect dialog shows the current TV name; when not, the
            // search screen opens so a TV can be chosen.
            if (TVConnected.getInstance().isConnected) {
                val tvName = TVConnected.getInstance().deviceName
                DisconnectDialog(this@VideoActivity, tvName, VideoDisconnectAction(this@VideoActivity)).show()
            } else {
                this@VideoActivity.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
            }
        }
    }

    override fun setupViews() {

        adapter = MediaAdapter(2)
        // The click handler is assigned after construction. A tap opens ShowVideoActivity with the
        // model under key_media_model when connected, and device search otherwise; bundleOf throws
        // for types a Bundle cannot hold.
        adapter?.onItemClick = { model, _ ->
            if (!TVConnected.getInstance().isConnected)
                this@VideoActivity.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
            else
                this@VideoActivity.startActivityWithAnimation(
                    ShowVideoActivity::class.java,
                    bundleOf("key_media_model" to model)
                )
        }
        binding.list.adapter = adapter
        updateCastIcon()

        binding.appBar.ivBack.visibility = View.VISIBLE
        binding.appBar.tvTitle.visibility = View.VISIBLE
        binding.appBar.ivHelp.visibility = View.VISIBLE

        binding.appBar.tvTitle.text = getString(R.string.videos)

        // listVideos runs off the main thread; once it returns, the remaining steps run back on
        // the Main dispatcher, where views may be touched.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val items = withContext(Dispatchers.IO) {
                    MediaLibrary().listVideos(this@VideoActivity)
                }
                // Hidden on both paths, so the spinner does not stay up after an exception either.
                binding.progressLoading.hide()

                // No videos shows imvEmptyFile. Otherwise the list contents are swapped in full
                // and notifyDataSetChanged redraws every row.
                if (items.size > 0) {
                    adapter?.let {
                        it.items.clear()
                        it.items.addAll(items)
                        it.notifyDataSetChanged()
                    }
                } else {
                    binding.imvEmptyFile.visibility = View.VISIBLE
                }

            } catch (e: Exception) {
                binding.progressLoading.hide()
                e.printStackTrace()
            }

        }
    }

    fun updateCastIcon() {
        binding.appBar.ivCast.setImageResource(
            if (TVConnected.getInstance().isConnected) R.drawable.ic_connect else R.drawable.ic_disconnect
        )
    }

    override fun onBackPressed() {
        finishWithAnimation()
    }

    override fun onResume() {
        super.onResume()
        updateCastIcon()
    }
}
