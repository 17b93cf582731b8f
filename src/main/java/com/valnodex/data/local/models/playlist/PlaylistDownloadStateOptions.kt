/*
 * Maps each playlist download state to the integer value kept for it.
 */
package com.valnodex.data.local.models.playlist

enum class PlaylistDownloadStateOptions(val stateValue: Int) {
    AutoDownloadStateOff(0),
    AutoDownloadStateOn(1),
    DownloadStateOffNotDownloaded(2),
    DownloadStateOff(3)
}
