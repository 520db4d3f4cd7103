// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): the Zeroconf
// discovery provider, named in DiscoveryManager.unregisterDeviceService. The stand-in discovers
// nothing on the network: its TVs are listed in a setting (see DiscoveryManager).
package com.connectsdk.discovery.provider;

public class ZeroconfDiscoveryProvider {
}
