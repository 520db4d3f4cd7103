package app.device;

import app.net.IpAddressInfo;
import app.util.AppUtils;

import org.apache.http.conn.util.InetAddressUtils;

public final class IpAddressParser
{
   /**
    * Returns null for null input or a string that is neither an IPv4 nor an IPv6 literal;
    * otherwise exactly one of ipv4 and ipv6 is set on the result.
    */
   public static IpAddressInfo parseIpAddress(String address)
   {
      String ipv4 = null;
      String ipv6 = null;
      String iface = null;

      if (address != null)
      {
         if (InetAddressUtils.isIPv4Address(address))
         {
            ipv4 = address;
         }
         else if (InetAddressUtils.isIPv6Address(address))
         {
            ipv6 = address;
         }
      }

      if (!AppUtils.isNullOrEmpty(ipv4) || !AppUtils.isNullOrEmpty(ipv6) || !AppUtils.isNullOrEmpty(iface))
      {
         IpAddressInfo ipAddrInfo = new IpAddressInfo();
         ipAddrInfo.init();

         ipAddrInfo.setIpv4(ipv4);
         ipAddrInfo.setIpv6(ipv6);

         return ipAddrInfo;
      }

      return null;
   }
}
