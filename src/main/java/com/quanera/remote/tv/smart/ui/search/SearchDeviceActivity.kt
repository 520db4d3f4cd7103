/*
 * Lists TVs found on the local network by the Connect SDK DiscoveryManager, grouped by name, and
 * starts a connection when a row's connect button is tapped. setupViews registers the activity as
 * a discovery listener, fills the list from devices the manager already knows, and starts
 * discovery only when it knows none. Each add or remove callback rebuilds the list from the
 * manager's compatible devices and regroups it. Samsung devices connect through
 * SamsungRemoteStore; other devices go through handleConnected, which builds the pairing dialogs
 * that deviceListener later shows.
 */
package com.quanera.remote.tv.smart.ui.search

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BindingActivity
import app.binding.ImageRecyclerBinding
import app.device.DeviceCapabilities
import app.device.DeviceGroup
import app.dialog.DisconnectDialog
import app.dialog.PairingAlertDialog
import app.dialog.PairingCodeDialog
import app.dialog.RatingDialog
import app.dispatch.ActionRunnable
import app.media.DeviceGroupAdapter
import app.search.SearchViewModel
import app.search.tasks.BooleanNoOpObserver
import app.search.tasks.DeviceConnectTask
import app.search.tasks.DisconnectAction
import app.search.tasks.PinSubmitAction
import app.search.tasks.PortFallbackCallback
import app.search.tasks.SearchDismissListener
import app.search.tasks.SearchUpdateTask
import app.search.tasks.TvDisconnectAction
import app.settings.SamsungRemoteStore
import app.state.AppStateHolder
import app.util.hide
import app.util.onClick
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.data.local.SharedPreUtils
import com.quanera.remote.tv.smart.ui.help.HowToUseActivity
import com.connectsdk.TVConnected
import com.connectsdk.core.Util
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider
import com.connectsdk.service.AirPlayService
import com.connectsdk.service.DIALService
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError

class SearchDeviceActivity : BindingActivity<ImageRecyclerBinding>(), DiscoveryManagerListener {

    /**
     * Assigned by handleConnected and null until it first runs; deviceListener reads both dialogs
     * when a service asks for pairing.
     */
    var pairingAlertDialog: PairingAlertDialog? = null
    var pairingCodeDialog: PairingCodeDialog? = null
    var deviceGroupAdapter: DeviceGroupAdapter? = null
    /**
     * Makes ActionRunnable run for the first onDeviceReady only; the shown code never resets it,
     * so later ready events are ignored.
     */
    var readyNotified = false

    /**
     * Working copy of the manager's compatible devices, cleared and refilled on each change so it
     * mirrors the manager rather than collecting entries.
     */
    @JvmField
    val devices = ArrayList<ConnectableDevice>()

