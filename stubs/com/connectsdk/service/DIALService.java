// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): the DIAL
// service, named in DiscoveryManager.unregisterDeviceService; its entries have the id "DIAL".
package com.connectsdk.service;

public class DIALService {
}
