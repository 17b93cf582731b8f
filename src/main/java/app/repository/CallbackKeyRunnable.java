/*
 * Deferred call that reports the given key to the callback as cancelled, packaged as a Runnable so
 * any executor or handler can run it later.
 */
package app.repository;

import app.listeners.MusicVideoCallbacks;

public final class CallbackKeyRunnable implements Runnable {
    public final MusicVideoCallbacks callback;
    public final String key;

    public CallbackKeyRunnable(String key, MusicVideoCallbacks callback) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        this.callback.onVideoCancelled(this.key);
    }
}
