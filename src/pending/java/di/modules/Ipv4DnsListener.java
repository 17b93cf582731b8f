package di.modules;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import net.melsatia.CallbackResult;
import net.melsatia.Callbacks;

/** Resolves only IPv4 addresses. */
public final class Ipv4DnsListener implements pl.m_2, Callbacks.Callback {

   @Override public List<InetAddress> a(String hostname) throws UnknownHostException {
      InetAddress[] allAddresses = InetAddress.getAllByName(hostname);

      ArrayList addresses = new ArrayList();
      InetAddress[] results = allAddresses;

      // Only Inet4Address entries are kept, in resolver order; a host with only IPv6 addresses
      // yields an empty list.
      for (InetAddress it : results) {
         if (it instanceof Inet4Address) {
            addresses.add(it);
         }
      }
      return wj.t_2.Q(addresses);
   }

   @Override public void onResult(CallbackResult result) {

   }

   @Override public ul.b_2 c(pl.m_2.d_2 input) {
      return new ul.b_2(sl.d_2.l, this, input);
   }

   public Ipv4DnsListener() {
   }
}
