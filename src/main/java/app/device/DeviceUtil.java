/*
 * Finds the device's first IPv4 address that is neither loopback nor link-local, on a network
 * interface whose name starts with wlan or eth, ignoring case. Interfaces are walked in the order
 * NetworkInterface returns them, and the search stops at the first match, which is logged and
 * returned. When no interface qualifies or the walk throws, it returns null.
 */
package app.device;

import android.util.Log;
import app.util.AppUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class DeviceUtil
{
   public static String getLocalIpAddress()
   {
      String ipAddress = null;

      try
      {
         Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
         while (en.hasMoreElements())
         {
            NetworkInterface netInterface = en.nextElement();
            String netInterfaceName = netInterface.getName();

            // A null or empty name is skipped before the regex runs, so matches is never called on
            // null.
            if (AppUtils.isNullOrEmpty(netInterfaceName))
            {
               continue;
            }
            else if (!netInterfaceName.matches("(?i)(wlan|eth).*"))
            {
               continue;
            }

            Enumeration<InetAddress> enInetAddress = netInterface.getInetAddresses();
            while (enInetAddress.hasMoreElements())
            {
               InetAddress inetAddress = enInetAddress.nextElement();
               if (inetAddress.isLoopbackAddress() || inetAddress.isLinkLocalAddress())
               {
                  continue;
               }
               else if (inetAddress instanceof Inet4Address)
               {
                  ipAddress = inetAddress.getHostAddress();
                  Log.d("DeviceUtil", "ip address=" + ipAddress);

                  return ipAddress;
               }
            }
         }
      }
      catch (SocketException | NullPointerException ex)
      {
         // A SocketException or NullPointerException during the walk is logged and not rethrown,
         // and control falls through to the final return.
         Log.e("DeviceUtil", "getLocalIPAddress() failed", ex);
      }

      // Reached only when no address matched or the walk failed. The single assignment above
      // returns immediately, so the value here is always null.
      return ipAddress;
   }
}