    @JvmField
    val deviceListener = object : ConnectableDeviceListener {
        override fun onDeviceReady(device: ConnectableDevice) {
            if (!readyNotified) {
                // The runnable is posted to the UI thread, and the flag is set right after posting
                // it.
                runOnUiThread(ActionRunnable(this@SearchDeviceActivity, 6, device))
                readyNotified = true
            }
        }

        override fun onDeviceDisconnected(device: ConnectableDevice) {}

        override fun onPairingRequired(device: ConnectableDevice, service: DeviceService, pairingType: DeviceService.PairingType) {
            try {
                // A PIN dialog is used only for PIN_CODE pairing. handleConnected builds both
                // dialogs before it connects.
                if (pairingCodeDialog != null && pairingType == DeviceService.PairingType.PIN_CODE) {
                    pairingCodeDialog?.apply { show() }
                } else {
                    // Taken for every pairing type other than PIN_CODE, and also when no PIN
                    // dialog exists yet; if the alert dialog is null too, nothing is shown.
                    pairingAlertDialog?.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onCapabilityUpdated(device: ConnectableDevice, added: List<String>, removed: List<String>) {}

        override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) {}
    }

    companion object {
        const val TAG = "SearchActivity"
        /**
         * Set by groupDevices when a DIAL entry's friendly name contains "FireTV"; if several
         * match, the last one wins. Starts empty.
         */
        var fireTvIp: String = ""

        // Groups devices by name; LG entries served over DLNA are left out and DIAL entries only supply the Fire TV address.
        @JvmStatic
        fun groupDevices(list: ArrayList<ConnectableDevice>): ArrayList<DeviceGroup> {
            val arrayList = ArrayList<DeviceGroup>()
            for (device in list) {
                // The "DIAL" prefix is matched ignoring case, and these entries never get a group
                // of their own.
                if (device.id.startsWith("DIAL", true)) {
                    if (device.friendlyName != null && device.friendlyName.contains("FireTV")) {
                        fireTvIp = device.ipAddress
                    }
                    continue
                }
                // Falls back to modelName when the device has no friendly name.
                val key = device.friendlyName ?: device.modelName
                val deviceList = ArrayList<ConnectableDevice>()
                val friendlyName = device.friendlyName ?: ""
                // An LG entry served over DLNA is still used as a key below, so it can create a
                // group whose device list is empty.
                if (friendlyName.contains("LG") && device.serviceId == "DLNA") {
                    Log.d("SearchActivity", "getArrayTV: LG_DLNA")
                } else {
                    deviceList.add(device)
                }
                if (arrayList.isEmpty()) {
                    arrayList.add(DeviceGroup(deviceList, key))
                } else {
                    var matched = false
                    for (i in arrayList.indices) {
                        // Grouping is by prefix, and the first matching group wins. For example,
                        // "Bedroom" followed by "Bedroom TV" gives one group named "Bedroom", but
                        // in the reverse order "Bedroom" does not start with "Bedroom TV", so two
                        // groups result.
                        if (key.startsWith(arrayList[i].name, true)) {
                            if (friendlyName.contains("LG")) {
                                if (device.serviceId == "DLNA") {
                                    Log.d("SearchActivity", "getArrayTV: LG_DLNA")
                                } else {
                                    arrayList[i].devices.add(device)
                                }
                            } else {
                                arrayList[i].devices.add(device)
                            }
                            matched = true
                            break
                        }
                    }
                    if (!matched) {
                        // No earlier group name is a prefix of this key, so a new group starts
                        // from deviceList.
                        arrayList.add(DeviceGroup(deviceList, key))
                    }
                }
            }
            return arrayList
        }

        /**
         * Builds fresh dialogs on every call, replacing earlier ones: OK on the alert runs
         * DisconnectAction, and an entered PIN goes to PinSubmitAction for this device. The
         * dialogs must be assigned before DeviceConnectTask is posted, because onPairingRequired
         * reads them.
         */
        @JvmStatic
        fun handleConnected(
            connect: ImageView,
            progressCircular: ProgressBar,
            searchActivity: SearchDeviceActivity,
            connectableDevice: ConnectableDevice?
        ) {
            searchActivity.pairingAlertDialog = PairingAlertDialog(searchActivity, true).also {
                it.onOk = DisconnectAction(searchActivity)
            }
            searchActivity.pairingCodeDialog = PairingCodeDialog(searchActivity, true).also {
                it.onPinEntered = PinSubmitAction(connectableDevice)
            }
            searchActivity.runOnUiThread(
                DeviceConnectTask(
                    connect,
                    progressCircular,
                    searchActivity,
                    connectableDevice
                )
            )
        }
    }

    override fun getLayoutId() = R.layout.activity_search_device

    override fun setupViews() {
        SearchViewModel(this).observe(this, BooleanNoOpObserver())
        binding.rclDevices.setHasFixedSize(true)
        binding.rclDevices.layoutManager = LinearLayoutManager(this)
        deviceGroupAdapter = DeviceGroupAdapter().apply {
            onConnectClick = { device, connectView, progressView ->
                if (DeviceCapabilities.isSamsung(device)) {
                    val ip = device.ipAddress
                    val store = SamsungRemoteStore.getInstance(this@SearchDeviceActivity)
                    store.connect(
                        ip,
                        8002,
                        false,
                        PortFallbackCallback(
                            store,
                            device,
                            this@SearchDeviceActivity,
                            connectView,
                            progressView
                        )
                    )
                } else {
                    handleConnected(connectView, progressView, this@SearchDeviceActivity, device)
                }
            }
            // The icon offers to disconnect from the TV that TVConnected reports as connected, and
            // passes the row views to TvDisconnectAction.
            onIconClick = { connectView, progressView ->
                DisconnectDialog(
                    this@SearchDeviceActivity,
                    TVConnected.getInstance().deviceName,
                    TvDisconnectAction(connectView, progressView)
                ).show()
            }
        }
        binding.rclDevices.adapter = deviceGroupAdapter
        // The listener is added before compatibleDevices is read, so devices found after this
        // snapshot still reach onDeviceAdded. PairingLevel.ON lets services ask for pairing, which
        // leads to onPairingRequired.
        DiscoveryManager.getInstance().addListener(this)
        DiscoveryManager.getInstance().pairingLevel = DiscoveryManager.PairingLevel.ON
        devices.clear()
        devices.addAll(DiscoveryManager.getInstance().compatibleDevices.values)
        // Stops AirPlay over Zeroconf and DIAL over SSDP from being registered; a
        // ClassNotFoundException is printed and setup continues.
        try {
            DiscoveryManager.getInstance().unregisterDeviceService(
                AirPlayService::class.java,
                ZeroconfDiscoveryProvider::class.java
            )
            DiscoveryManager.getInstance().unregisterDeviceService(
                DIALService::class.java,
                SSDPDiscoveryProvider::class.java
            )
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        deviceGroupAdapter?.setItems(groupDevices(devices))
        // If the manager already knows devices, the list is shown and discovery is not started
        // here; otherwise the radar view shows while discovery runs.
        if (DiscoveryManager.getInstance().compatibleDevices.values.isNotEmpty()) {
            binding.viewRadar.hide()
            binding.rclDevices.visibility = View.VISIBLE
        } else {
            binding.viewRadar.visibility = View.VISIBLE
            binding.rclDevices.hide()
            DiscoveryManager.getInstance().start()
        }
    }

    override fun onReady() {
        binding.ivBack.onClick { finishWithAnimation() }
        binding.tvHelp.onClick { startActivityWithAnimation(HowToUseActivity::class.java, null) }
    }

    override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
        // Rebuilds the whole list on the UI thread instead of inserting only the new device. The
        // radar is hidden once the list is non-empty, and this callback never shows it again.
        Util.runOnUI {
            devices.clear()
            devices.addAll(DiscoveryManager.getInstance().compatibleDevices.values)
            deviceGroupAdapter?.setItems(groupDevices(devices))
            if (devices.isNotEmpty()) {
                binding.viewRadar.hide()
                binding.rclDevices.visibility = View.VISIBLE
            }
        }
    }

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
        // The work is handed to SearchUpdateTask on the UI thread; device failures below use the
        // same task with a different argument.
        Util.runOnUI(SearchUpdateTask(this, 1))
    }

    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
        // Refreshes the items but leaves visibility alone, so removing the last device leaves an
        // empty list on screen rather than the radar.
        Util.runOnUI {
            devices.clear()
            devices.addAll(DiscoveryManager.getInstance().compatibleDevices.values)
            deviceGroupAdapter?.setItems(groupDevices(devices))
        }
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
        Util.runOnUI(SearchUpdateTask(this, 0))
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the shared DiscoveryManager stops calling back into
        // this destroyed activity.
        DiscoveryManager.getInstance().removeListener(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Creates the SharedPreUtils singleton if it is missing, although the flag below is read
        // straight from the "data" preferences file.
        if (SharedPreUtils.instance == null) SharedPreUtils.instance = SharedPreUtils()
        val prefs = getSharedPreferences("data", Context.MODE_PRIVATE)
        // The rating dialog appears at most once per process, and never after "rated" is stored.
        if (prefs.getBoolean("rated", false) || AppStateHolder.ratingShown) {
            finishWithAnimation()
        } else {
            // Set before the dialog is shown, so a second back press finishes the activity even if
            // the dialog was dismissed without a choice.
            AppStateHolder.ratingShown = true
            val ratingDialog = RatingDialog(
                this,
                true,
                onRated = {
                    Toast.makeText(this, R.string.thanks_for_rating, Toast.LENGTH_SHORT).show()
                    finishWithAnimation()
                },
                onNotNow = { finishWithAnimation() }
            )
            // Besides the two buttons, closing the dialog is also handled, through
            // SearchDismissListener.
            ratingDialog.setOnDismissListener(SearchDismissListener(this))
            ratingDialog.show()
        }
    }
}
