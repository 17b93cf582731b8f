/*
 * Serves as OkHttp's DNS lookup: it asks the system resolver for all addresses of a host and keeps
 * only the IPv4 ones, in order.
 */
package di.modules;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/** Resolves only IPv4 addresses. */
public final class Ipv4DnsListener implements okhttp3.Dns {

   @Override public List<InetAddress> lookup(String hostname) throws UnknownHostException {
      // A name that cannot be resolved throws UnknownHostException from here; nothing in this
      // method catches it.
      InetAddress[] allAddresses = InetAddress.getAllByName(hostname);

      ArrayList addresses = new ArrayList();
      InetAddress[] results = allAddresses;

      for (InetAddress it : results) {
         if (it instanceof Inet4Address) {
            addresses.add(it);
         }
      }
      return kotlin.collections.CollectionsKt.toList(addresses);
   }

   public Ipv4DnsListener() {
   }
}
