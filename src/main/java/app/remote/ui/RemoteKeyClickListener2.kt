/*
 * Turns a tap on one remote button into a TV command, with the button chosen by the keyAction
 * number fixed when the listener is built. Each tap first asks the shared TVConnected instance
 * whether a device is connected. If none is, it opens the device search screen through the
 * fragment. When one is, DeviceCapabilities checks on the current device choose a brand path, and
 * the sending itself is handed to the RemoteFragment's send methods, an AppLaunchTask or the
 * device's Launcher capability. Exceptions raised while handling a tap are caught inside onClick
 * and are either printed or turned into a not-supported toast.
 */
package app.remote.ui

import android.view.View
import android.widget.Toast
import com.connectsdk.utils.ViewUtils
import app.settings.SamsungRemote
import app.settings.SamsungRemoteStore
import app.remote.task.AppLaunchTask
import app.device.DeviceCapabilities
import app.remote.ui.RemoteFragment.YouTubeLaunchToastListener
import app.remote.ui.RemoteFragment.AppleTvLaunchToastListener
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity
import com.connectsdk.TVConnected
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.roku.core.KeypressKeyValues

/**
 * Each instance handles exactly one action code against one fragment.
 */
class RemoteKeyClickListener2(fragment: RemoteFragment, keyAction: Int) : View.OnClickListener {
    /**
     * Selects the branch in onClick. 0 and 1 launch apps; 2, 3, 4 and 9 send previous, home,
     * play-pause and back or exit; 5 to 8 send digits. Any other value falls to the else branch
     * and sends D-pad down.
     */
    val keyAction: Int = keyAction
    /**
     * The fragment supplies the context, the strings, the activity for haptic feedback and every
     * brand-specific send method. The listener keeps a strong reference to it for as long as the
     * listener itself is kept.
     */
    val fragment: RemoteFragment = fragment

