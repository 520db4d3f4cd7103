package app.mdns;

import a1.m_2;
import a1.q_2;

import android.content.Context;
import android.net.wifi.WifiManager;

import Z0.d_2;

import common.AppUtils;
import discovery.DiscoveryConfig;
import discovery.ServiceInfoBuilder;
import discovery.SnapshotProvider;
import feature.AccountFeature;
import model.Description;
import model.Device;
import model.NetworkInfo;
import model.Route;
import platform.PlatformManager;
import random.SharedRandom;
import util.DeviceUtil;
import util.HashUtil;
import util.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MdnsManager {

    public ServiceRegistration registration;

    public boolean active;

    public static final class ServiceRegistration {

        public final Context context;
        public final DiscoveryConfig settings;
        public final MdnsManager owner;
        public int nameSuffix;
        public ServiceCache serviceCache;
        public m_2 jmdns;
        public SnapshotProvider snapshotProvider;
        public ServiceInfoBuilder serviceInfoBuilder;
        public WifiManager.MulticastLock multicastLock;
        //Remember the device info used in the service registration, so we can detect changes, and re-register for those changes.
        public Device lastDeviceInfo;
        public String lastSnapshot;
        public volatile String serviceType;
        public NetworkInfo networkInfo;

        public ServiceRegistration(MdnsManager owner, Context context, DiscoveryConfig settings) {
            int suffix;
            synchronized (SharedRandom.class) {
                suffix = SharedRandom.random.nextInt(999999);
            }
            this.nameSuffix = suffix;
            this.context = context;
            this.settings = settings;
            this.owner = owner;
        }

        public final void clearServices() {
            ServiceCache cache = this.serviceCache;
            synchronized (cache) {
                cache.worker.stop();
                synchronized (cache.lock) {
                    cache.services.clear();
                }
            }
            jmdns.R();
        }

        public final void registerService(Description serviceDescription) {
            Logger.debug("JmdnsManager", "Creating or resetting service for Description: " + serviceDescription, null);
            if ((serviceDescription == null) || !(DeviceUtil.getLocalDescription().serviceId.equals(serviceDescription.serviceId))) {
                Logger.warn("JmdnsManager", "Description not supported." + " Unable to create or reset service for Description: " + serviceDescription, null);
                return;
            }

            try {
                //First remove the service
                jmdns.C0();
            } catch (Exception e) {
                Logger.error("JmdnsManager", "Failed unregistering service", e);
                return;
            }

            String snapshotId = this.snapshotProvider.getSnapshotId();
            Device currentDeviceInfo = DeviceUtil.getLocalDevice();
            boolean shouldReregister = !currentDeviceInfo.matches(this.lastDeviceInfo) || !AppUtils.isEqual(this.lastSnapshot, snapshotId);
            Logger.info("JmdnsManager", "Last updated snapshot: " + this.lastSnapshot + " Current snapshot: " + snapshotId + "" + " Changed: " + shouldReregister, null);
            if (shouldReregister) {
                //Move to the next suffix so the re-registered service gets a new instance name
                int previousSuffix = nameSuffix;
                int nextSuffix;
                synchronized (SharedRandom.class) {
                    nextSuffix = previousSuffix + 1;
                    if (nextSuffix >= 1000000) {
                        nextSuffix = 0;
                    }
                }
                this.nameSuffix = nextSuffix;
            }

            if (!currentDeviceInfo.routes.containsKey("inet")) {
                Logger.warn("JmdnsManager", "skipping registerService as local device does not contain inet route", null);
            } else {
                int portNumber = currentDeviceInfo.routes.get("inet").port;
                // Instance name is <description id>:<device uuid>:<snapshot id>:<suffix>
                String descriptionId = serviceDescription.serviceId;
                String deviceUuid = currentDeviceInfo.uuid;
                int suffix = nameSuffix;
                String AvahiServiceInstance;
                if (!AppUtils.isEmpty(descriptionId) && !AppUtils.isEmpty(snapshotId) && !AppUtils.isEmpty(deviceUuid) && suffix < 1000000 && suffix >= 0) {
                    AvahiServiceInstance = new StringBuffer().append(descriptionId).append(":").append(deviceUuid).append(":").append(snapshotId).append(":")
                            .append(suffix).toString();
                } else {
                    Logger.info("AndroidMdnsRecord",
                            "Fail to compile avahi service name using:" + descriptionId + "," + deviceUuid + "," + snapshotId + "," + suffix, null);
                    AvahiServiceInstance = null;
                }
                Route RouteInfo = currentDeviceInfo.routes.get("inet");
                Map<String, String> properties = new HashMap<>();
                properties.put("tr", "tcp");
                properties.put("dpv", String.valueOf(1));
                properties.put("n", currentDeviceInfo.friendlyName);
                properties.put("u", currentDeviceInfo.uuid);
                properties.put("t", String.valueOf(currentDeviceInfo.deviceType));
                properties.put("at", currentDeviceInfo.accountHint);
                properties.put("c", currentDeviceInfo.capabilities);
                properties.put("fy", currentDeviceInfo.family);
                properties.put("pv", Integer.toString(currentDeviceInfo.protocolVersion));

                String addr = DeviceUtil.getAddress(currentDeviceInfo);
                if (addr != null) {
                    properties.put("ad", addr);
                }

                properties.put("mv", String.valueOf(serviceDescription.minVersion));
                properties.put("a", String.valueOf(serviceDescription.accessLevel));
                properties.put("v", String.valueOf(serviceDescription.version));
                properties.put("s", String.valueOf(serviceDescription.security));
                properties.put("f", String.valueOf(serviceDescription.flags));
                properties.put("sn", serviceDescription.friendlyName);

                if (RouteInfo != null) {
                    properties.put("sp", String.valueOf(RouteInfo.securePort));
                    Logger.debug("AndroidMdnsUtil", "Secure port compiled from device :" + RouteInfo.securePort, null);
                }

                Iterator<Map.Entry<String, String>> iterator = properties.entrySet().iterator();
                while (iterator.hasNext()) {
                    String value = iterator.next().getValue();
                    if (AppUtils.isEmpty(value)) {
                        iterator.remove();
                    }
                }

                String accountSubType = null;
                PlatformManager avsPlugin = PlatformManager.getInstance();
                if (avsPlugin.hasFeature(AccountFeature.class)) {
                    avsPlugin.getFeature(AccountFeature.class).getAccount();
                    if (!AppUtils.isEmpty(null)) {
                        String DsnHash = HashUtil.hash(null);
                        int length = DsnHash.length();
                        accountSubType = DsnHash.substring(0, length > 12 ? 12 : length); // get the first 12 characters
                    }
                }

                HashMap baseInfo = q_2.z("_amzn-wplay._tcp.local.");
                baseInfo.put(d_2.a_2.Instance, AvahiServiceInstance);
                baseInfo.put(d_2.a_2.Subtype, accountSubType);
                baseInfo = q_2.x(baseInfo);

                byte[] propertiesBytes = q_2.I(properties);
                q_2 serviceInfo = new q_2(baseInfo, portNumber, 0, 0, false, propertiesBytes);
                try {
                    jmdns.u0(serviceInfo);
                    this.lastSnapshot = snapshotId;
                    this.lastDeviceInfo = currentDeviceInfo;
                    Logger.info("JmdnsManager", "Successfully registered. Service Name: " + serviceInfo.h(), null);
                } catch (IOException e) {
                    Logger.error("JmdnsManager", "Failed to register service", e);
                }
            }

            Device localDevice = DeviceUtil.getLocalDevice();
            SnapshotProvider.notifyListeners(this.snapshotProvider.getListeners(), localDevice.uuid);
        }

        public final void addServiceListener() {
            try {
                removeServiceListener();
                jmdns.N(serviceCache);
                this.serviceType = "_amzn-wplay._tcp.local.";
            } catch (Exception e) {
                Logger.error("JmdnsManager", "failed adding service listener", e);
            }
        }

        public final void releaseMulticastLock() {
            if (multicastLock != null && multicastLock.isHeld()) {
                multicastLock.release();
                multicastLock = null;
                Logger.info("JmdnsManager", "Multicast Lock released", null);
            }
        }

        public final void removeServiceListener() {
            try {
                if (this.serviceType != null) {
                    jmdns.w0(this.serviceType, serviceCache);
                    this.serviceType = null;
                }
            } catch (Exception e) {
                Logger.error("JmdnsManager", "failed removing service listener", e);
            }
        }
    }
}
