// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): the AirPlay
// service, named in DiscoveryManager.unregisterDeviceService; its entries have the id "AirPlay".
package com.connectsdk.service;

public class AirPlayService {
}
