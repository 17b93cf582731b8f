/*
 * Deferred call that reports the given key to the callback as failed, packaged as a Runnable so
 * any executor or handler can run it later.
 */
package app.repository;

import app.listeners.MusicVideoCallbacks;

public final class CallbackStringRunnable implements Runnable {
    public final MusicVideoCallbacks callback;
    public final String key;

    public CallbackStringRunnable(String key, MusicVideoCallbacks callback) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        this.callback.onVideoFailed(this.key);
    }
}
