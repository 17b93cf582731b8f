/*
 * Serves as OkHttp's DNS hook by resolving a host with the system resolver and keeping its IPv4
 * addresses in resolver order.
 */
package di.modules;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/** Resolves only IPv4 addresses. */
public final class Ipv4Dns implements okhttp3.Dns {
   @Override public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
      InetAddress[] allAddresses = InetAddress.getAllByName(hostname);
      ArrayList addresses = new ArrayList();
      InetAddress[] results = allAddresses;

      for (InetAddress it : results) {
         if (it instanceof Inet4Address) {
            addresses.add(it);
         }
      }

      // A host with only IPv6 addresses yields an empty list here rather than an exception.
      return kotlin.collections.CollectionsKt.toList(addresses);
   }

}
