// A small stand-in for the Fetch2 download library (com.tonyodev.fetch2, not served by the
// registry), written from the app's calls: only the members the app uses.
package com.tonyodev.fetch2core;

/** Why a FetchObserver is told about a download. */
public enum Reason {
    REPORTING, DOWNLOAD_ADDED, DOWNLOAD_QUEUED, DOWNLOAD_STARTED, DOWNLOAD_PROGRESS_CHANGED,
    DOWNLOAD_COMPLETED, DOWNLOAD_ERROR, DOWNLOAD_PAUSED, DOWNLOAD_RESUMED, DOWNLOAD_CANCELLED,
    DOWNLOAD_REMOVED, DOWNLOAD_DELETED
}
