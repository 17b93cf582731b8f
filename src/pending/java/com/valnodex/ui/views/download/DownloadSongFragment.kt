package com.valnodex.ui.views.download

import adapters.DownloadsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDownloaderBinding
import events.EventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import l9.j_2
import listeners.BackClickListener
import listeners.DownloadsMoreClickListener
import ui.BaseFragment
import ui.DownloadItemListener
import ui.DownloadStateObserver

@AndroidEntryPoint
class DownloadSongFragment : BaseFragment(), j_2 {

    private val tag = "DownloadSongFragment"
    private val viewModel: DownloaderViewModel by viewModels()
    private lateinit var binding: FragmentDownloaderBinding
    lateinit var fetch: Fetch
    private lateinit var downloadsAdapter: DownloadsAdapter

    override fun B(download: Download) {}

    // Download paused: the item is neither running nor failed
    override fun L(download: Download) {
        // Listener callbacks can arrive off the main thread; adapter items and notifications are
        // only touched inside a main-dispatcher coroutine on the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.Main) {
            // Items are matched by requestId; an id with no row in the list is ignored, so an
            // event for a download not yet loaded changes nothing.
            downloadsAdapter.items.firstOrNull { download.id == it.requestId }?.apply {
                downloading = false
                failed = false
                downloadsAdapter.notifyItemChanged(
                    downloadsAdapter.items.indexOf(this)
                )
            }
        }
    }

    // Download deleted: drop it from the list
    override fun N(download: Download) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsAdapter.removeItem(download.id)
        }
    }

    // Download progress: update percentage and byte counters
    override fun a(
        download: Download,
        etaInMilliSeconds: Long,
        downloadedBytesPerSecond: Long
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsAdapter.items.firstOrNull { download.id == it.requestId }?.apply {
                // Progress also sets running and clears failed, so an item shown as failed or
                // paused returns to running as soon as bytes arrive again.
                downloading = true
                failed = false
                // The position is taken before the fields change; it is only used for the
                // notification, which redraws the single row.
                val pos = downloadsAdapter.items.indexOf(this)
                // The percentage is stored as text, so it reaches the row as a string rather than
                // a number.
                lastPercentage = download.q().toString()
                totalSize = download.h()
                lastByte = download.m()
                downloadsAdapter.notifyItemChanged(pos)
            }
        }
    }

    override fun i(download: Download, waitingOnNetwork: Boolean) {}
    override fun n(download: Download) {}

    // Download started: mark the item as running
    override fun c(
        download: Download,
        downloadBlocks: List<v9.c_2>,
        totalBlocks: Int
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsAdapter.items.firstOrNull { download.id == it.requestId }?.apply {
                downloading = true
                failed = false
                val pos = downloadsAdapter.items.indexOf(this)
                downloadsAdapter.notifyItemChanged(pos)
            }
        }
    }

    override fun s(download: Download) {}

    // Download completed: drop it from the list
    override fun j(download: Download) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsAdapter.removeItem(downloadId = download.id)
        }
    }

    // Download failed: mark the item as failed
    override fun d(download: Download, error: l9.c_2, throwable: Throwable?) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsAdapter.items.firstOrNull { download.id == it.requestId }?.apply {
                downloading = false
                failed = true
                val pos = downloadsAdapter.items.indexOf(this)
                downloadsAdapter.notifyItemChanged(pos)
            }
        }
    }

    override fun e(
        download: Download,
        downloadBlock: v9.c_2,
        totalBlocks: Int
    ) {

    }

    // Download resumed: mark the item as running
    override fun f(download: Download) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsAdapter.items.firstOrNull { download.id == it.requestId }?.apply {
                downloading = true
                failed = false
                val pos = downloadsAdapter.items.indexOf(this)
                downloadsAdapter.notifyItemChanged(pos)
            }
        }
    }

    // Prints the cause attached to the download's error, if any
    override fun g(download: Download) {
        download.error.r?.printStackTrace()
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
        // Registration is keyed by tag, so registering again on each resume is keyed the same way
        // and removeListener(tag) at destroy drops it.
        viewModel.songRepository.addListener(tag, this)
    }

    override fun onDestroy() {
        // Removal happens in onDestroy, not onPause, so callbacks can still arrive while the
        // fragment is stopped; they are posted to lifecycleScope.
        viewModel.songRepository.removeListener(tag)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener(BackClickListener(this))
        binding.downloadsMore.setOnClickListener(DownloadsMoreClickListener(this))
        downloadsAdapter = DownloadsAdapter(DownloadItemListener(this))
        // Stable ids let the list keep rows in place when removeItem drops a finished or deleted
        // download.
        downloadsAdapter.setHasStableIds(true)
        binding.downloadsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = downloadsAdapter
        }
        // EventObserver wraps the observer, so each emitted download list is handed to
        // DownloadStateObserver through that wrapper.
        viewModel.downloads.observe(viewLifecycleOwner, EventObserver(
            DownloadStateObserver(this)
        ))
        // The list is requested after the adapter and observer exist, so the result has somewhere
        // to go.
        viewModel.loadDownloadList()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
