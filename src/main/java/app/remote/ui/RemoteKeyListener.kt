/*
 * Turns a click on one remote button into a key sent to the connected TV. RemoteKeyListener is
 * built with the RemoteFragment and a fixed key index, and onClick picks a branch by that index.
 * Each branch reads connection state and the current device from the TVConnected singleton, then
 * forwards to the fragment's senders (sendSamsungKey, sendRokuKey, sendSonyCode, sendShellCommand
 * and per-key default methods) or calls SamsungRemoteStore, CommandSender, KeyControl or Launcher
 * directly. When no TV is connected, each branch opens SearchDeviceActivity instead of sending,
 * and key and device pairs with no mapping show the not_supported_this_feature toast.
 */
package app.remote.ui

import android.view.View
import android.widget.Toast

import app.device.DeviceCapabilities.isRoku
import app.device.DeviceCapabilities.isSamsung
import app.device.DeviceCapabilities.isFireTv
import app.device.DeviceCapabilities.isSony
import app.device.DeviceCapabilities.isLauncherSupported
import app.remote.task.AppLaunchTask
import app.remote.ui.RemoteFragment.NetflixLaunchToastListener
import app.settings.SamsungRemoteStore
import app.sony.CommandSender
import com.connectsdk.utils.ViewUtils
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity
import com.connectsdk.TVConnected
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.roku.core.KeypressKeyValues

/**
 * Handles a remote button click by its index, sending the key over the protocol
 * of the connected TV (Samsung, Roku, Sony, shell device or the default one).
 */
