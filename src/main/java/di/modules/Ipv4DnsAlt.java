/*
 * Resolves a host name through InetAddress.getAllByName and returns only the IPv4 addresses, in
 * their original order, for OkHttp to connect to.
 */
package di.modules;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class Ipv4DnsAlt implements okhttp3.Dns {
   @Override public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
      InetAddress[] allAddresses = InetAddress.getAllByName(hostname);

      ArrayList addresses = new ArrayList();
      InetAddress[] results = allAddresses;

      // IPv6 entries are skipped, so a host with no IPv4 address yields an empty list.
      for (InetAddress it : results) {
         if (it instanceof Inet4Address) {
            addresses.add(it);
         }
      }
      return kotlin.collections.CollectionsKt.toList(addresses);
   }

}
