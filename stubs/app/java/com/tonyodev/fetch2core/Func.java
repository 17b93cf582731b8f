// A small stand-in for the Fetch2 download library (com.tonyodev.fetch2, not served by the
// registry), written from the app's calls: only the members the app uses.
package com.tonyodev.fetch2core;

/** Callback for one result; Fetch calls it on the main thread. */
public interface Func<R> {
    void call(R result);
}
