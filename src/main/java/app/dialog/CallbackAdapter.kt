package app.dialog

import android.view.View
import app.remote.ui.ChannelFragment
import com.roku.model.Channel
import app.log.FireTvAdbSession
import app.util.ViewHelpers

class CallbackAdapter(@JvmField val kind: Int, @JvmField val target: Any) :
    FireTvAdbSession.Callback {

    /** The Fire TV session has connected (it stays open for the keys): the wait dialog goes. */
    override fun dismissDialog() {
        val dialog = target as ConnectFireTvDialog
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun onChannelsLoaded(channels: Any) {
        val fragment = target as ChannelFragment
        // This is an unchecked cast, so a non-ArrayList argument fails here, outside the try.
        val loaded = channels as ArrayList<Channel>
        // Failures while updating the adapter or binding are printed and swallowed.
        try {
            val adapter = fragment.rokuAdapter
            // With no adapter, the list is not updated, but the status view below still is.
            if (adapter != null) {
                val items = adapter.items
                items.clear()
                items.addAll(loaded)
                adapter.notifyDataSetChanged()
            }
            // The status view is only shown when there are no channels
            if (loaded.isEmpty()) {
                val viewStatus = fragment.binding.emptyLayout
                viewStatus.visibility = View.VISIBLE
            } else {
                ViewHelpers.hide(fragment.binding.emptyLayout)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
