/*
 * Fires the shared PoolCleanupLauncher on every network or VPN change that NetworkHelper reports,
 * whatever the connected flag says, so idle OkHttp connections are evicted.
 */
package di.modules;

import app.media2.NetworkHelper;

public final class NetworkStateListener implements NetworkHelper.Listener {
   public final PoolCleanupLauncher launcher;

   public NetworkStateListener(PoolCleanupLauncher launcher) {
      this.launcher = launcher;
   }

   @Override
   public final void onNetworkChanged(boolean isNetworkConnected) {
      this.launcher.invoke();
   }

   @Override
   public final void onVpnStateChanged() {
      this.launcher.invoke();
   }
}
