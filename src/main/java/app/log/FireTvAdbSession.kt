package app.log

import android.content.Context
import com.tananaev.adblib.AdbConnection
import com.tananaev.adblib.AdbStream

/**
 * An ADB session with a Fire TV: [shell] once FireTvConnectTask has connected, [callback] told
 * then, and [close] to end it.
 */
class FireTvAdbSession(val context: Context) {

    interface Callback {
        /** The session has just connected. */
        fun dismissDialog()
    }

    class Shell(val connection: AdbConnection) {
        /** Opens an ADB service stream on the TV, e.g. "shell:input keyevent 3". */
        fun exec(command: String): AdbStream = connection.open(command)
    }

    @Volatile
    var shell: Shell? = null

    @Volatile
    var callback: Callback? = null

    fun close() {
        shell?.connection?.close()
        shell = null
    }
}
