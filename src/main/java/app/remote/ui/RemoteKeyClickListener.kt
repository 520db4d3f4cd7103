/*
 * Routes one remote-control button press to the connected TV, choosing the command by the button's
 * index and by the kind of device that is connected. RemoteKeyClickListener is built with a
 * RemoteFragment and an index, and onClick reads the shared TVConnected singleton; when no device
 * is connected it opens SearchDeviceActivity instead of sending anything. When a device is
 * connected, a fixed chain of DeviceCapabilities checks picks sendSamsungKey, sendRokuKey,
 * sendSonyCode, sendShellCommand or a generic RemoteFragment call, and some pairs of button and
 * device get a toast instead. All sending goes through methods of the owning fragment, so this
 * class keeps no state beyond its two constructor values.
 */
package app.remote.ui

import android.view.View
import android.widget.Toast

import app.remote.task.AppLaunchTask
import app.settings.SamsungRemoteStore
import app.device.DeviceCapabilities
import com.connectsdk.utils.ViewUtils
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity
import com.connectsdk.TVConnected
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.roku.core.KeypressKeyValues

/**
 * One instance serves one button: buttonIndex selects the branch in onClick, and owner supplies
 * both the Context for toasts and every sending method. The listener therefore has to fire only
 * while owner is attached, or requireContext throws and the outer catch swallows the click.
 */
