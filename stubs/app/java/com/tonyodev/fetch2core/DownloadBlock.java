// A small stand-in for the Fetch2 download library (com.tonyodev.fetch2, not served by the
// registry), written from the app's calls: only the members the app uses.
package com.tonyodev.fetch2core;

/**
 * One connection's part of a download. The stand-in downloads each file over one sequential
 * connection and reports no blocks; the type is kept for the FetchListener signatures.
 */
public interface DownloadBlock {
}
