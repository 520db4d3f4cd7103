/*
 * Extends the Roku Device model with one extra field, a user-chosen custom device name. New
 * instances are built by copying the listed Device properties one by one through setters. The
 * Companion class has a private constructor, so its single static instance is the only way to
 * reach fromDevice.
 */
package com.connectsdk.utils;

import com.roku.model.Device;

public final class DeviceInfo extends Device {

    /**
     * Callers write DeviceInfo.Companion.fromDevice(device); no other Companion can be created.
     */
    public static final Companion Companion = new Companion();

    /**
     * fromDevice does not fill this field, so it stays null until setCustomUserDeviceName is
     * called. It is kept separately from the userDeviceName copied from the source Device.
     */
    private String customUserDeviceName;

    public final String getCustomUserDeviceName() {
        return this.customUserDeviceName;
    }

    public final void setCustomUserDeviceName(String customUserDeviceName) {
        this.customUserDeviceName = customUserDeviceName;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * device must be non-null, since each getter is called on it. The source is only read,
         * never changed. Any Device property not listed below keeps its default value in the new
         * DeviceInfo.
         */
        public final DeviceInfo fromDevice(Device device) {
            DeviceInfo info = new DeviceInfo();
            info.setHost(device.getHost());
            info.setUdn(device.getUdn());
            info.setSerialNumber(device.getSerialNumber());
            info.setDeviceId(device.getDeviceId());
            info.setVendorName(device.getVendorName());
            info.setModelNumber(device.getModelNumber());
            info.setModelName(device.getModelName());
            info.setWifiMac(device.getWifiMac());
            info.setEthernetMac(device.getEthernetMac());
            info.setNetworkType(device.getNetworkType());
            info.setUserDeviceName(device.getUserDeviceName());
            info.setSoftwareVersion(device.getSoftwareVersion());
            info.setSoftwareBuild(device.getSoftwareBuild());
            info.setSecureDevice(device.getSecureDevice());
            info.setLanguage(device.getLanguage());
            info.setCountry(device.getCountry());
            info.setLocale(device.getLocale());
            info.setTimeZone(device.getTimeZone());
            info.setTimeZoneOffset(device.getTimeZoneOffset());
            info.setPowerMode(device.getPowerMode());
            info.setSupportsSuspend(device.getSupportsSuspend());
            info.setSupportsFindRemote(device.getSupportsFindRemote());
            info.setSupportsAudioGuide(device.getSupportsAudioGuide());
            info.setDeveloperEnabled(device.getDeveloperEnabled());
            info.setKeyedDeveloperId(device.getKeyedDeveloperId());
            info.setSearchEnabled(device.getSearchEnabled());
            info.setVoiceSearchEnabled(device.getVoiceSearchEnabled());
            info.setNotificationsEnabled(device.getNotificationsEnabled());
            info.setNotificationsFirstUse(device.getNotificationsFirstUse());
            info.setSupportsPrivateListening(device.getSupportsPrivateListening());
            info.setHeadphonesConnected(device.getHeadphonesConnected());
            info.setIsTv(device.getIsTv());
            info.setIsStick(device.getIsStick());
            return info;
        }
    }
}