class RemoteKeyListener(private val remote: RemoteFragment, private val keyIndex: Int) :
    View.OnClickListener {
    /**
     * onClick calls TVConnected.getInstance() again for every check, so connection state and
     * device type are judged at click time, not when the listener was built. Only keyIndex, which
     * is fixed at construction, chooses the case.
     */
    override fun onClick(view: View) {
        // In every branch the device checks run in the same order, isSamsung, isRoku, isSony, then
        // isFireTv, so a device matching more than one is handled by the earliest. The outer
        // try/catch of each branch only logs, so a failed send never propagates out of onClick.
        when (keyIndex) {
            // Key 0 is power. Each device branch here has its own inner try/catch inside the outer
            // one, so an exception from one send is logged inside that branch and never reaches
            // the outer handler.
            0 -> {
                try {
                    // If no TV is connected, the power key opens the search screen, so this key is
                    // the user's way to start connecting.
                    if (TVConnected.getInstance().isConnected) {
                        if (isSamsung(TVConnected.getInstance().connectableDevice)) {
                            try {
                                // Haptic feedback is given only after the device type is matched,
                                // in the Samsung, Roku and Sony branches. The togglePower path
                                // below gives none from this listener.
                                ViewUtils.provideHapticFeedback(remote.context)
                                // The Samsung remote comes from SamsungRemoteStore, looked up with
                                // remote.context on each click, so whatever remote the store holds
                                // at that moment receives the key.
                                val manager =
                                    SamsungRemoteStore.getInstance(remote.context).remote
                                manager.sendKey("KEYCODE_POWER")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (isRoku(TVConnected.getInstance().connectableDevice)) {
                            // Roku power goes through the device's KeyControl capability and not
                            // through sendRokuKey like the other Roku keys. null is passed as the
                            // listener argument, so no result is handled here.
                            try {
                                ViewUtils.provideHapticFeedback(remote.context)
                                (TVConnected.getInstance().connectableDevice.getCapability(
                                    KeyControl::class.java
                                )).power(null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (isSony(TVConnected.getInstance().connectableDevice)) {
                            try {
                                ViewUtils.provideHapticFeedback(remote.context)
                                // The power code goes through CommandSender with its own
                                // SendCallback, not through sendSonyCode like
                                // the other keys in the isSony branches.
                                CommandSender.send("AAAAAQAAAAEAAAAVAw==", RemoteFragment.SendCallback())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Devices that are none of Samsung, Roku or Sony reach togglePower,
                            // shell devices included, because key 0 has no isFireTv check.
                            remote.togglePower()
                        }
                    } else {
                        remote.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Key 1 launches Netflix. Haptic feedback runs first, before the connection check, so
            // it also fires when the click only opens the search screen.
            1 -> {
                try {
                    ViewUtils.provideHapticFeedback(remote.context)
                    if (TVConnected.getInstance().isConnected) {
                        // Key 1 tests only isSamsung and then isLauncherSupported. Roku, Sony and
                        // shell devices take the launcher path only if isLauncherSupported accepts
                        // them, and get the toast otherwise.
                        if (isSamsung(TVConnected.getInstance().connectableDevice)) {
                            try {
                                val manager =
                                    SamsungRemoteStore.getInstance(remote.requireContext()).remote
                                // The launch is sent only while the Samsung remote reports itself
                                // connected, which is checked apart from the TVConnected state
                                // above. Otherwise the user sees the not-supported toast.
                                if (manager.isConnected) {
                                    val url = "http://" + manager.prefs
                                        .getString(
                                            "IP_SAMSUNG_REMOTE",
                                            ""
                                        ) + ":8001/api/v2/applications/3201907018807"
                                    // The request is handed to AppLaunchTask, and nothing here
                                    // checks its outcome or waits for it.
                                    AppLaunchTask().execute(url)
                                } else Toast.makeText(
                                    remote.requireContext(),
                                    remote.getString(R.string.not_supported_this_feature),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } catch (e: Exception) {
                                // An exception while getting the store, reading prefs or starting
                                // the task is logged and shows the same toast as an unconnected
                                // Samsung remote.
                                e.printStackTrace()
                                Toast.makeText(
                                    remote.requireContext(),
                                    remote.getString(R.string.not_supported_this_feature),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else if (isLauncherSupported(TVConnected.getInstance().connectableDevice)) {
                            try {
                                // The Launcher capability is taken from the device current at
                                // click time and asked to launch the app by the id netflix.
                                val launcher =
                                    TVConnected.getInstance().connectableDevice.getCapability(
                                        Launcher::class.java
                                    )
                                // The launch result goes to NetflixLaunchToastListener, which is
                                // bound to this fragment.
                                launcher.launchApp("netflix", NetflixLaunchToastListener(remote))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(
                                    remote.requireContext(),
                                    remote.getString(R.string.not_supported_this_feature),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // Connected devices that are neither Samsung nor accepted by
                            // isLauncherSupported cannot launch the app and only get the toast.
                            Toast.makeText(
                                remote.requireContext(),
                                remote.getString(R.string.not_supported_this_feature),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        remote.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                try {
                    // Key 2 is volume up.
                    if (TVConnected.getInstance().isConnected) {
                        if (isSamsung(TVConnected.getInstance().connectableDevice)) {
                            val samsungKeyVolumeUp = "KEYCODE_VOLUME_UP"
                            remote.sendSamsungKey(samsungKeyVolumeUp)
                        } else if (isRoku(TVConnected.getInstance().connectableDevice)) {
                            // Roku keys go through sendRokuKey with a KeypressKeyValues constant,
                            // while Samsung keys are passed as plain key-name strings.
                            remote.sendRokuKey(KeypressKeyValues.VOLUME_UP)
                        } else if (isSony(TVConnected.getInstance().connectableDevice)) {
                            remote.sendSonyCode("AAAAAQAAAAEAAAASAw==")
                        } else if (!isFireTv(TVConnected.getInstance().connectableDevice)) {
                            // The non-shell and shell branches both call adjustVolume(true), so
                            // shell devices get no shell command for this key, unlike keys 3 and
                            // 10 and the fallback case.
                            remote.adjustVolume(true)
                        } else {
                            remote.adjustVolume(true)
                        }
                    } else {
                        // startActivityWithAnimation is given SearchDeviceActivity and null as its
                        // second argument, the same call every disconnected branch makes.
                        remote.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Key 3 skips to the next media item.
            3 -> {
                try {
                    if (TVConnected.getInstance().isConnected) {
                        if (isSamsung(TVConnected.getInstance().connectableDevice)) {
                            val mediaNextSamsungKey = "KEYCODE_MEDIA_NEXT"
                            remote.sendSamsungKey(mediaNextSamsungKey)
                        } else if (isRoku(TVConnected.getInstance().connectableDevice)) {
                            remote.sendRokuKey(KeypressKeyValues.FWD)
                        } else if (isSony(TVConnected.getInstance().connectableDevice)) {
                            remote.sendSonyCode("AAAAAgAAAJcAAAA9Aw==")
                        } else if (isFireTv(TVConnected.getInstance().connectableDevice)) {
                            // 87 is the Android KeyEvent code KEYCODE_MEDIA_NEXT, the same key the
                            // Samsung branch names. It is sent as an input keyevent shell command.
                            remote.sendShellCommand("input keyevent 87")
                        } else {
                            // Devices that are none of the four types use the fragment's skipNext.
                            remote.skipNext()
                        }
                    } else {
                        remote.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Key 4 opens the channel or program list.
            4 -> {
                try {
                    if (TVConnected.getInstance().isConnected) {
                        if (isSamsung(TVConnected.getInstance().connectableDevice)) {
                            // Samsung gets KEY_CH_LIST, which uses the KEY_ prefix, while the
                            // other Samsung keys here use KEYCODE_. sendSamsungKey receives the
                            // string as written.
                            val tvGuide = "KEY_CH_LIST"
                            remote.sendSamsungKey(tvGuide)
                        } else if (isRoku(TVConnected.getInstance().connectableDevice)) {
                            // Roku has no mapping for this key. This Toast.makeText overload takes
                            // the string resource id directly, while key 1 resolves it first with
                            // getString.
                            Toast.makeText(remote.requireContext(),
                                R.string.not_supported_this_feature,
                                Toast.LENGTH_SHORT).show()
                        } else if (isSony(TVConnected.getInstance().connectableDevice)) {
                            remote.sendSonyCode("AAAAAgAAABoAAABYAw==")
                        } else if (isFireTv(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(remote.requireContext(),
                                R.string.not_supported_this_feature,
                                Toast.LENGTH_SHORT).show()
                        } else {
                            // Only the default device type shows the fragment's program list;
                            // shell devices get the toast below.
                            remote.showProgramList()
                        }
                    } else {
                        remote.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Key 5 is channel up.
            5 -> {
                try {
                    if (TVConnected.getInstance().isConnected) {
                        if (isSamsung(TVConnected.getInstance().connectableDevice)) {
                            val channelUpSamsungKey = "KEYCODE_CHANNEL_UP"
                            remote.sendSamsungKey(channelUpSamsungKey)
                        } else if (isRoku(TVConnected.getInstance().connectableDevice)) {
                            // CHANNELUP is written without an underscore, as KeypressKeyValues
                            // names it.
                            remote.sendRokuKey(KeypressKeyValues.CHANNELUP)
                        } else if (isSony(TVConnected.getInstance().connectableDevice)) {
                            remote.sendSonyCode("AAAAAQAAAAEAAAAQAw==")
                        } else if (!isFireTv(TVConnected.getInstance().connectableDevice)) {
                            // Channel up has no shell-specific command. Both the shell and the
                            // default device call channelUp.
                            remote.channelUp()
                        } else {
                            remote.channelUp()
                        }
                    } else {
                        remote.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Keys 6 to 9 send the digits 1, 4, 6 and 9. Roku and shell devices only get the
            // toast, and the default branch sends the matching mNumKeyCode value through
            // sendKeyCode.
            6 -> {
                try {
                    if (TVConnected.getInstance().isConnected) {
                        if (isSamsung(TVConnected.getInstance().connectableDevice)) {
                            val num1SamsungKey = "KEYCODE_1"
                            remote.sendSamsungKey(num1SamsungKey)
                        } else if (isRoku(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(remote.requireContext(),
                                R.string.not_supported_this_feature,
                                Toast.LENGTH_SHORT).show()
                        } else if (isSony(TVConnected.getInstance().connectableDevice)) {
                            // Each digit key sends its own fixed Sony code string, and only these
                            // Sony branches tell the digits apart.
                            remote.sendSonyCode("AAAAAQAAAAEAAAAAAw==")
                        } else if (!isFireTv(TVConnected.getInstance().connectableDevice)) {
                            // The mNumKeyCode value matches the digit the Samsung branch sends,
                            // here NUM_1 for KEYCODE_1.
                            remote.sendKeyCode(KeyControl.mNumKeyCode.NUM_1)
                        } else {
                            Toast.makeText(remote.requireContext(),
                                R.string.not_supported_this_feature,
                                Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        remote.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            7 -> {
                try {
                    if (TVConnected.getInstance().isConnected) {
                        if (isSamsung(TVConnected.getInstance().connectableDevice)) {
                            val num4SamsungKey = "KEYCODE_4"
                            remote.sendSamsungKey(num4SamsungKey)
                        } else if (isRoku(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(remote.requireContext(),
                                R.string.not_supported_this_feature,
                                Toast.LENGTH_SHORT).show()
                        } else if (isSony(TVConnected.getInstance().connectableDevice)) {
                            remote.sendSonyCode("AAAAAQAAAAEAAAADAw==")
                        } else if (!isFireTv(TVConnected.getInstance().connectableDevice)) {
                            remote.sendKeyCode(KeyControl.mNumKeyCode.NUM_4)
                        } else {
                            Toast.makeText(remote.requireContext(),
                                R.string.not_supported_this_feature,
                                Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        remote.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            8 -> {
                try {
                    if (TVConnected.getInstance().isConnected) {
                        if (isSamsung(TVConnected.getInstance().connectableDevice)) {
                            val number6SamsungKey = "KEYCODE_6"
                            remote.sendSamsungKey(number6SamsungKey)
                        } else if (isRoku(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(remote.requireContext(),
                                R.string.not_supported_this_feature,
                                Toast.LENGTH_SHORT).show()
                        } else if (isSony(TVConnected.getInstance().connectableDevice)) {
                            remote.sendSonyCode("AAAAAQAAAAEAAAAFAw==")
                        } else if (!isFireTv(TVConnected.getInstance().connectableDevice)) {
                            remote.sendKeyCode(KeyControl.mNumKeyCode.NUM_6)
                        } else {
                            Toast.makeText(remote.requireContext(),
                                R.string.not_supported_this_feature,
                                Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        remote.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            9 -> {
                try {
                    if (TVConnected.getInstance().isConnected) {
                        if (isSamsung(TVConnected.getInstance().connectableDevice)) {
                            val number9SamsungKey = "KEYCODE_9"
                            remote.sendSamsungKey(number9SamsungKey)
                        } else if (isRoku(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(remote.requireContext(),
                                R.string.not_supported_this_feature,
                                Toast.LENGTH_SHORT).show()
                        } else if (isSony(TVConnected.getInstance().connectableDevice)) {
                            remote.sendSonyCode("AAAAAQAAAAEAAAAIAw==")
                        } else if (!isFireTv(TVConnected.getInstance().connectableDevice)) {
                            remote.sendKeyCode(KeyControl.mNumKeyCode.NUM_9)
                        } else {
                            Toast.makeText(remote.requireContext(),
                                R.string.not_supported_this_feature,
                                Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        remote.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Key 10 is back.
            10 -> {
                try {
                    if (TVConnected.getInstance().isConnected) {
                        if (isSamsung(TVConnected.getInstance().connectableDevice)) {
                            val backSamsungKey = "KEYCODE_BACK"
                            remote.sendSamsungKey(backSamsungKey)
                        } else if (isRoku(TVConnected.getInstance().connectableDevice)) {
                            remote.sendRokuKey(KeypressKeyValues.BACK)
                        } else if (isSony(TVConnected.getInstance().connectableDevice)) {
                            remote.sendSonyCode("AAAAAgAAAJcAAAAjAw==")
                        } else if (!isFireTv(TVConnected.getInstance().connectableDevice)) {
                            // Default devices call sendExitLg for back. Shell devices send key
                            // code 4, the Android KeyEvent code KEYCODE_BACK.
                            remote.sendExitLg()
                        } else {
                            remote.sendShellCommand("input keyevent 4")
                        }
                    } else {
                        remote.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // Every index outside 0 to 10 lands here, such as 11 or -1, so any button built
                // with such an index sends a left key.
                try {
                    if (TVConnected.getInstance().isConnected) {
                        if (isSamsung(TVConnected.getInstance().connectableDevice)) {
                            val leftSamsungKey = "KEYCODE_DPAD_LEFT"
                            remote.sendSamsungKey(leftSamsungKey)
                        } else if (isRoku(TVConnected.getInstance().connectableDevice)) {
                            remote.sendRokuKey(KeypressKeyValues.LEFT)
                        } else if (isSony(TVConnected.getInstance().connectableDevice)) {
                            remote.sendSonyCode("AAAAAQAAAAEAAAA0Aw==")
                        } else if (!isFireTv(TVConnected.getInstance().connectableDevice)) {
                            remote.sendLeft()
                        } else {
                            // 21 is the Android KeyEvent code KEYCODE_DPAD_LEFT, the same key the
                            // Samsung branch names.
                            remote.sendShellCommand("input keyevent 21")
                        }
                    } else {
                        remote.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    // An exception that reaches here is only logged. Unlike key 1, the click shows
                    // no toast for it.
                    e.printStackTrace()
                }
            }
        }
    }
}
