/*
 * Drives a TV remote screen: it wires on-screen buttons and a swipe pad to commands and sends each
 * command over the path that matches the connected TV. The shared TVConnected singleton supplies
 * the current device, and DeviceCapabilities checks choose the path: a stored Samsung remote, Roku
 * keypress requests run through RxJava, Sony codes through CommandSender, Fire TV shell commands
 * through the static shellSession, and Connect SDK capabilities for every other TV. The connection
 * observer in initViews must see the connected flag turn true before Fire TV and Sony keys can
 * work, because it opens the shell session and the Sony connection that later sends use. Every
 * sender starts with haptic feedback and wraps its work in a try block, and most turn a failure
 * into a short failed toast.
 */
package app.remote.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.AsyncTask
import android.util.Log
import android.view.GestureDetector
import android.widget.Toast
import app.base.BindingFragment
import app.binding.RemoteKeysBindingBase
import app.dialog.CallbackAdapter
import app.dialog.ConnectFireTvDialog
import app.dialog.PinCodeDialog
import app.log.FireTvConnectTask
import app.log.FireTvAdbSession
import app.media2.ConnectionFlags
import app.settings.CommandMap
import app.settings.SamsungRemoteStore
import app.sony.CommandSender
import app.ui.input.GestureTouchListener
import com.connectsdk.utils.ViewUtils
import app.device.DeviceCapabilities
import app.remote.ui.FunctionObserver
import app.util.ToastUtils
import app.util.ViewHelpers
import app.util.showError
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.ui.main.MainActivity
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity
import com.connectsdk.TVConnected
import com.connectsdk.core.ProgramList
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import com.connectsdk.utils.CommandHelper
import com.connectsdk.utils.RokuRequestTypes
import com.connectsdk.utils.RxRequestTask
import com.roku.core.JakuRequest
import com.roku.core.KeypressKeyValues
import com.roku.request.KeypressRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds only two pieces of its own state, volume and powerOn. It reads everything else about the
 * connection from TVConnected, SearchDeviceActivity.fireTvIp and the companion's shellSession, so
 * several instances of this fragment see the same connection.
 */
class RemoteFragment : BindingFragment<RemoteKeysBindingBase>() {

    @JvmField
    var pendingDialog: PinCodeDialog? = null

