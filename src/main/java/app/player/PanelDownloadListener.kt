/*
 * Maps each Fetch callback of a download onto the player panel. Start, progress, resume and
 * completion report a percentage, while pause, error, cancel, removal and deletion report the
 * download stopped. The panel is looked up through the lambda on each event, so while it is null
 * the event is dropped.
 */
package app.player

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock

/**
 * The panel's download button follows its song's download (a request's tag is its song id):
 * progress and completion go to PlayerUiHandler.onDownloadProgress, a download that ends without
 * its file to onDownloadStopped. MainActivity keeps it in downloadRepository.fetchListeners.
 */
class PanelDownloadListener(private val panel: () -> PlayerUiHandler?) : FetchListener {
    override fun onAdded(download: Download) {}
    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {}
    override fun onWaitingNetwork(download: Download) {}
    override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {}
    /**
     * A negative progress is clamped to 0 before it reaches the panel.
     */
    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) = progress(download, maxOf(download.progress, 0))
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) = progress(download, maxOf(download.progress, 0))
    override fun onResumed(download: Download) = progress(download, maxOf(download.progress, 0))
    /**
     * Completion reports 100 whatever the last progress was.
     */
    override fun onCompleted(download: Download) = progress(download, 100)
    /**
     * A pause counts as stopped, so the panel shows it like a cancelled download.
     */
    override fun onPaused(download: Download) = stopped(download)
    override fun onError(download: Download, error: Error, throwable: Throwable?) = stopped(download)
    override fun onCancelled(download: Download) = stopped(download)
    override fun onRemoved(download: Download) = stopped(download)
    override fun onDeleted(download: Download) = stopped(download)

    private fun progress(download: Download, percent: Int) {
        // A download without a tag has no song id and is ignored.
        download.tag?.let { panel()?.onDownloadProgress(percent, it) }
    }

    private fun stopped(download: Download) {
        download.tag?.let { panel()?.onDownloadStopped(it) }
    }
}
