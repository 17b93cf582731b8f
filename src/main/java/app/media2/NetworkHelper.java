/*
 * Tracks whether the device has a connected active network and whether that network carries a VPN
 * transport, caching the last reading of each. The constructor registers a default-network
 * callback that calls checkConnection when a network becomes available, is lost or changes
 * capabilities. checkConnection compares fresh readings with the cached pair, updates the pair,
 * and when anything changed posts one batch to the main looper that calls every listener in a
 * snapshot. Listeners are stored by string key and guarded by the map's own lock, separate from
 * the lock on the cached state.
 */
package app.media2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Tells whether the device is online and whether a VPN carries its traffic, and tells the
 * registered listeners, on the main thread, when either changes.
 */
public final class NetworkHelper {

    public interface Listener {
        void onNetworkChanged(boolean isConnected);

        void onVpnStateChanged();
    }

    private final ConnectivityManager connectivityManager;
    private final HashMap<String, Listener> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean lastConnected;
    private boolean lastVpn;

    public NetworkHelper(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Seeding the cache first means callbacks report only later changes, not the starting
        // state.
        lastConnected = isConnected();
        lastVpn = isVpnOn();
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                checkConnection();
            }

            @Override
            public void onLost(Network network) {
                checkConnection();
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                checkConnection();
            }
        });
    }

    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isVpnOn() {
        Network network = connectivityManager.getActiveNetwork();
        // A null active network or missing capabilities both count as no VPN.
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** A listener registered again under the same key replaces the earlier one. */
    public void register(String key, Listener listener) {
        synchronized (listeners) {
            listeners.put(key, listener);
        }
    }

    public void unregister(String key) {
        synchronized (listeners) {
            listeners.remove(key);
        }
    }

    /**
     * Reads the state again and tells the listeners what changed since the last reading: the
     * connection, the VPN, or both.
     */
    public void checkConnection() {
        boolean connected = isConnected();
        boolean vpn = isVpnOn();
        boolean connectionChanged;
        boolean vpnChanged;
        // Comparing and updating under one lock keeps two racing callbacks from both reporting, or
        // both missing, the same change.
        synchronized (this) {
            connectionChanged = connected != lastConnected;
            vpnChanged = vpn != lastVpn;
            lastConnected = connected;
            lastVpn = vpn;
        }
        if (!connectionChanged && !vpnChanged) {
            return;
        }
        ArrayList<Listener> current;
        // Copying the listeners under the lock lets listeners register or unregister during
        // delivery; a listener added after the copy misses this change.
        synchronized (listeners) {
            current = new ArrayList<>(listeners.values());
        }
        // If going offline also drops the VPN, both flags change, so each listener gets
        // onNetworkChanged(false) and then onVpnStateChanged.
        mainHandler.post(() -> {
            for (Listener listener : current) {
                if (connectionChanged) {
                    listener.onNetworkChanged(connected);
                }
                if (vpnChanged) {
                    listener.onVpnStateChanged();
                }
            }
        });
    }
}