class RemoteKeyClickListener(
    val owner: RemoteFragment,
    val buttonIndex: Int
) : View.OnClickListener {

    /**
     * Every branch has the same shape: check the connection, then test isSamsung, isRoku, isSony
     * and isFireTv in that order. The first match wins, so a device that passes two of these
     * predicates is handled by the earlier one.
     */
    override fun onClick(view: View) {
        // Any Exception thrown from a branch, such as requireContext on a detached fragment or a
        // failed capability cast, is printed and dropped, so a click never passes an error back to
        // the view system.
        try {
            // Indexes 0 through 10 each have their own branch; any other value, including
            // negatives, falls to the else branch at the bottom.
            when (buttonIndex) {
                // Index 0 is the confirm key: each device kind gets its own select or enter
                // command, and only devices that fail all four checks reach owner.sendEnter.
                0 -> {
                    if (TVConnected.getInstance().isConnected) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            // Key names for isSamsung devices are passed as plain strings. This
                            // branch relies only on TVConnected and never checks
                            // SamsungRemoteStore's own connection flag, unlike index 1.
                            owner.sendSamsungKey("KEYCODE_ENTER")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            owner.sendRokuKey(KeypressKeyValues.SELECT)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            // The Sony command is an opaque encoded string that is not built here;
                            // it has to match whatever owner.sendSonyCode expects.
                            owner.sendSonyCode("AAAAAQAAAAEAAABlAw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            // isFireTv devices get a shell input command instead of a key-control
                            // call, with the key number written into the command text.
                            owner.sendShellCommand("input keyevent 23")
                        } else {
                            owner.sendEnter()
                        }
                    } else {
                        // Without a connection no key is sent; the user is taken to device search
                        // with null as the second argument. Every other branch below does the same
                        // when disconnected.
                        owner.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                }
                // Index 4 shares its isRoku and isSony commands with index 0. It sends KEY_SOURCE
                // to isSamsung devices and calls sendEnterCode, not sendEnter, on the generic
                // path.
                4 -> {
                    if (TVConnected.getInstance().isConnected) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSamsungKey("KEY_SOURCE")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            owner.sendRokuKey(KeypressKeyValues.SELECT)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSonyCode("AAAAAQAAAAEAAABlAw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            // Shell-capable devices get the toast here instead of a key command.
                            Toast.makeText(owner.requireContext(), R.string.all_versions_of_android, Toast.LENGTH_SHORT).show()
                        } else {
                            owner.sendEnterCode()
                        }
                    } else {
                        owner.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                }
                // Index 1 launches an app rather than sending a key. It is the only branch that
                // gives haptic feedback, and it does so before checking the connection, so the
                // press is felt even when the search screen opens instead.
                1 -> {
                    ViewUtils.provideHapticFeedback(owner.context)
                    if (TVConnected.getInstance().isConnected) {
                        // toast is assigned on every path that can reach toast.show below. The
                        // success paths return early, so only the failure and unsupported cases
                        // show it.
                        var toast: Toast
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            try {
                                // The isSamsung path has its own connection flag in
                                // SamsungRemoteStore, separate from TVConnected, so both must be
                                // true before the launch request goes out.
                                val settings = SamsungRemoteStore.getInstance(owner.requireContext()).remote
                                if (settings.isConnected) {
                                    // The request URL takes its host from the IP_SAMSUNG_REMOTE
                                    // preference and appends port 8001 and a fixed application
                                    // path; AppLaunchTask.execute receives the whole URL.
                                    AppLaunchTask().execute("http://" + settings.prefs.getString("IP_SAMSUNG_REMOTE", "") + ":8001/api/v2/applications/3201606009684")
                                } else {
                                    Toast.makeText(
                                        owner.requireContext(),
                                        owner.getString(R.string.all_versions_of_android),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                // Returning here skips toast.show below, whether the launch
                                // request was sent or the not-connected toast was already shown.
                                return
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If reading the store or starting the task throws, a fallback
                                // toast is prepared and then shown after the if chain.
                                toast = Toast.makeText(
                                    owner.requireContext(),
                                    owner.getString(R.string.all_versions_of_android),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        } else if (DeviceCapabilities.isLauncherSupported(TVConnected.getInstance().connectableDevice)) {
                            // Devices that are not isSamsung but report launcher support launch
                            // the app through the Launcher capability. A capability that is
                            // missing or of another type makes the cast throw, which lands in the
                            // catch below.
                            try {
                                (TVConnected.getInstance().connectableDevice.getCapability(Launcher::class.java) as Launcher).launchApp(
                                    "spotify-beehive",
                                    RemoteFragment.SpotifyLaunchToastListener(owner)
                                )
                                // The launch result is reported asynchronously through
                                // SpotifyLaunchToastListener, so no toast is shown from here on
                                // the normal path.
                                return
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // A failure to start the launch falls back to the same toast that
                                // an unsupported device gets.
                                toast = Toast.makeText(
                                    owner.requireContext(),
                                    owner.getString(R.string.all_versions_of_android),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        } else {
                            // Devices with neither the isSamsung store path nor launcher support
                            // cannot open the app, so they only get the toast.
                            toast = Toast.makeText(owner.requireContext(), owner.getString(R.string.all_versions_of_android), Toast.LENGTH_SHORT)
                        }
                        toast.show()
                    } else {
                        owner.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                }
                // Index 2 lowers the volume: each of the first three device kinds gets its own
                // volume-down command, and every device that fails those checks shares
                // owner.adjustVolume(false).
                2 -> {
                    if (TVConnected.getInstance().isConnected) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSamsungKey("KEYCODE_VOLUME_DOWN")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            owner.sendRokuKey(KeypressKeyValues.VOLUME_DOWN)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSonyCode("AAAAAQAAAAEAAAATAw==")
                        } else {
                            DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)
                            // Every connected device that is not isSamsung, isRoku or isSony
                            // reaches this call, isFireTv devices included.
                            owner.adjustVolume(false)
                        }
                    } else {
                        owner.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                }
                // Index 3 toggles mute. Like index 2, it has no separate shell-command path, so
                // every device past the isSony check calls owner.mute.
                3 -> {
                    if (TVConnected.getInstance().isConnected) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSamsungKey("KEYCODE_VOLUME_MUTE")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            owner.sendRokuKey(KeypressKeyValues.VOLUME_MUTE)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSonyCode("AAAAAQAAAAEAAAAUAw==")
                        } else {
                            DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)
                            owner.mute()
                        }
                    } else {
                        owner.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                }
                // Index 5 steps the channel down, with owner.channelDown as the shared fallback
                // for devices that are not isSamsung, isRoku or isSony.
                5 -> {
                    if (TVConnected.getInstance().isConnected) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSamsungKey("KEYCODE_CHANNEL_DOWN")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            owner.sendRokuKey(KeypressKeyValues.CHANNELDOWN)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSonyCode("AAAAAQAAAAEAAAARAw==")
                        } else {
                            DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)
                            owner.channelDown()
                        }
                    } else {
                        owner.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                }
                // Index 9 sends an info key to isSamsung and isRoku devices, while the fallback
                // path opens the guide through owner.openGuide.
                9 -> {
                    if (TVConnected.getInstance().isConnected) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSamsungKey("KEY_INFO")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            owner.sendRokuKey(KeypressKeyValues.INFO)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSonyCode("AAAAAgAAAMQAAABNAw==")
                        } else {
                            DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)
                            owner.openGuide()
                        }
                    } else {
                        owner.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                }
                // Index 7 opens tools or settings. isRoku devices have no mapping in this branch
                // and only get the toast.
                7 -> {
                    if (TVConnected.getInstance().isConnected) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSamsungKey("VTOOLS")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(owner.requireContext(), R.string.all_versions_of_android, Toast.LENGTH_SHORT).show()
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSonyCode("AAAAAgAAAJcAAAA2Aw==")
                        } else {
                            DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)
                            owner.openSettings()
                        }
                    } else {
                        owner.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                }
                // Index 10 is the up direction. Like index 0, it has a dedicated shell key event
                // for isFireTv devices before the generic owner.sendUp.
                10 -> {
                    if (TVConnected.getInstance().isConnected) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSamsungKey("KEYCODE_DPAD_UP")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            owner.sendRokuKey(KeypressKeyValues.UP)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSonyCode("AAAAAQAAAAEAAAB0Aw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            owner.sendShellCommand("input keyevent 19")
                        } else {
                            owner.sendUp()
                        }
                    } else {
                        owner.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                }
                // Index 8 is the number 7 key. isRoku devices get the toast because no Roku key is
                // mapped for it here.
                8 -> {
                    if (TVConnected.getInstance().isConnected) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSamsungKey("KEYCODE_7")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(owner.requireContext(), R.string.all_versions_of_android, Toast.LENGTH_SHORT).show()
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSonyCode("AAAAAQAAAAEAAAAGAw==")
                        } else {
                            // Shell-capable devices also get the toast for this number key. Only
                            // the remaining devices send NUM_7 through sendKeyCode.
                            if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                                Toast.makeText(owner.requireContext(), R.string.all_versions_of_android, Toast.LENGTH_SHORT).show()
                            } else {
                                owner.sendKeyCode(KeyControl.mNumKeyCode.NUM_7)
                            }
                        }
                    } else {
                        owner.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                }
                // Index 6 mirrors index 8 for the number 2 key: isRoku and isFireTv devices get
                // the toast, and NUM_2 goes through sendKeyCode for the rest.
                6 -> {
                    if (TVConnected.getInstance().isConnected) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSamsungKey("KEYCODE_2")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(owner.requireContext(), R.string.all_versions_of_android, Toast.LENGTH_SHORT).show()
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSonyCode("AAAAAQAAAAEAAAABAw==")
                        } else {
                            if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                                Toast.makeText(owner.requireContext(), R.string.all_versions_of_android, Toast.LENGTH_SHORT).show()
                            } else {
                                owner.sendKeyCode(KeyControl.mNumKeyCode.NUM_2)
                            }
                        }
                    } else {
                        owner.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                }
                else -> {
                    // This branch is reached for any index outside 0 to 10 and sends the right
                    // direction, so an unexpected index still produces a key press instead of
                    // doing nothing.
                    if (TVConnected.getInstance().isConnected) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSamsungKey("KEYCODE_DPAD_RIGHT")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            owner.sendRokuKey(KeypressKeyValues.RIGHT)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            owner.sendSonyCode("AAAAAQAAAAEAAAAzAw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            owner.sendShellCommand("input keyevent 22")
                        } else {
                            owner.sendRight()
                        }
                    } else {
                        owner.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                }
            }
        } catch (e: Exception) {
            // Nothing is reported to the user on this path, so a failed send looks like an ignored
            // press. A toast that was already shown before the failure stays on screen.
            e.printStackTrace()
        }
    }

}
