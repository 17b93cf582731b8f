/*
 * Shows a paged list of music videos and keeps each row in step with its download state. The
 * fragment collects the view model's uiState to fill the adapter, asks for the next page when the
 * lazy-load hook fires, and answers row callbacks by requesting stream or download URLs or by
 * opening the player. Download and video events registered in onResume arrive through the listener
 * methods. Each one posts to the main thread, finds the row whose videoId equals the download tag,
 * and edits the visible holder or rebinds that position. Several handlers change entities inside
 * uiState.value.items in place instead of emitting a new state.
 */
package com.valnodex.ui.views.base_fragments.music_videos

import app.belvozo.LinearMusicVideoAdapter
import screentime.AnalyticsEvent
import screentime.AnalyticsLogger
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tonyodev.fetch2core.DownloadBlock
import com.valnodex.R
import com.valnodex.data.local.models.music_video.DownloadedVideos
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity
import com.valnodex.utils.AppPreference
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MusicVideoFragmentBinding
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Download
import app.playback.events.PlayerAction
import views.ViewUtils
import extensions.lazyLoadV2
import app.core.AppFonts
import app.media2.MediaType
import app.media2.NetworkHelper
import app.media2.StoragePermission
import storage.StorageLocation
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.MusicVideoCallbacks
import app.listeners.MusicVideoStorageCallbacks
import app.mainactivity.MainViewModel
import app.musicvideo.ui.HiltFragmentBase
import app.musicvideo.ui.ObsaLinViewModel
import app.musicvideo.ui.ObserveObsaLinState
import androidx.navigation.fragment.NavHostFragment
import app.musicvideo.ui.ArtistDetailArgs
import app.musicvideo.ui.actionButton
import app.musicvideo.ui.currentList
import app.musicvideo.ui.error
import app.musicvideo.ui.progressLayout
import app.musicvideo.ui.tagText

