package app.mainactivity

import androidx.lifecycle.viewModelScope
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Extras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * MainViewModel's part of Fetch's events (its on*$1 relays: OnStartedCoroutine, OnProgressCoroutine,
 * onPausedCoroutine, ...): each event's own work, then the screens' listeners in
 * downloadRepository.fetchListeners (MainViewModel.dispatchDownloads). Events with no relay of
 * their own go straight to the listeners.
 */
class DownloadEventsRelay(private val viewModel: MainViewModel) : FetchListener {

    /**
     * suspend (CoroutineScope) -> Unit and suspend CoroutineScope.() -> Unit share one runtime
     * type, so the relay classes can be launched as blocks.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launch(relay: Any) = viewModel.viewModelScope.launch(block = relay as suspend CoroutineScope.() -> Unit)

    /**
     * Events without their own work reach the listeners synchronously on Fetch's calling thread.
     */
    override fun onAdded(download: Download) = viewModel.dispatchDownloads { it.onAdded(download) }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) =
        viewModel.dispatchDownloads { it.onQueued(download, waitingOnNetwork) }

    override fun onWaitingNetwork(download: Download) = viewModel.dispatchDownloads { it.onWaitingNetwork(download) }

    override fun onCompleted(download: Download) {
        // Runs in viewModelScope, on Dispatchers.Main.immediate, and is cancelled with the view
        // model.
        viewModel.viewModelScope.launch { viewModel.onCompleted(download) }
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        // onErrorCoroutine always gets a throwable: the passed one, else the error's own, else an
        // Exception named after the error.
        viewModel.viewModelScope.launch { viewModel.onErrorCoroutine(download, error, throwable ?: error.throwable ?: Exception(error.name)) }
    }

    /**
     * Block updates reach neither a relay nor the listeners.
     */
    override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {}

    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        launch(OnStartedCoroutine(viewModel, download, downloadBlocks, totalBlocks, null))
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        launch(OnProgressCoroutine(viewModel, download, etaInMilliSeconds, downloadedBytesPerSecond, null))
    }

    override fun onPaused(download: Download) {
        viewModel.viewModelScope.launch { viewModel.onPausedCoroutine(download) }
    }

    override fun onResumed(download: Download) {
        launch(OnResumedCoroutine(null, download, viewModel))
    }

    override fun onCancelled(download: Download) = viewModel.dispatchDownloads { it.onCancelled(download) }

    override fun onRemoved(download: Download) {
        launch(OnRemovedCoroutine(null, download, viewModel))
    }

    override fun onDeleted(download: Download) = viewModel.dispatchDownloads { it.onDeleted(download) }
}

/** The request's kind, as DownloadRequests.create stores it in the extras ("isSong"). */
val Request.trackType: Extras get() = extras

/** Whether the request is a song's; a request without the flag counts as [default]. */
fun Extras.isAudio(default: Boolean) = getBoolean("isSong", default)
