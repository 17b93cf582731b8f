/*
 * Deferred registration of a video callback in the repository's listener map under the given key;
 * running it replaces any callback already stored for that key, because map put overwrites.
 */
package app.repository;

import app.listeners.MusicVideoCallbacks;

public final class CacheRegistrationTask implements Runnable {
    public final MusicVideoCallbacks callback;
    public final DownloadRepository repository;
    public final String key;

    public CacheRegistrationTask(DownloadRepository repository, String key, MusicVideoCallbacks callback) {
        this.repository = repository;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.repository.getVideoListeners().put(this.key, this.callback);
    }
}
