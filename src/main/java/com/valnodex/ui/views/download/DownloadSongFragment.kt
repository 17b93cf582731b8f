/*
 * Shows the list of stored downloads and keeps each row's state in step with the transfer events
 * the Fetch downloader reports. Every event finds its row by matching the download's id against
 * the row's requestId, changes that row's flags or byte counts, and then redraws just that row. If
 * no row matches, the event changes nothing. The fragment is registered as a listener in onResume
 * and removed in onDestroy, both under the same tag. The rows themselves come from the view model:
 * loadDownloads fills the LiveData that is observed in onViewCreated.
 */
package com.valnodex.ui.views.download

import download.DownloadAdapter as DownloadsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentDownloaderBinding
import app.download.viewmodel.EventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Status
import app.download.viewmodel.deleteDownload
import com.tonyodev.fetch2core.DownloadBlock
import app.download.viewmodel.DownloadsViewModel as DownloaderViewModel
import app.download.viewmodel.DownloadBackClickListener as BackClickListener
import app.download.viewmodel.InjectableDownloadFragment as BaseFragment
import app.download.viewmodel.DownloadItemListener
import ui.player.StreamClickListener as DownloadsMoreClickListener
import app.download.viewmodel.DownloadsUpdateCallback as DownloadStateObserver

@AndroidEntryPoint
class DownloadFragment : BaseFragment(), FetchListener {

    /**
     * The key for registering and unregistering this listener with the repository, so both calls
     * must use the same string.
     */
    private val tag = "DownloadSongFragment"
    val viewModel: DownloaderViewModel by viewModels()
    private lateinit var binding: FragmentDownloaderBinding
    /**
     * Not assigned here; showTransferStates reads it, so calling that method before it is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var downloader: Fetch
    /**
     * Assigned in onViewCreated; the listener callbacks use it and are only registered later, in
     * onResume.
     */
    lateinit var downloadsAdapter: DownloadsAdapter

    override fun onAdded(download: Download) {}

    // Download paused: the item is neither running nor failed
    override fun onPaused(download: Download) {
        // The adapter's items and its notify calls are handled on the main thread, and
        // lifecycleScope drops this work once the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            // The row's index is looked up after the flags change, so it points at the row that
            // was just updated.
            downloadsAdapter.items.firstOrNull { download.id == it.requestId }?.apply {
                isDownloading = false
                isFailed = false
                downloadsAdapter.notifyItemChanged(
                    downloadsAdapter.items.indexOf(this)
                )
            }
        }
    }

    // Download deleted: drop it from the list
    override fun onDeleted(download: Download) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsAdapter.removeByRequestId(download.id)
        }
    }

    // Download progress: update percentage and byte counters
    override fun onProgress(
        download: Download,
        etaInMilliSeconds: Long,
        downloadedBytesPerSecond: Long
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsAdapter.items.firstOrNull { download.id == it.requestId }?.apply {
                isDownloading = true
                isFailed = false
                val pos = downloadsAdapter.items.indexOf(this)
                // The percentage is stored as text, so a progress of 42 becomes "42".
                lastPercentage = download.progress.toString()
                totalSize = download.total
                lastByte = download.downloaded
                downloadsAdapter.notifyItemChanged(pos)
            }
        }
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {}
    override fun onWaitingNetwork(download: Download) {}

    // Download started: mark the item as running
    override fun onStarted(
        download: Download,
        downloadBlocks: List<DownloadBlock>,
        totalBlocks: Int
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsAdapter.items.firstOrNull { download.id == it.requestId }?.apply {
                isDownloading = true
                isFailed = false
                val pos = downloadsAdapter.items.indexOf(this)
                downloadsAdapter.notifyItemChanged(pos)
            }
        }
    }

    // Download removed (the row's Delete): drop its row and its stored record
    override fun onRemoved(download: Download) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The row is kept before it is removed from the adapter, so it can still be passed to
            // the database delete. With no matching row, nothing is deleted.
            val row = downloadsAdapter.items.firstOrNull { download.id == it.requestId } ?: return@launch
            downloadsAdapter.removeByRequestId(download.id)
            // Runs in viewModelScope on IO, so the stored record is deleted even if the fragment
            // goes away first.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteDownload(row) }
        }
    }

    // Download completed: drop it from the list
    override fun onCompleted(download: Download) {
        lifecycleScope.launch(Dispatchers.Main) {
            // A finished transfer leaves the list the same way a deleted one does; the stored
            // record is not touched here.
            downloadsAdapter.removeByRequestId(download.id)
        }
    }

    // Download failed: mark the item as failed
    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsAdapter.items.firstOrNull { download.id == it.requestId }?.apply {
                isDownloading = false
                isFailed = true
                val pos = downloadsAdapter.items.indexOf(this)
                downloadsAdapter.notifyItemChanged(pos)
            }
        }
    }

    override fun onDownloadBlockUpdated(
        download: Download,
        downloadBlock: DownloadBlock,
        totalBlocks: Int
    ) {

    }

    // Download resumed: mark the item as running
    override fun onResumed(download: Download) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsAdapter.items.firstOrNull { download.id == it.requestId }?.apply {
                isDownloading = true
                isFailed = false
                val pos = downloadsAdapter.items.indexOf(this)
                downloadsAdapter.notifyItemChanged(pos)
            }
        }
    }

    // Prints the cause attached to the download's error, if any
    override fun onCancelled(download: Download) {
        // Only logs; the row's flags stay as they were.
        download.error.throwable?.printStackTrace()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume but is undone only in onDestroy, so the listener stays
        // registered while the fragment is stopped.
        viewModel.downloadRepository.registerFetchListener(tag, this)
    }

    override fun onDestroy() {
        viewModel.downloadRepository.unregisterFetchListener(tag)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener(BackClickListener(this))
        binding.downloadsMore.setOnClickListener(DownloadsMoreClickListener(this))
        downloadsAdapter = DownloadsAdapter(DownloadItemListener(this))
        // setHasStableIds has to be called before the adapter is attached, because RecyclerView
        // rejects the change once the adapter has observers.
        downloadsAdapter.setHasStableIds(true)
        binding.downloadsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = downloadsAdapter
        }
        // The observer is attached before the load is requested, and it follows the view's
        // lifecycle, not the fragment's.
        viewModel._downloads.observe(viewLifecycleOwner, EventObserver(
            DownloadStateObserver(this)
        ))
        viewModel.loadDownloads()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * The listed rows take their transfer's state from the downloader (a row is loaded from the
     * database, and a running transfer tells of itself only at its next progress): queued or
     * running reads as downloading, failed as failed.
     */
    fun showTransferStates() {
        downloader.getDownloads { downloads ->
            downloads.forEach { download ->
                downloadsAdapter.items.firstOrNull { download.id == it.requestId }?.apply {
                    // Example: a QUEUED transfer gives downloading=true, failed=false, and a
                    // PAUSED one gives false for both. Rows with no transfer in the downloader
                    // keep their old flags.
                    isDownloading = download.status == Status.QUEUED || download.status == Status.DOWNLOADING
                    isFailed = download.status == Status.FAILED
                }
            }
            // All rows are updated first, and then the list is redrawn once.
            downloadsAdapter.notifyDataSetChanged()
        }
    }
}