@AndroidEntryPoint
class MusicVideoFragment : HiltFragmentBase(), MusicVideoStorageCallbacks, FetchListener,
    MusicVideoCallbacks, NetworkHelper.Listener {

    /**
     * Inflated once per fragment instance, so onCreateView hands back the same root view every
     * time. NONE mode does no locking, so touch it only from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        MusicVideoFragmentBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var appPreference: AppPreference
    @Inject
    lateinit var appFonts: AppFonts

    /**
     * Assigned in onViewCreated. A callback that reads it before then, such as onWaitingNetwork,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var videosAdapter: LinearMusicVideoAdapter
    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var downloadManager: Fetch

    /**
     * Scoped to the host activity, so its events reach the player shared with other screens. The
     * next view model is scoped to this fragment only.
     */
    val sharedViewModel: MainViewModel by activityViewModels()
    val musicVideoViewModel: ObsaLinViewModel by viewModels()

    /**
     * Recomputed on every onViewCreated from the current configuration and used only to pick the
     * layout manager.
     */
    private var isPortrait = true
    private val tag = "MusicVideoFragment"

    override fun onResume() {
        super.onResume()
        // Both registrations use the tag key, so the repository can tell this fragment's listeners
        // apart.
        musicVideoViewModel.downloadRepository.registerFetchListener(tag, this)
        musicVideoViewModel.downloadRepository.addVideoListener(tag, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val configuration = resources.configuration
        val orientation = configuration.orientation
        isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
        val isFarsi = appPreference.isFarsi
        val boldFont = appFonts.getBoldFont(isFarsi)
        binding.loadingView.setTypeface(boldFont)

        binding.noInternetConnection.setTypeface(boldFont)

        binding.title.typeface = appFonts.getBoldFontAlt(isFarsi)

        videosAdapter = LinearMusicVideoAdapter(this, isFarsi, appFonts)

        // In portrait the list is one column. In any other orientation it is a two-column grid, so
        // four items fill two rows.
        val layoutManager = if (isPortrait) {
            LinearLayoutManager(context)
        } else {
            GridLayoutManager(requireContext(), 2)
        }
        binding.musicVideoRecyclerView.apply {
            this.layoutManager = layoutManager
            adapter = videosAdapter
            isNestedScrollingEnabled = false
            // The cast below needs the item animator to be a SimpleItemAnimator. Turning off
            // change animations keeps the partial notifyItemChanged(position, 1) updates from
            // flashing the row.
            setHasFixedSize(false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }.lazyLoadV2 {
            // Called by lazyLoadV2 when scrolling nears the end. The new page comes back through
            // uiState.
            musicVideoViewModel.loadNextPage()
        }
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with the new view.
        viewLifecycleOwner.lifecycleScope.launch {
            musicVideoViewModel.uiState.collectLatest { state ->
                binding.loadingView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                // An empty item list leaves the adapter's previous list in place. The
                // no-connection view is shown only when there is also an error message.
                if (state.items.isNotEmpty()) {
                    binding.musicVideoRecyclerView.setHasFixedSize(false)
                    val wasEmpty = videosAdapter.currentList.isEmpty()
                    videosAdapter.currentList = state.items
                    // Every non-empty emission replaces the whole list. It jumps back to the top
                    // only when the list was empty before, so next-page loads keep the position.
                    if (wasEmpty) {
                        binding.musicVideoRecyclerView.scrollToPosition(0)
                    }
                } else {
                    // isNotBlank already implies isNotEmpty, so the check amounts to a non-blank
                    // error.
                    if (state.error.isNotEmpty() && state.error.isNotBlank()) {
                        binding.noInternetConnection.show()
                    }
                }
            }
        }
        // The state's one-shot fields (stream to open, url failures, messages, purchase).
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveObsaLinState(this@MusicVideoFragment).observe()
        }
        // The no-connection view's callback and the retry button both run the same reload.
        binding.noInternetConnection.setCallback {
            reloadVideos()
        }
        binding.retryButton.setOnClickListener {
            reloadVideos()
        }

        // The first load runs only when online. Otherwise onNetworkChanged starts it later, once a
        // connection appears while the list is still empty.
        if (networkHelper.isConnected()) {
            musicVideoViewModel.getObsaLin(false)
        } else {
            binding.noInternetConnection.show()
        }
    }

    /**
     * Clears both error views before asking again, so a failed request shows them fresh.
     */
    private fun reloadVideos() {
        ViewUtils.hide(binding.errorView)
        binding.noInternetConnection.hide()
        musicVideoViewModel.getObsaLin(false)
    }

    override fun onVideoUpdated(mv: MusicVideoEntity) {
        onVideoOptionsClicked(mv)
    }

    override fun onVideoAdded(video: MusicVideoEntity) {
    }

    override fun onVideoRemoved(videoId: String) {
    }

    /**
     * Stores the artist name and logs the arguments. It navigates only when the current
     * destination defines the artist-detail action, because NavController.navigate throws
     * IllegalArgumentException for an action the destination lacks, for example on a second tap
     * after leaving.
     */
    override fun onVideoSaved(artistId: String, artistName: String, photo: String) {
        appPreference.setLastArtistName(artistName)

        val arguments = ArtistDetailArgs(artistId, artistName, photo).toBundle()
        AnalyticsLogger.putEvent(arguments, AnalyticsEvent.current())

        val navController = NavHostFragment.findNavController(this)
        val isOnMusicVideo = navController.currentDestination?.getAction(R.id.action_music_video_fragment_to_artist_detail_fragment) != null
        if (isOnMusicVideo) {
            navController.navigate(R.id.action_music_video_fragment_to_artist_detail_fragment, arguments)
        }
    }

    override fun onVideoCancelled(videoId: String) {
        // Posted to the main looper because the event can arrive off the UI thread. Payload 1 asks
        // for a partial rebind of the row matching videoId.
        Handler(Looper.getMainLooper()).post {
            binding.musicVideoRecyclerView.adapter?.notifyItemChanged(musicVideoViewModel.uiState.value.items.indexOfFirst { it.videoId == videoId }, 1)
        }
    }

    override fun onVideoFailed(videoId: String) {
        // Posting through the recycler view runs the state update on the main thread.
        binding.musicVideoRecyclerView.post(Runnable {
            musicVideoViewModel.updateVideoDataState(videoId)
        })
    }
    /**
     * Returns false when files go to external storage and permission is missing. An id that is not
     * in the list returns true with no fetch. Otherwise it requests the download URL and returns
     * true.
     */
    override fun isVideoSaved(videoId: String): Boolean {
        val hasAccess =  appPreference.storageType == StorageLocation.Internal || StoragePermission.hasStoragePermission(
            requireActivity(),
        )
        if (!hasAccess) return false
        val mv = musicVideoViewModel.uiState.value.items.firstOrNull { it.videoId == videoId } ?: return true
        musicVideoViewModel.fetchDownloadUrl(mv, videoId)
        return true
    }

    /**
     * A video not yet downloaded gets a stream URL request. A downloaded one clears the player and
     * opens StreamMusicVideoActivity with the entity under "item". Both paths return true.
     */
    override fun isVideoDownloaded(mv: MusicVideoEntity): Boolean {
        if (!mv.isDownloaded) {
            musicVideoViewModel.fetchStreamUrl(mv)
        } else {
            sharedViewModel.emitEvent(PlayerAction.OnClearAll())
            startActivity(Intent(context, StreamMusicVideoActivity::class.java).apply {
                putExtra("item", mv)
            })
        }
        return true
    }

    /**
     * Runs on every progress tick. Rows that are not bound have no holder, so the null-safe chain
     * skips them. A visible row shows its progress layout and the cancel icon.
     */
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        binding.musicVideoRecyclerView.post(Runnable {
            val position = musicVideoViewModel.uiState.value.items.indexOfFirst {
                it.videoId == download.tag
            }
            val holder =
                binding.musicVideoRecyclerView.findViewHolderForAdapterPosition(position) as? LinearMusicVideoAdapter.LinearMusicVideoViewHolder
            holder?.binding?.progressLayout?.visibility = View.VISIBLE
            holder?.binding?.tagText?.visibility = View.VISIBLE
            holder?.binding?.actionButton?.setImageResource(R.drawable.cross_circle)
        })
    }

    /**
     * The row's R.id.tag text switches to the resume label.
     */
    override fun onPaused(download: Download) {
        binding.musicVideoRecyclerView.post(Runnable {
            val position = musicVideoViewModel.uiState.value.items.indexOfFirst {
                it.videoId == download.tag
            }
            binding.musicVideoRecyclerView.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(
                R.id.tag
            )?.setText(R.string.resume)
        })
    }

    /**
     * Uses the literal "START" rather than a string resource.
     */
    override fun onResumed(download: Download) {
        binding.musicVideoRecyclerView.post(Runnable {
            val position = musicVideoViewModel.uiState.value.items.indexOfFirst {
                it.videoId == download.tag
            }
            binding.musicVideoRecyclerView.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(
                R.id.tag
            )?.setText("START")
        })
    }

    override fun onCompleted(download: Download) { }
    /**
     * Resets the row to its idle look: label hidden and download icon back.
     */
    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        throwable?.printStackTrace()
        binding.musicVideoRecyclerView.post(Runnable {
            val position = musicVideoViewModel.uiState.value.items.indexOfFirst {
                it.videoId == download.tag
            }
            val holder =
                binding.musicVideoRecyclerView.findViewHolderForAdapterPosition(position) as? LinearMusicVideoAdapter.LinearMusicVideoViewHolder
            holder?.binding?.tagText?.visibility = View.GONE
            holder?.binding?.actionButton?.setImageResource(R.drawable.download)
        })
    }
    override fun onAdded(download: Download) { }
    override fun onDeleted(download: Download) { }
    override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) { }
    /**
     * Hides the progress layout. "Waiting" is written only if the label is hidden, so a label that
     * is already shown keeps its text.
     */
    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        binding.musicVideoRecyclerView.post(Runnable {
            val position = musicVideoViewModel.uiState.value.items.indexOfFirst {
                it.videoId == download.tag
            }
            val holder =
                binding.musicVideoRecyclerView.findViewHolderForAdapterPosition(position) as? LinearMusicVideoAdapter.LinearMusicVideoViewHolder
            holder?.binding?.progressLayout?.visibility = View.GONE
            if (holder?.binding?.tagText?.visibility != View.VISIBLE) {
                holder?.binding?.tagText?.text = "Waiting"
                holder?.binding?.tagText?.visibility = View.VISIBLE
            }
        })
    }
    /**
     * Only prints the error's throwable, if any. onQueued below does the same.
     */
    override fun onRemoved(download: Download) {
        download.error.throwable?.printStackTrace()
    }
    override fun onCancelled(download: Download) { }
    override fun onQueued(download: Download, isWaiting: Boolean) {
        download.error.throwable?.printStackTrace()
    }

    /**
     * Looks the row up in the adapter's list rather than in uiState. An unknown id (-1) returns
     * early before any holder lookup.
     */
    override fun onWaitingNetwork(download: Download) {
        binding.musicVideoRecyclerView.post(Runnable {
            val videoId = download.tag
            val position = videosAdapter.currentList.indexOfFirst { it.videoId == videoId }
            val finalPosition = position.takeIf { it != -1 } ?: return@Runnable
            val holder = binding.musicVideoRecyclerView.findViewHolderForAdapterPosition(finalPosition)
            val myHolder = holder as? LinearMusicVideoAdapter.LinearMusicVideoViewHolder
            myHolder?.binding?.actionButton?.setImageResource(R.drawable.cross_circle)
        })
    }

    /**
     * Removal goes through the view model, which emits the new list.
     */
    override fun onVideoRemovedById(videoId: String) {
        musicVideoViewModel.removeVideoById(videoId)
    }

    /**
     * Changes the matching entity in place by setting the flag and the path. The indexed write
     * puts the same object back in its own slot, which needs items to be a MutableList. For items
     * [a, b, c] with b downloaded, position 1 is rebound with payload 1.
     */
    override fun onDownloadedVideosLoaded(downloadedVideo: DownloadedVideos) {
        musicVideoViewModel.uiState.value.items.firstOrNull {
            it.videoId == downloadedVideo.videoId
        }?.let { mv ->
            mv.isDownloaded = true
            mv.videoPath = downloadedVideo.path
            musicVideoViewModel.uiState.value.items[musicVideoViewModel.uiState.value.items.indexOf(
                mv
            )] = mv
        }

        binding.musicVideoRecyclerView.post(Runnable {
            val adapter = binding.musicVideoRecyclerView.adapter
            val position = musicVideoViewModel.uiState.value.items.indexOfFirst {
                it.videoId == downloadedVideo.videoId
            }
            adapter?.notifyItemChanged(position, 1)
        })
    }

    /**
     * Ignores ids that are not in the list. Otherwise it updates the entity's path in place and
     * rebinds only that row.
     */
    override fun onVideoRenamed(videoId: String, path: String) {
        Handler(Looper.getMainLooper()).post {
            val position = musicVideoViewModel.uiState.value.items.indexOfFirst { it.videoId == videoId }
                .takeIf { it != -1 } ?: return@post
            musicVideoViewModel.uiState.value.items[position].videoPath = path
            videosAdapter.notifyItemChanged(position, 1)
        }
    }

    /**
     * Reloads only when the device reconnects with nothing loaded, so a list already shown is
     * kept.
     */
    override fun onNetworkChanged(isConnected: Boolean) {
        if (isConnected && musicVideoViewModel.uiState.value.items.isEmpty()) {
            reloadVideos()
        }
    }

    /**
     * VPN changes do nothing here.
     */
    override fun onVpnStateChanged() {
    }
}
