package app.dialog

import android.content.Intent
import android.os.Message
import android.view.View
import app.remote.ui.ChannelsFragment
import app.remote.ui.RemoteFragment
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.capability.RemoteCameraControl
import com.connectsdk.service.capability.ScreenMirroringControl
import com.connectsdk.service.webos.lgcast.common.utils.HandlerThreadEx
import com.connectsdk.service.webos.lgcast.common.utils.LocalBroadcastEx
import com.connectsdk.service.webos.lgcast.remotecamera.api.RemoteCameraApi
import com.connectsdk.service.webos.lgcast.screenmirroring.uibc.UibcAccessibilityService
import com.connectsdk.service.webos.lgcast.screenmirroring.uibc.UibcAppEventDispatcher
import com.roku.model.Channel
import connection.LogTag
import listeners.DismissListener
import views.ViewUtils2

class CallbackAdapter(@JvmField val kind: Int, @JvmField val target: Any) :
    DismissListener,
    LogTag.Callback,
    ScreenMirroringControl.ScreenMirroringErrorListener,
    LocalBroadcastEx.BroadcastListener,
    HandlerThreadEx.HandlerCallback {

    override fun handleMessage(msg: Message) {
        when (kind) {
            // Only kind picks the handler here: 5 means UibcAccessibilityService, and any other
            // value means UibcAppEventDispatcher.
            5 -> UibcAccessibilityService.b(target as UibcAccessibilityService, msg)
            else -> UibcAppEventDispatcher.b(target as UibcAppEventDispatcher, msg)
        }
    }

    override fun onReceive(intent: Intent) {
        // Each callback casts target to its own type, so target must match whichever callback is
        // invoked.
        RemoteCameraApi.d(target as RemoteCameraControl.RemoteCameraStartListener, intent)
    }

    override fun onError(error: ScreenMirroringControl.ScreenMirroringError) {
        WebOSTVService.a(target as ScreenMirroringControl.ScreenMirroringErrorListener, error)
    }

    override fun dismissDialog() {
        val dialog = target as ConnectFireTvDialog
        // The shell session is closed even when the dialog is no longer showing.
        RemoteFragment.shellSession?.close()
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onChannelsLoaded(channels: Any) {
        val fragment = target as ChannelsFragment
        // This is an unchecked cast, so a non-ArrayList argument fails here, outside the try.
        val loaded = channels as ArrayList<Channel>
        // Failures while updating the adapter or binding are printed and swallowed.
        try {
            val adapter = fragment.adapter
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
                ViewUtils2.hide(fragment.binding.emptyLayout)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