    companion object {
        /**
         * There is one session for the whole process, shared by every instance of the fragment.
         * The connection observer closes and replaces it, and ShellCommandTask reads it on a
         * worker thread. The lint suppression is there because the session is built with an
         * activity and kept in a static field.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var shellSession: FireTvAdbSession? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_remote
    }

    override fun updateTitle() {
        // The inherited titleUpdated flag is set before any check, so it is set even when the
        // generic title is used.
        titleUpdated = true
        val tvConnectedSingleton = TVConnected.getInstance()
        val activity = requireActivity() as MainActivity
        val currentDevice: ConnectableDevice?
        // With no device every check below fails, and the title falls back to the generic string.
        currentDevice = tvConnectedSingleton.connectableDevice

        // The checks run in a fixed order and the first match wins. For example, a Roku device
        // fails the Samsung and LG checks and gets "Remote TV Roku". A device that passed two
        // checks would get the title of the earlier one.
        val title: String = if (DeviceCapabilities.isSamsung(currentDevice)) {
            "Remote TV Samsung"
        } else if (DeviceCapabilities.isLg(currentDevice)) {
            "Remote TV LG"
        } else if (DeviceCapabilities.isRoku(currentDevice)) {
            "Remote TV Roku"
        } else if (DeviceCapabilities.isFireTv(currentDevice)) {
            "Remote Fire TV"
        } else if (DeviceCapabilities.isSony(currentDevice)) {
            "Remote TV Sony"
        } else {
            getString(R.string.remote)
        }
        activity.setTitle(title)
    }

    /** The pager resumes only the page that shows, so the title follows it here. */
    override fun onResume() {
        super.onResume()
        updateTitle()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
        // The two toggles swap which panel shows, viewNumber or viewMore, and set both icons in
        // the same click so the icons always match the visible panel.
        ViewHelpers.setOnClick(binding.ivMore) {
            ViewHelpers.hide(binding.viewMore)
            ViewHelpers.show(binding.viewNumber)
            binding.ivMore.setImageResource(R.drawable.ic_number_on)
            binding.ivKeyboard.setImageResource(R.drawable.ic_keyboard_off)
        }

        ViewHelpers.setOnClick(binding.ivKeyboard) {
            ViewHelpers.show(binding.viewMore)
            ViewHelpers.hide(binding.viewNumber)
            binding.ivMore.setImageResource(R.drawable.ic_number_off)
            binding.ivKeyboard.setImageResource(R.drawable.ic_keyboard_on_remote)
        }

        // Power
        binding.btnPower.setOnClickListener(RemoteKeyListener(this, 0))
        // The same int goes to different listener classes on different buttons. For example, 0 is
        // used for btnPower with RemoteKeyListener, for btnVolumeDown with RemoteKeyClickListener
        // and for btnUp with RemoteKeyClickListener2. So a button's wiring is read from the class
        // and the int together.
        binding.btnSource.setOnClickListener(RemoteKeyClickListener2(this, 3))
        // Menu / Home / Back
        binding.btnMenu.setOnClickListener(RemoteKeyClickListener(this, 7))
        binding.btnHome.setOnClickListener(RemoteKeyClickListener(this, 9))
        binding.btnBack.setOnClickListener(RemoteKeyClickListener2(this, 9))
        // Info / Guide / Settings
        binding.btnInfo.setOnClickListener(RemoteKeyListener(this, 10))
        binding.btnGuide.setOnClickListener(RemoteKeyClickListener(this, 10))
        binding.btnSettings.setOnClickListener(RemoteKeyClickListener2(this, 10))
        // Mute / Volume
        binding.btnMute.setOnClickListener(RemoteKeyListener(this, 11))
        binding.btnVolumeUp.setOnClickListener(RemoteKeyClickListener(this, 11))
        binding.btnVolumeDown.setOnClickListener(RemoteKeyClickListener(this, 0))
        binding.btnUp.setOnClickListener(RemoteKeyClickListener2(this, 0))
        binding.btnChannelUp.setOnClickListener(RemoteKeyListener(this, 1))
        binding.btnLeft.setOnClickListener(RemoteKeyClickListener(this, 1))
        binding.btnOk.setOnClickListener(RemoteKeyClickListener2(this, 1))
        binding.btnRight.setOnClickListener(RemoteKeyListener(this, 2))
        binding.btnDown.setOnClickListener(RemoteKeyClickListener(this, 2))
        binding.btnExit.setOnClickListener(RemoteKeyClickListener2(this, 2))
        binding.btnPlayPause.setOnClickListener(RemoteKeyListener(this, 3))
        binding.btnRewind.setOnClickListener(RemoteKeyClickListener(this, 3))
        binding.btnFastForward.setOnClickListener(RemoteKeyListener(this, 4))
        binding.btnSkipPrevious.setOnClickListener(RemoteKeyClickListener(this, 4))
        binding.btnSkipNext.setOnClickListener(RemoteKeyClickListener2(this, 4))
        binding.btnRed.setOnClickListener(RemoteKeyListener(this, 5))
        binding.btnGreen.setOnClickListener(RemoteKeyClickListener(this, 5))
        // Inside the anonymous touch listener below, this means the listener, so the fragment is
        // captured under its own name for the swipe handlers.
        val fragment: RemoteFragment = this
        binding.touchPad.setOnTouchListener(object : GestureTouchListener() {
            init {
                // The detector is built in the initializer, so it exists before the first touch
                // reaches the pad. requireContext throws if the fragment is not attached at this
                // point.
                gestureDetector = GestureDetector(requireContext(), GestureListener())
            }

            // Each swipe checks the connection first, then the brand in this order: Samsung, Roku,
            // Sony, Fire TV, and any other TV last. Only the first matching branch sends, so a
            // swipe produces one command or one navigation to device search.
            override fun onSwipeUp() {
                if (TVConnected.getInstance().isConnected) {
                    if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                        val commandMap = CommandMap.getCommands()
                        // sendSamsungKey itself opens device search when the stored Samsung remote
                        // is not connected, so this branch needs no check of its own.
                        fragment.sendSamsungKey("KEYCODE_DPAD_UP")
                    }else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                        val keyCode: KeypressKeyValues = KeypressKeyValues.UP
                        fragment.sendRokuKey(keyCode)
                    }
                    else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                        // The code string is handed unchanged to CommandSender through
                        // sendSonyCode.
                        fragment.sendSonyCode("AAAAAQAAAAEAAAB0Aw==")
                    }
                    else {
                        if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            // Fire TV keys go out as an input keyevent shell command on the shared
                            // shellSession. If no session was opened, nothing is sent.
                            fragment.sendShellCommand("input keyevent 19")
                        }else
                        {
                            try {
                                ViewUtils.provideHapticFeedback(fragment.context)
                                // Any other TV uses Connect SDK KeyControl with a null listener,
                                // so a command the TV rejects shows nothing to the user. Only a
                                // thrown exception, such as a missing device or capability, is
                                // caught and printed.
                                TVConnected.getInstance().connectableDevice.getCapability(KeyControl::class.java).up(null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // With no connection, a swipe opens device search instead of sending a key.
                    fragment.startActivityWithAnimation(
                         SearchDeviceActivity::class.java, null
                     )
                }
            }

            override fun onSwipeDown() {
                // Uses the same branch order as onSwipeUp, with the down key for each protocol.
                if (TVConnected.getInstance().isConnected) {
                    if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                        val commandMap = CommandMap.getCommands()
                        fragment.sendSamsungKey("KEYCODE_DPAD_DOWN")
                    }else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                        val keyCode: KeypressKeyValues = KeypressKeyValues.DOWN
                        fragment.sendRokuKey(keyCode)
                    }
                    else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                        fragment.sendSonyCode("AAAAAQAAAAEAAAB1Aw==")
                    }
                    else {
                        if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendShellCommand("input keyevent 20")
                        }else
                        {
                            try {
                                ViewUtils.provideHapticFeedback(fragment.context)
                                TVConnected.getInstance().connectableDevice.getCapability(KeyControl::class.java).down(null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    fragment.startActivityWithAnimation(
                        SearchDeviceActivity::class.java, null
                    )
                }
            }

            override fun onSwipeRight() {
                // Uses the same branch order as onSwipeUp, with the right key for each protocol.
                if (TVConnected.getInstance().isConnected) {
                    if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                        val commandMap = CommandMap.getCommands()
                        fragment.sendSamsungKey("KEYCODE_DPAD_RIGHT")
                    } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                        val keyCode: KeypressKeyValues = KeypressKeyValues.RIGHT
                        fragment.sendRokuKey(keyCode)
                    }
                    else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                        fragment.sendSonyCode("AAAAAQAAAAEAAAAzAw==")
                    }
                    else {
                        if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendShellCommand("input keyevent 22")
                        }else
                        {
                            try {
                                ViewUtils.provideHapticFeedback(fragment.context)
                                TVConnected.getInstance().connectableDevice.getCapability(KeyControl::class.java).right(null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    fragment.startActivityWithAnimation(
                        SearchDeviceActivity::class.java, null
                    )
                }
            }

            override fun onSwipeLeft() {
                // Uses the same branch order as onSwipeUp, with the left key for each protocol.
                if (TVConnected.getInstance().isConnected) {
                    if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                        val commandMap = CommandMap.getCommands()
                        fragment.sendSamsungKey("KEYCODE_DPAD_LEFT")
                    }else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                        val keyCode: KeypressKeyValues = KeypressKeyValues.LEFT
                        fragment.sendRokuKey(keyCode)
                    }
                    else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                        fragment.sendSonyCode("AAAAAQAAAAEAAAA0Aw==")
                    }
                    else {
                        if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendShellCommand("input keyevent 21")
                        }else
                        {
                            try {
                                ViewUtils.provideHapticFeedback(fragment.context)
                                TVConnected.getInstance().connectableDevice.getCapability(KeyControl::class.java).left(null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    fragment.startActivityWithAnimation(
                        SearchDeviceActivity::class.java, null
                    )
                }
            }
        })
        // These buttons are wired after the touch pad, using the same three listener classes with
        // the fragment and an int.
        binding.btnNumbers.setOnClickListener(RemoteKeyClickListener2(this, 5))
        binding.btnPlay.setOnClickListener(RemoteKeyListener(this, 6))
        binding.btnPause.setOnClickListener(RemoteKeyClickListener(this, 6))
        binding.btnStop.setOnClickListener(RemoteKeyClickListener2(this, 6))

        binding.btnRecord.setOnClickListener(RemoteKeyListener(this, 7))
        binding.btnRadio.setOnClickListener(RemoteKeyClickListener2(this, 7))

        binding.btnPrevious.setOnClickListener(RemoteKeyListener(this, 8))
        binding.btnNext.setOnClickListener(RemoteKeyClickListener(this, 8))
        binding.btnApps.setOnClickListener(RemoteKeyClickListener2(this, 8))

        binding.btnProgram.setOnClickListener(RemoteKeyListener(this, 9))

    }

    override fun initViews() {
        var fragment = this
        // The observer is bound to this fragment's view, so it ends with the view. It runs on each
        // change of the flag and can start a new connection every time it reports true.
        ConnectionFlags.connected.observe(viewLifecycleOwner,
            FunctionObserver { connected ->
                if (connected == true) {
                    // The title is refreshed from updateTitle first. The Fire TV and Sony branches
                    // then set their titles again directly.
                    fragment.updateTitle()
                    val connectDevice = TVConnected.getInstance().connectableDevice
                    if (DeviceCapabilities.isFireTv(connectDevice)) {
                        // When no Fire TV IP is known, no dialog or session is created. Only the
                        // title below is set.
                        if (SearchDeviceActivity.fireTvIp.length > 0) {
                            val connectDialog: Dialog =
                                ConnectFireTvDialog(fragment.requireActivity(), false)
                            // The dialog is shown before the old session is closed and the new one
                            // is built, so it stays up for the whole reconnect.
                            connectDialog.show()
                            val previous = shellSession
                            // The previous session is closed before the static field is
                            // overwritten, because once the field is overwritten nothing here
                            // holds a reference to it.
                            previous?.close()
                            val session = FireTvAdbSession(fragment.requireActivity())
                            shellSession = session
                            val ip = SearchDeviceActivity.fireTvIp
                            if (shellSession != null) {
                                // The callback is attached before the connect thread starts,
                                // and it carries the dialog shown above.
                                shellSession!!.callback = CallbackAdapter(2, connectDialog)
                            }
                            // The connect runs on a plain thread with the new session and the IP
                            // read above. The observer returns without waiting for it.
                            Thread(FireTvConnectTask(session, ip)).start()
                        }
                        val activity = fragment.requireActivity() as MainActivity
                        // The Fire TV title is set whether or not a session was started.
                        activity.setTitle("Remote Fire TV")
                    } else if (DeviceCapabilities.isSony(connectDevice)) {
                        // The Sony connection is opened here, once the TV is connected.
                        // sendSonyCode depends on this connection and opens none of its own.
                        CommandSender.connect(
                            fragment.activity,
                            null,
                            TVConnected.getInstance().connectableDevice.ipAddress,
                            DeviceConnectListener(fragment)
                        )
                        val activity = fragment.requireActivity() as MainActivity
                        activity.setTitle("Remote TV Sony")
                    }
                } else {
                    // When the flag reports false or null, the title falls back to the generic
                    // remote string, whatever device was last connected.
                    val activity = fragment.requireActivity() as MainActivity
                    activity.setTitle(fragment.getString(R.string.remote))
                }
            })
    }

    /**
     * Holds the last volume this fragment computed, from 0 to 1. It is also written into
     * TVConnected, so the next step starts from that value.
     */
    var volume = 0f

    /**
     * Moves the volume by one step of 0.01 from TVConnected.volume and clamps the result. For
     * example, 0.995 plus 0.01 gives 1.005, which is clamped to 1.0, and 0.005 minus 0.01 gives
     * -0.005, which is clamped to 0.0. The new value is stored before the TV answers, so a failed
     * set still moves the stored volume by a step.
     */
    fun adjustVolume(increase: Boolean) {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice
                .getCapability(VolumeControl::class.java).apply {
                    volume = if (increase) {
                        (TVConnected.getInstance().volume + 0.01f).coerceAtMost(1f)
                    } else {
                        (TVConnected.getInstance().volume - 0.01f).coerceAtLeast(0f)
                    }
                    TVConnected.getInstance().volume = volume
                    // The TV's answer arrives in this listener: an error shows a failed toast, and
                    // a success is only logged.
                    setVolume(TVConnected.getInstance().volume, object : ResponseListener<Any?> {
                        override fun onError(error: ServiceCommandError?) {
                            ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                        }

                        override fun onSuccess(`object`: Any?) {
                            Log.d("RemoteFragment", "onSuccess: ")
                        }
                    })
                }
        } catch (e: Exception) {
            // Catches an exception thrown while reaching the device or its VolumeControl, for
            // example when either is null, and reports it through showError.
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    class YouTubeLaunchToastListener(private val fragment: RemoteFragment) :
        Launcher.AppLaunchListener {
        /** An error that arrives after the fragment has left its screen is dropped. */
        override fun onError(error: ServiceCommandError?) {
            Toast.makeText(
                fragment.context ?: return,
                fragment.getString(R.string.failed),
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onSuccess(`object`: LaunchSession?) {
            Log.d("RemoteFragment", "onSuccess: ")
        }
    }

    /**
     * Works like the YouTube listener: it drops the toast when the fragment has no context and
     * only logs on success.
     */
    class NetflixLaunchToastListener(private val fragment: RemoteFragment) :
        Launcher.AppLaunchListener {
        override fun onError(error: ServiceCommandError?) {
            Toast.makeText(
                fragment.context ?: return,
                fragment.getString(R.string.failed),
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onSuccess(`object`: LaunchSession?) {
            Log.d("RemoteFragment", "onSuccess: ")
        }
    }

    /**
     * Works like the YouTube listener: it drops the toast when the fragment has no context and
     * only logs on success.
     */
    class SpotifyLaunchToastListener(private val fragment: RemoteFragment) :
        Launcher.AppLaunchListener {
        override fun onError(error: ServiceCommandError?) {
            Toast.makeText(
                fragment.context ?: return,
                fragment.getString(R.string.failed),
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onSuccess(`object`: LaunchSession?) {
            Log.d("RemoteFragment", "onSuccess: ")
        }
    }

    /**
     * Works like the YouTube listener: it drops the toast when the fragment has no context and
     * only logs on success.
     */
    class AppleTvLaunchToastListener(private val fragment: RemoteFragment) :
        Launcher.AppLaunchListener {
        override fun onError(error: ServiceCommandError?) {
            Toast.makeText(
                fragment.context ?: return,
                fragment.getString(R.string.failed),
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onSuccess(`object`: LaunchSession?) {
            Log.d("RemoteFragment", "onSuccess: ")
        }
    }

    /**
     * Sends through the device's TVControl capability. The TV's reply comes to the listener, which
     * toasts on error and logs on success. If the device or the capability is null, the call chain
     * throws, and the catch reports it through showError.
     */
    fun channelDown() {
        try {
            ViewUtils.provideHapticFeedback(context)
             TVConnected
                .getInstance().connectableDevice
                .getCapability(TVControl::class.java).channelDown(object :
                    ResponseListener<Any?> {
                     override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                     }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    fun channelUp() {
        try {
            ViewUtils.provideHapticFeedback(context)
            // let only passes the class token along, so this reaches the same TVControl capability
            // that channelDown uses.
            TVControl::class.java.let {
                TVConnected
                    .getInstance().connectableDevice
                    .getCapability(it).channelUp(object :
                        ResponseListener<Any?> {
                        override fun onError(error: ServiceCommandError?) {
                            ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                        }

                        override fun onSuccess(`object`: Any?) {
                            Log.d("RemoteFragment", "onSuccess: ")
                        }
                    })
            }

        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends the KeyControl down key with the same reply handling as channelDown. This differs from
     * the swipe path, which passes a null listener.
     */
    fun sendDown() {
        try {
            ViewUtils.provideHapticFeedback(context)
             TVConnected
                .getInstance().connectableDevice
                .getCapability(KeyControl::class.java).down(object :
                    ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends the exitLG request through KeyControl. Errors come back as a failed toast.
     */
    fun sendExitLg() {
        try {
            ViewUtils.provideHapticFeedback(context)
             TVConnected
                .getInstance().connectableDevice
                .getCapability(KeyControl::class.java).exitLG(object :
                    ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends the KeyControl home key. The TV's error reply becomes a failed toast, and a thrown
     * exception goes to showError.
     */
    fun goHome() {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice
                .getCapability(KeyControl::class.java).home(object :
                    ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends the guideLG request through KeyControl, with the same toast and showError handling as
     * the other KeyControl senders.
     */
    fun openGuide() {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice.getCapability(KeyControl::class.java)
                .guideLG(object : ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * The IP, the command and the string "false" are passed to the task, which reads only the
     * command and then the shared shellSession. The task runs off the main thread, so this returns
     * before the command is sent.
     */
    fun sendShellCommand(command: String) {
        try {
            ViewUtils.provideHapticFeedback(context)
            ShellCommandTask().execute(SearchDeviceActivity.fireTvIp, command, "false")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a keypress request from the device URL given by CommandHelper and the key's value.
     * The request runs on the io scheduler, and its result is delivered on the main thread. A
     * success does nothing, and an error shows a failed toast.
     */
    fun sendRokuKey(keyCode: KeypressKeyValues) {
        try {
            // If the fragment is detached, requireContext throws here, and the catch only prints
            // the stack trace.
            ViewUtils.provideHapticFeedback(requireContext())
            val request: JakuRequest = JakuRequest(
                KeypressRequest(
                    CommandHelper.getDeviceURL(
                        requireContext()
                    ), keyCode.value
                ), null
            )
            val requestObservable = Observable.fromCallable(
                RxRequestTask(
                    requireContext(),
                    request,
                    RokuRequestTypes.keypress
                )
            )
            // subscribe starts the request. Nothing keeps the returned subscription, so the
            // request is not cancelled when the fragment goes away.
            requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({}, { ToastUtils.showToast(this, R.string.failed, Toast.LENGTH_SHORT) })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the remote kept in SamsungRemoteStore. When that remote is not connected, the user is
     * sent to device search and no key is sent.
     */
    fun sendSamsungKey(keyName: String) {
        try {
            ViewUtils.provideHapticFeedback(context)
            val entry = SamsungRemoteStore.getInstance(context).remote
            if (!entry.isConnected) {
                startActivityWithAnimation(
                    SearchDeviceActivity::class.java, null
                )
                return
            }
            // An exception from the store or from sendKey is caught with an empty block, so it
            // leaves no toast and no log.
            entry.sendKey(keyName)
        } catch (e: Exception) {
        }
    }

    /**
     * Each call passes the code unchanged with a new SendCallback.
     */
    fun sendSonyCode(code: String) {
        try {
            ViewUtils.provideHapticFeedback(context)
            CommandSender.send(
                code,
                SendCallback()
            )
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Implements CommandSender.Callback and declares no members of its own.
     */
    class SendCallback : CommandSender.Callback {

    }

    /**
     * Sends the KeyControl left key with the same reply handling as channelDown.
     */
    fun sendLeft() {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice
                .getCapability(KeyControl::class.java).left(object :
                    ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Always asks for mute set to true, so pressing it again does not unmute.
     */
    fun mute() {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice.getCapability(VolumeControl::class.java)
                .setMute(true, object : ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends the MediaControl next command. An error reply becomes a failed toast.
     */
    fun skipNext() {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice
                .getCapability(MediaControl::class.java).next(object :
                    ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends any key from KeyControl.mNumKeyCode through the device's KeyControl, with the shared
     * toast and showError handling.
     */
    fun sendKeyCode(keyCode: KeyControl.mNumKeyCode) {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice
                .getCapability(KeyControl::class.java).sendKeyCode(keyCode, object :
                    ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends the ENTER key code through KeyControl.
     */
    fun sendEnter() {
        try {
            ViewUtils.provideHapticFeedback(context)
             TVConnected
                .getInstance().connectableDevice
                .getCapability(KeyControl::class.java).sendKeyCode(KeyControl.mNumKeyCode.ENTER, object :
                    ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Takes two round trips: it first asks the TV for its play state, then sends pause when the
     * state is Playing or play when it is Paused. Any other state, or a null state, sends nothing.
     */
    fun togglePlayPause() {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice
                .getCapability(MediaControl::class.java).getPlayState(object :
                    MediaControl.PlayStateListener {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    // This runs when the state arrives, after the try block above has finished, so
                    // an exception thrown here is not caught by that block. Pause and play are
                    // sent with null listeners, so their failures show nothing.
                    override fun onSuccess(`object`: MediaControl.PlayStateStatus?) {
                        if (`object` === MediaControl.PlayStateStatus.Playing) {
                             return TVConnected
                                    .getInstance().connectableDevice
                                    .getCapability(MediaControl::class.java).pause(null)

                        }
                        if (`object` === MediaControl.PlayStateStatus.Paused) {
                             return TVConnected
                                    .getInstance().connectableDevice
                                    .getCapability(MediaControl::class.java).play(null)

                        }
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Records which power command comes next. It is local to this fragment and starts as true, so
     * the first press sends powerOff.
     */
    var powerOn: Boolean = true

    /**
     * Alternates between powerOff and powerOn with null listeners, based only on powerOn and not
     * on the TV's real state. The flag flips once the command has been handed off, even if the TV
     * ignores the command. If getting the capability throws, the flag stays as it was.
     */
    fun togglePower() {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice
                .getCapability(PowerControl::class.java).apply {
                    if (powerOn) {
                        powerOff(null)
                    } else {
                        powerOn(null)
                    }
                }
            powerOn = !powerOn
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the TV's program list through TVControl. On success it shows a done toast and does
     * not read the list. On error it shows a failed toast.
     */
    fun showProgramList() {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice
                .getCapability(TVControl::class.java).getProgramList(object :
                    TVControl.ProgramListListener {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: ProgramList?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.done, Toast.LENGTH_SHORT)
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends the MediaControl previous command with the shared toast and showError handling.
     */
    fun skipPrevious() {
        try {
            ViewUtils.provideHapticFeedback(context)
             TVConnected
                .getInstance().connectableDevice
                .getCapability(MediaControl::class.java).previous(object :
                    ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends the same exitLG request that sendExitLg sends, with the same error handling.
     */
    fun sendExitLgKey() {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice
                .getCapability(KeyControl::class.java).exitLG(object :
                    ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends the KeyControl right key with the same reply handling as channelDown.
     */
    fun sendRight() {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice
                .getCapability(KeyControl::class.java).right(object :
                    ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends the same ENTER key code that sendEnter sends, with the same error handling.
     */
    fun sendEnterCode() {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice
                .getCapability(KeyControl::class.java).sendKeyCode(KeyControl.mNumKeyCode.ENTER, object :
                    ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends the settingLG request through KeyControl, with the shared toast and showError
     * handling.
     */
    fun openSettings() {
        try {
            ViewUtils.provideHapticFeedback(context)
            TVConnected
                .getInstance().connectableDevice.getCapability(KeyControl::class.java)
                .settingLG(object : ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    /**
     * Sends the KeyControl up key with the same reply handling as channelDown.
     */
    fun sendUp() {
        try {
            ViewUtils.provideHapticFeedback(context)
             TVConnected
                .getInstance().connectableDevice
                .getCapability(KeyControl::class.java).up(object :
                    ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError?) {
                        ToastUtils.showToast(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT)
                    }

                    override fun onSuccess(`object`: Any?) {
                        Log.d("RemoteFragment", "onSuccess: ")
                    }
                })
        } catch (e: Exception) {
            showError(this@RemoteFragment, R.string.failed, Toast.LENGTH_SHORT, e)
        }
    }

    // Sends the shell command in params[1] over the Fire TV session
    class ShellCommandTask : AsyncTask<String, Any?, Any?>() {
        /**
         * Runs on the AsyncTask worker thread. The command is prefixed with "shell:" and passed to
         * exec on the shared session's shell. If the session or its shell is null, the let block
         * is skipped and nothing is sent. Nothing is returned for a post-execute step to use.
         */
        override fun doInBackground(vararg params: String): Any? {
            try {
                // Fewer than two parameters makes this index throw, and the catch only prints the
                // stack trace.
                val cmd = params[1]
                shellSession?.shell?.let {
                    it.exec("shell:$cmd")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }
    }

}
