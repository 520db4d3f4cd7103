package listener

import android.util.Log
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.quanera.remote.tv.smart.ui.cast.ShowVideoActivity

/** The TV's answer to playMedia: the returned MediaControl is what play and pause then use. */
class PlaybackListener(private val activity: ShowVideoActivity) : MediaPlayer.LaunchListener {
    override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject) {
        activity.mediaControl = mediaLaunchObject.mediaControl
    }

    override fun onError(error: ServiceCommandError) {
        Log.e("PlaybackListener", "onError: " + error.message)
    }
}
