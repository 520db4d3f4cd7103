/*
 * Shows a list of the device's images for casting to a TV. setupViews builds the adapter and app
 * bar, then loads images on an IO thread and fills the list back on the main thread, while onReady
 * wires the back, help and cast buttons. A tapped image opens ShowPhotoActivity with its model
 * under key_media_model when a TV is connected; otherwise it opens the device search screen.
 */
package com.quanera.remote.tv.smart.ui.media

import android.view.View
import app.base.BindingActivity
import app.binding.LottieListBinding
import app.dialog.DisconnectDialog
import app.media.MediaAdapter
import app.media2.MediaLibrary
import app.util.hide
import app.util.onClick
import androidx.core.os.bundleOf
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.ui.cast.ShowPhotoActivity
import com.quanera.remote.tv.smart.ui.help.HowToUseActivity
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity
import com.connectsdk.TVConnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoActivity : BindingActivity<LottieListBinding>() {

    companion object {
        const val INITIAL_TAB = 0
    }

    private var adapter: MediaAdapter? = null

    override fun getLayoutId() = R.layout.lottie_list

    override fun onReady() {

        binding.appBar.ivBack.onClick { finishWithAnimation() }
        binding.appBar.ivCast.onClick {

            if (TVConnected.getInstance().isConnected) {
                val tvName = TVConnected.getInstance().deviceName
                DisconnectDialog(this@PhotoActivity, tvName, PhotoDisconnectAction(this@PhotoActivity)).show()
            } else {
                this@PhotoActivity.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
            }
        }
        binding.appBar.ivHelp.onClick {
            this@PhotoActivity.startActivityWithAnimation(HowToUseActivity::class.java, null)
        }
    }

    override fun setupViews() {

        // The connection is checked on each tap, so a TV lost after loading sends the user to
        // device search instead.
        adapter = MediaAdapter { model, idx ->
            if (!TVConnected.getInstance().isConnected)
                this@PhotoActivity.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
            else
                this@PhotoActivity.startActivityWithAnimation(
                    ShowPhotoActivity::class.java,
                    bundleOf("key_media_model" to model)
                )
        }


        binding.list.adapter = adapter
        updateCastIcon()

        binding.appBar.ivBack.visibility = View.VISIBLE
        binding.appBar.tvTitle.visibility = View.VISIBLE
        binding.appBar.ivHelp.visibility = View.VISIBLE

        binding.appBar.tvTitle.text = getString(R.string.photo)


        // listImages runs on Dispatchers.IO, and the result comes back to this Main-dispatched
        // coroutine, where the view and adapter changes are made.
        CoroutineScope(Dispatchers.Main).launch {
            try {

                val items = withContext(Dispatchers.IO) {
                    MediaLibrary().listImages(this@PhotoActivity)
                }
                // The spinner is hidden once loading ends: here on success, and in the catch on
                // failure.
                binding.progressLoading.hide()

                // An empty result shows the empty placeholder instead. Otherwise the adapter's
                // items are replaced wholesale and the whole list is redrawn with
                // notifyDataSetChanged.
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
        // Refreshes the cast icon on resume so it matches a connection made or dropped on another
        // screen.
        updateCastIcon()
    }
}
