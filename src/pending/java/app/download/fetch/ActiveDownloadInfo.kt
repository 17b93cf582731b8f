/*
 * Holds a fetch observer and whether added downloads are included, default false.
 */
package app.download.fetch

data class ActiveDownloadInfo(
    val fetchObserver: FetchObserver,
    val includeAddedDownloads: Boolean = false,
)