    // Each action sends the matching command for the connected TV brand,
    // or opens the device search when nothing is connected.
    override fun onClick(view: View) {
        // keyAction is a val, so every tap on the same instance takes the same branch.
        when (keyAction) {
            // App launch button. The Launcher path asks for the YouTube package name, while the
            // Samsung path uses a fixed numeric app id in the URL.
            0 -> {
                try {
                    // Haptic feedback runs before the connection check, so the tap is felt even
                    // when it ends up opening the search screen.
                    ViewUtils.provideHapticFeedback(fragment.activity)
                    if (TVConnected.getInstance().isConnected()) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            try {
                                // An exception from this lookup or from the launch is caught by
                                // the inner catch below, which shows the toast. The outer catch
                                // only prints.
                                val entry: SamsungRemote =
                                    SamsungRemoteStore.getInstance(fragment.requireContext()).remote
                                // When isSamsung matches, the app launch goes out as an HTTP
                                // request to port 8001. The host comes from the
                                // "IP_SAMSUNG_REMOTE" setting, and the request is sent only when
                                // entry.isConnected is true. Otherwise the user gets the
                                // not-supported toast.
                                if (entry.isConnected) {
                                    // The URL is joined from three parts: the stored host, the
                                    // fixed port and path, and the app id appended last.
                                    AppLaunchTask().execute(
                                        "http://" +
                                                entry.prefs.getString(
                                                    "IP_SAMSUNG_REMOTE",
                                                    ""
                                                ) +
                                                ":8001/api/v2/applications/" + "111299001912"
                                    )
                                    // Returning here keeps the not-supported toast just below from
                                    // appearing after a launch request was handed off.
                                    return
                                }
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.not_supported_feature),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            } catch (e: Exception) {
                                // A thrown exception gets the same toast as a Samsung remote that
                                // is not connected, so the user sees no difference between the
                                // two.
                                e.printStackTrace()
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.not_supported_feature),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // Non-Samsung devices need the Launcher capability. Without it the tap
                            // ends in the toast and nothing is sent.
                            if (DeviceCapabilities.isLauncherSupported(
                                    TVConnected.getInstance().connectableDevice
                                )
                            ) {
                                // The result of getCapability is cast straight to Launcher. A null
                                // or other result makes the cast throw, and the catch below turns
                                // that into the toast.
                                try {
                                    ((TVConnected.getInstance().connectableDevice
                                        .getCapability(
                                            Launcher::class.java
                                        )) as Launcher)
                                        .launchApp(
                                            "youtube.leanback.v4",
                                            YouTubeLaunchToastListener(
                                                fragment
                                            )
                                        )
                                    // Returning skips the catch. Any result of the launch reaches
                                    // the fragment only through the YouTubeLaunchToastListener
                                    // passed in.
                                    return
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Toast.makeText(
                                        fragment.requireContext(),
                                        fragment.getString(R.string.not_supported_feature),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.not_supported_feature),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        // Every case ends here when no TV is connected, whatever brand was last
                        // used.
                        fragment.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    // The outer catch only prints. A failure outside the inner tries, such as in
                    // haptic feedback or the connection check, shows the user nothing.
                    e.printStackTrace()
                }
            }

            // Same flow as case 0, with a different app id for the isSamsung request. The Launcher
            // launch uses AppleTvLaunchToastListener.
            1 -> {
                try {
                    ViewUtils.provideHapticFeedback(fragment.activity)
                    if (TVConnected.getInstance().isConnected()) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            try {
                                val entry: SamsungRemote =
                                    SamsungRemoteStore.getInstance(fragment.requireContext()).remote
                                if (entry.isConnected) {
                                    // Only the app id differs from the URL in case 0; host, port
                                    // and path are built the same way.
                                    AppLaunchTask().execute(
                                        "http://" + entry.prefs.getString(
                                            "IP_SAMSUNG_REMOTE",
                                            ""
                                        ) + ":8001/api/v2/applications/" + "3201807016597"
                                    )
                                    return
                                }
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.not_supported_feature),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.not_supported_feature),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            if (DeviceCapabilities.isLauncherSupported(
                                    TVConnected.getInstance().connectableDevice
                                )
                            ) {
                                // The Launcher gets the plain id "AppleTv". A missing capability
                                // or a failed cast ends in the toast, as in case 0.
                                try {
                                    ((TVConnected.getInstance().connectableDevice
                                        .getCapability(
                                            Launcher::class.java
                                        )) as Launcher)
                                        .launchApp(
                                            "AppleTv",
                                            AppleTvLaunchToastListener(fragment)
                                        )
                                    return
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Toast.makeText(
                                        fragment.requireContext(),
                                        fragment.getString(R.string.not_supported_feature),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.not_supported_feature),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        fragment.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The brand checks run in a fixed order: isSamsung, isRoku, isSony, isFireTv,
            // then the fragment's generic method. A device matching more than one check gets the
            // first match. Cases 3 to 9 and the else branch keep the same order.
            2 -> {
                // Unlike cases 0 and 1, this case and every later one give no haptic feedback.
                try {
                    if (TVConnected.getInstance().isConnected()) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            // Each brand takes a different key form. Samsung takes a key name
                            // string, Roku a KeypressKeyValues constant, Sony an encoded code
                            // string and Fire TV an "input keyevent" shell command.
                            fragment.sendSamsungKey("KEYCODE_MEDIA_PREVIOUS")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendRokuKey(KeypressKeyValues.REV)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSonyCode("AAAAAgAAAJcAAAA8Aw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendShellCommand("input keyevent 88")
                        } else {
                            // Devices that match none of the four checks fall back to the
                            // fragment's own skipPrevious.
                            fragment.skipPrevious()
                        }
                    } else {
                        fragment.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Home button. It uses the same four-brand chain and ends in goHome for other devices.
            3 -> {
                try {
                    if (TVConnected.getInstance().isConnected()) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSamsungKey("KEYCODE_HOME")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendRokuKey(KeypressKeyValues.HOME)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSonyCode("AAAAAQAAAAEAAABgAw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendShellCommand("input keyevent 3")
                        } else {
                            fragment.goHome()
                        }
                    } else {
                        fragment.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Samsung gets KEYCODE_MEDIA_PLAY_PAUSE and the fallback calls togglePlayPause. The
            // listener keeps no play state of its own, so repeated taps send the same command each
            // time.
            4 -> {
                try {
                    if (TVConnected.getInstance().isConnected()) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSamsungKey("KEYCODE_MEDIA_PLAY_PAUSE")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendRokuKey(KeypressKeyValues.PLAY)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSonyCode("AAAAAgAAAJcAAAAaAw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendShellCommand("input keyevent 85")
                        } else {
                            fragment.togglePlayPause()
                        }
                    } else {
                        fragment.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Digit keys, where the digit is not the keyAction value. Cases 5, 6, 7 and 8 send the
            // digits 0, 3, 5 and 8, so keyAction 5 sends 0.
            5 -> {
                try {
                    if (TVConnected.getInstance().isConnected()) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSamsungKey("KEYCODE_0")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            // isRoku devices get no number key and see the not-supported toast
                            // instead. The isFireTv branch below does the same.
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.not_supported_feature,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSonyCode("AAAAAQAAAAEAAAAJAw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            // This toast passes the string resource id straight to makeText, while
                            // cases 0 and 1 resolve it with getString first. Both show the same
                            // text.
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.not_supported_feature,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Other devices get the digit through sendKeyCode with the matching
                            // mNumKeyCode entry, here NUM_0.
                            fragment.sendKeyCode(KeyControl.mNumKeyCode.NUM_0)
                        }
                    } else {
                        fragment.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // keyAction 6 sends the digit 3: KEYCODE_3 for Samsung and NUM_3 for the fallback.
            6 -> {
                try {
                    if (TVConnected.getInstance().isConnected()) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSamsungKey("KEYCODE_3")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.not_supported_feature,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSonyCode("AAAAAQAAAAEAAAACAw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.not_supported_feature,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            fragment.sendKeyCode(KeyControl.mNumKeyCode.NUM_3)
                        }
                    } else {
                        fragment.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // keyAction 7 sends the digit 5, and its Roku and Fire TV branches again only show the
            // toast.
            7 -> {
                try {
                    if (TVConnected.getInstance().isConnected()) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSamsungKey("KEYCODE_5")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.not_supported_feature,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSonyCode("AAAAAQAAAAEAAAAEAw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.not_supported_feature,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            fragment.sendKeyCode(KeyControl.mNumKeyCode.NUM_5)
                        }
                    } else {
                        fragment.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // keyAction 8 sends the digit 8, the only digit case whose digit matches its
            // keyAction.
            8 -> {
                try {
                    if (TVConnected.getInstance().isConnected()) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSamsungKey("KEYCODE_8")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.not_supported_feature,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSonyCode("AAAAAQAAAAEAAAAHAw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.not_supported_feature,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            fragment.sendKeyCode(KeyControl.mNumKeyCode.NUM_8)
                        }
                    } else {
                        fragment.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Back or exit key. Samsung sends KEYCODE_ESCAPE and Roku sends BACK. The fallback
            // calls sendExitLgKey rather than a generic back method.
            9 -> {
                try {
                    if (TVConnected.getInstance().isConnected()) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSamsungKey("KEYCODE_ESCAPE")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendRokuKey(KeypressKeyValues.BACK)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSonyCode("AAAAAgAAAJcAAAAjAw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendShellCommand("input keyevent 4")
                        } else {
                            fragment.sendExitLgKey()
                        }
                    } else {
                        fragment.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // Any keyAction outside 0 to 9, including negative values, lands here and sends
                // D-pad down. For example, keyAction 10 acts as a down arrow.
                try {
                    if (TVConnected.getInstance().isConnected()) {
                        if (DeviceCapabilities.isSamsung(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSamsungKey("KEYCODE_DPAD_DOWN")
                        } else if (DeviceCapabilities.isRoku(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendRokuKey(KeypressKeyValues.DOWN)
                        } else if (DeviceCapabilities.isSony(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendSonyCode("AAAAAQAAAAEAAAB1Aw==")
                        } else if (DeviceCapabilities.isFireTv(TVConnected.getInstance().connectableDevice)) {
                            fragment.sendShellCommand("input keyevent 20")
                        } else {
                            // For devices outside the four brand checks, the down key goes through
                            // the fragment's sendDown.
                            fragment.sendDown()
                        }
                    } else {
                        fragment.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
