// A small stand-in for the Fetch2 download library (com.tonyodev.fetch2, not served by the
// registry), written from the app's calls: only the members the app uses.
package com.tonyodev.fetch2;

/**
 * Why a download or a call failed. As in Fetch2, the constant carries the last throwable seen
 * with it.
 */
public enum Error {
    NONE, UNKNOWN, REQUEST_NOT_SUCCESSFUL, CONNECTION_TIMED_OUT, FILE_NOT_CREATED,
    REQUEST_DOES_NOT_EXIST;

    private volatile Throwable throwable;

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
