// A small stand-in for the Fetch2 download library (com.tonyodev.fetch2, not served by the
// registry), written from the app's calls: only the members the app uses.
package com.tonyodev.fetch2core;

/** Watches one download (Fetch.attachFetchObserversForDownload); called on the main thread. */
public interface FetchObserver<T> {
    void onChanged(T data, Reason reason);
}
