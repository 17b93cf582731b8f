/*
 * Shows one section of search results, a list of music videos, inside a ConstraintLayout. It lists
 * at most four rows and links to a deep search screen for the rest, then keeps those rows in step
 * with download and library events. bind() must run first: it creates the coroutine scope,
 * inflates the layout, fills the adapter and registers this view twice under instanceId, once as
 * Fetch listener and once as video listener. Download callbacks post task objects to the
 * RecyclerView. Library callbacks change the shared entities in videos. Window attach and detach
 * re-register or unregister these listeners, rebuild the scope and save or restore the scroll
 * position.
 */
package app.search2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.SearchObsaLinComponentBinding
import app.mainactivity.MainViewModel
import app.search.SearchViewModel
import app.core.AppFonts
import app.media2.NetworkHelper
import app.util.Failure
import app.util.Success
import app.playback.events.PlayerAction
import app.belvozo.LibraryMusicVideoAdapter
import app.belvozo.MusicVideoAdapter
import app.listeners.MusicVideoCallbacks
import app.listeners.MusicVideoStorageCallbacks
import app.ui.listeners2.SongOptionsSheet
import app.data.mapper.ArtistMapper
import screentime.AnalyticsEvent
import screentime.AnalyticsLogger
import com.tonyodev.fetch2.Error as DownloadError
import com.tonyodev.fetch2.FetchListener as DownloadListener
import com.tonyodev.fetch2.Fetch as DownloadManager
import com.tonyodev.fetch2.Download as DownloadTask
import com.tonyodev.fetch2core.DownloadBlock
import extensions.NavigationExtensions
import views.ViewUtils
import extensions.showToast
import extensions.showToastRes as showToast
import com.valnodex.R
import com.valnodex.data.local.models.music_video.DownloadedVideos
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity
import com.valnodex.data.remote.responses.SearchAllResult
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.ellazo.GeneralError

/**
 * The class has no (Context, AttributeSet) constructor, so it can only be built in code, never
 * inflated from XML. videos is the full result list: the deep search bundle and the id lookups in
 * the callbacks all read it, and the library callbacks change its entities in place.
 */
@SuppressLint("ViewConstructor")
class SearchObsaLinComponent(
    context: Context,
    val videos: ArrayList<MusicVideoEntity>,
    val connectivity: NetworkHelper,
    val canPlayCheck: () -> Boolean,
    val typeface: Typeface,
    val fragmentManager: FragmentManager,
    val fontProvider: AppFonts,
    val navigationHelper: AnalyticsEvent
) : ConstraintLayout(context), DownloadListener, MusicVideoCallbacks,
    MusicVideoStorageCallbacks {

    /**
     * Whether this is initialized is the "already bound" test in bind(). Every callback that
     * touches binding, and so every callback below, needs bind() to have run first.
     */
    lateinit var binding: SearchObsaLinComponentBinding
    lateinit var videosAdapter: LibraryMusicVideoAdapter
    /**
     * Stays null until bind(), so attach and detach skip scroll handling on an unbound view.
     */
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * SupervisorJob means one failed child coroutine does not cancel the others. Detach or
     * onViewRemoved cancels the scope, and the next attach treats an inactive scope as the signal
     * to rebuild and re-register.
     */
    lateinit var scope: CoroutineScope
    /**
     * First visible row saved on detach. A value of 0 means the list is at the top, so attach does
     * not scroll.
     */
    var scrollPosition: Int = 0
    lateinit var downloader: DownloadManager
    lateinit var viewModel: SearchViewModel
    lateinit var mainViewModel: MainViewModel
    /**
     * Time in milliseconds plus the object's toString, which normally holds a hash, so two
     * components created in the same millisecond still get different keys.
     */
    val instanceId = "${System.currentTimeMillis()}_${this}"

    fun bind(
        downloadManager: DownloadManager,
        mainViewModel: MainViewModel,
        searchViewModel: SearchViewModel,
        isNight: Boolean
    ) {
        // A second call returns here, so the managers and view models from the first call stay in
        // use and nothing is registered twice.
        if (this::binding.isInitialized) return
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        this.downloader = downloadManager
        this.mainViewModel = mainViewModel
        this.viewModel = searchViewModel

        // attachToParent is true, so the inflated views become children of this layout.
        binding =
            SearchObsaLinComponentBinding.inflate(LayoutInflater.from(context), this, true)

        binding.title.text = context.getString(R.string.music_video)
        binding.title.typeface = fontProvider.getBoldFontAlt(isNight)
        // Night mode aligns the title to the right, day mode to the left.
        binding.title.gravity = if (isNight) Gravity.RIGHT else Gravity.LEFT

        videosAdapter = LibraryMusicVideoAdapter(this, isNight, fontProvider)
        mLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = videosAdapter
        binding.recyclerView.isNestedScrollingEnabled = false
        // The adapter contents are set once below, and the list does not scroll by itself; the
        // parent's scrolling moves it.
        binding.recyclerView.setHasFixedSize(true)

        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // More than four results: show only the first four and enable the more button
        if (videos.size > 4) {
            ViewUtils.show(binding.moreText)
            // subList is a view over videos. Example: with 10 results, rows show indices 0 to 3
            // and the more button appears.
            MusicVideoAdapter.replaceItems(videosAdapter, videos.subList(0, 4))
            // TabClickListener's row 1 (that merged listener stays pending): the more button opens
            // the deep search with every video of the section.
            binding.moreText.setOnClickListener {
                val bundle = Bundle()
                AnalyticsLogger.putEvent(bundle, navigationHelper)
                // The bundle carries the whole videos list, not the four-item sublist, so the deep
                // search screen gets all 10 in the example.
                bundle.putParcelable("valuesDto", SearchAllResult(DeepSearchAllResultFragment.ResultType.MusicVideo, videos = videos))
                NavigationExtensions.navigate(findNavController(), R.id.searchFragment, R.id.deepSearchAllResults, bundle)
            }
        } else {
            ViewUtils.hide(binding.moreText)
            // Four or fewer results are all shown. An empty list leaves the adapter empty and the
            // button hidden.
            MusicVideoAdapter.replaceItems(videosAdapter, videos)
        }

        // Both registrations use instanceId so that onDetachedFromWindow can unregister by the same key.
        viewModel.downloadRepository.registerFetchListener(
            instanceId,
            this@SearchObsaLinComponent
        )
        viewModel.downloadRepository.addVideoListener(
            instanceId,
            this@SearchObsaLinComponent
        )
    }

    /**
     * Posting puts the adapter work on the RecyclerView's UI thread. onStarted posts this same
     * task type.
     */
    override fun onResumed(download: DownloadTask) {
        binding.recyclerView.post(RemoveTagTask(this, download))
    }

    /**
     * A new task is posted for each progress report, so the row follows every update.
     */
    override fun onProgress(download: DownloadTask, etaInMilliSeconds: Long, max: Long) {
        binding.recyclerView.post(UpdateProgressTask(this, download))
    }

    override fun onError(download: DownloadTask, error: DownloadError, throwable: Throwable?) {
        // Prints the throwable only if one came with the error. The row refresh is posted either
        // way.
        throwable?.printStackTrace()
        binding.recyclerView.post(RefreshTagTask(this, download))
    }

    override fun onStarted(download: DownloadTask, blocks: List<DownloadBlock>, status: Int) {
        binding.recyclerView.post(RemoveTagTask(this, download))
    }

    /**
     * onCompleted posts this same task type.
     */
    override fun onRemoved(download: DownloadTask) {
        binding.recyclerView.post(UpdateTagTask(this, download))
    }

    /**
     * Stores the artist name in preferences, then opens artist detail. The arguments are built
     * from id, name and photo, plus the analytics event.
     */
    override fun onVideoSaved(artistId: String, artistName: String, photo: String) {
        viewModel.appPreference.setLastArtistName(artistName)
        val args = ArtistMapper.createArtistArgs(artistId, artistName, photo)
        AnalyticsLogger.putEvent(args, navigationHelper)
        NavigationExtensions.navigate(
            this@SearchObsaLinComponent.findNavController(),
            R.id.searchFragment,
            R.id.artistDetailFragment,
            args
        )
    }

    override fun onVideoUpdated(item: MusicVideoEntity) {
        // The sheet's action handler is bound to this item and this component, so menu actions can
        // reach the download repository.
        SongOptionsSheet(item, typeface, MusicVideoActionHandler(
            item, this@SearchObsaLinComponent
        )).show(fragmentManager)
    }

    override fun isVideoSaved(videoId: String): Boolean {
        // Offline, the toast is shown on the calling thread, and false is returned without looking
        // up the video.
        if (!connectivity.isConnected()) {
            context.showToast(context.getString(R.string.no_internet))
            return false
        }

        // Searches the full list, not only the four visible rows, so an id from the deep search
        // list also matches.
        val item = videos.find { it.videoId == videoId }
        // Returns true only when playback is allowed and the id is known. playVideo runs before
        // true is returned.
        return if (canPlayCheck() && item != null) {
            // Starts the download, as SearchVideoListener.isVideoSaved does (OnReset is the event the screens send on a 403).
            mainViewModel.playVideo(item)
            true
        } else false
    }

    override fun onVideoAdded(mv: MusicVideoEntity) {
        val item = videos.find { it.videoId == mv.videoId }
        if (item != null) {
            val initialPosition = videos.indexOf(item)
            // The entity shared with videos is changed in place, so every holder of this list sees
            // the library flag. An unknown id does nothing.
            item.isInLibrary = true
            binding.recyclerView.post(AddVideoTask(item, this))
            videos[initialPosition] = item
        }
    }

    override fun onVideoRemoved(videoId: String) {
        // The task is posted before the flags are cleared. It runs later on the UI thread and by
        // then sees the cleared state.
        binding.recyclerView.post(PlayVideoTask(this, videoId))
        val item = videos.find { it.videoId == videoId }
        if (item != null) {
            val initialPosition = videos.indexOf(item)
            // Removal resets all three fields: library, downloaded and path.
            item.isInLibrary = false
            item.isDownloaded = false
            item.videoPath = null
            videos[initialPosition] = item
        }
    }

    override fun onVideoRemovedById(videoId: String) {
        // The lookup runs on IO in this scope. If the scope was cancelled by detach, the launch
        // does nothing.
        scope.launch(Dispatchers.IO) {
            videos.find { it.videoId == videoId }?.let { item ->
                stopDownloadClick(item.videoId)
            }
        }
    }

    override fun onVideoCancelled(videoId: String) {
        binding.recyclerView.post(PlayVideoTask(this, videoId))
        // Unlike onVideoRemoved, isInLibrary is kept: only the download state is cleared.
        videos.find { it.videoId == videoId }?.let {
            it.isDownloaded = false
            it.videoPath = null
        }
    }

    /**
     * A failed video gets the same reset as a cancelled one.
     */
    override fun onVideoFailed(videoId: String) { onVideoCancelled(videoId) }

    override fun onCancelled(download: DownloadTask) { }

    override fun onQueued(download: DownloadTask, isWaiting: Boolean) {
        // Only prints a throwable if the download carries one. The row is not changed.
        download.error.throwable?.printStackTrace()
    }

    override fun onDownloadedVideosLoaded(downloadedVideo: DownloadedVideos) {
        // DownloadedVideosTask exists nowhere: its row's work.
        binding.recyclerView.post { videosAdapter.updateDownloadState(downloadedVideo.videoId, downloadedVideo.path, true) }
    }

    override fun onVideoRenamed(videoId: String, path: String) {
        // Posted through a main-looper Handler rather than the RecyclerView, so it runs even while
        // the view is detached.
        // VideoPathTask exists nowhere: its row's work.
        Handler(Looper.getMainLooper()).post { videosAdapter.updateVideoPath(videoId, path) }
    }

    override fun onCompleted(download: DownloadTask) {
        binding.recyclerView.post(UpdateTagTask(this, download))
    }

    /**
     * Returns at once: true means a stream-URL fetch was started, not that playback worked. False
     * means the device was offline.
     */
    override fun isVideoDownloaded(item: MusicVideoEntity): Boolean {
        if (!connectivity.isConnected()) {
            // The toast is launched on Main because this scope's default dispatcher is IO.
            scope.launch(Dispatchers.Main) {
                context.showToast(context.getString(R.string.no_internet))
            }
            return false
        }

        scope.launch(Dispatchers.IO) {
            // The fetch runs on IO, and each outcome switches to Main before it touches the
            // adapter or the context.
            when (val result = viewModel.videoUseCases.fetchStreamUrl.fetch(item.videoId)) {
                is Success -> scope.launch(Dispatchers.Main) {
                    item.streamUrl = result.data
                    // The loading row is cleared on success and on every failure type, so no row
                    // stays in its loading state.
                    videosAdapter.clearLoadingItem()
                    // OnClearAll is emitted before the stream activity starts.
                    mainViewModel.emitEvent(PlayerAction.OnClearAll())
                    // The activity is started on Main with the view's context; the
                    // item carries the fetched streamUrl as the "item" extra.
                    Intent(context, StreamMusicVideoActivity::class.java).apply {
                        putExtra("item", item)
                        context.startActivity(this)
                    }
                }
                is Failure -> {
                    scope.launch(Dispatchers.Main) {
                        videosAdapter.clearLoadingItem()
                        // Only the three error types listed get a reaction; any other type just
                        // clears the loading row.
                        when (result.error) {
                            is GeneralError.NetworkError -> {
                                context.showToast(R.string.check_network_connection)
                            }
                            is GeneralError.UnknownError -> {
                                context.showToast(R.string.cant_play_video)
                            }
                            is GeneralError.ApiError -> {
                                val message = (result.error as GeneralError.ApiError).message
                                val code = (result.error as GeneralError.ApiError).errorId
                                // A 403 response raises the event instead of showing a message
                                if (code == 403) {
                                    mainViewModel.emitEvent(PlayerAction.OnReset())
                                } else {
                                    // A non-null message wins over the code. If both are null, no
                                    // toast is shown.
                                    if (message != null) {
                                        context.showToast(message)
                                    } else if (code != null) {
                                        context.showToast(code)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as the coroutine is launched, before the fetch finishes.
        return true
    }

    /**
     * The Fetch listener interface requires these callbacks. The empty ones leave rows as they
     * are.
     */
    override fun onWaitingNetwork(download: DownloadTask) { }

    override fun onDownloadBlockUpdated(download: DownloadTask, downloadBlock: DownloadBlock, totalBlocks: Int) { }

    override fun onDeleted(download: DownloadTask) {
        // Like onQueued, only reports a stored throwable and leaves the row as it is.
        download.error.throwable?.printStackTrace()
    }

    override fun onAdded(download: DownloadTask) { }

    override fun onPaused(download: DownloadTask) { }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers only if bind() created the scope and detach or onViewRemoved later
        // cancelled it. On the first attach after bind() the scope is still active, so nothing is
        // registered twice. Before bind(), the check skips this.
        if (this::scope.isInitialized && !scope.isActive) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            viewModel.downloadRepository.registerFetchListener(instanceId, this@SearchObsaLinComponent)
            viewModel.downloadRepository.addVideoListener(instanceId, this@SearchObsaLinComponent)
        }
        mLayoutManager?.let {
            // Example: detached while row 7 was the first visible, reattached, scrolls back to row
            // 7.
            if (scrollPosition != 0) {
                it.scrollToPosition(scrollPosition)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Read before super so the layout manager still holds the current layout.
        mLayoutManager?.let { scrollPosition = it.findFirstVisibleItemPosition() }
        // The isActive test stops a second detach, or a detach after onViewRemoved, from
        // unregistering twice.
        if (this::scope.isInitialized && scope.isActive) {
            viewModel.downloadRepository.unregisterFetchListener(instanceId)
            // Removes the video listener while holding the map's lock, so the removal is
            // serialized against other code that synchronizes on the same map.
            synchronized(viewModel.downloadRepository.videoListeners) { viewModel.downloadRepository.videoListeners.remove(instanceId) }
            // Cancelling also stops pending lookups and stream-URL fetches, and marks the view for
            // re-registration on the next attach.
            scope.cancel()
        }
        super.onDetachedFromWindow()
    }

    override fun onViewRemoved(child: View) {
        // Runs whenever a child view is removed from this layout. It needs bind() to have run,
        // because it reads viewModel and scope. It unregisters only the Fetch listener and leaves
        // the video listener registered.
        viewModel.downloadRepository.unregisterFetchListener(instanceId)
        scope.cancel()
        super.onViewRemoved(child)
    }

    /** The video menu's delete-file row (MusicVideoActionHandler): the video's file goes. */
    class MoreClickCoroutine(
        private val host: SearchObsaLinComponent,
        private val video: MusicVideoEntity,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Implements a suspend function type as a class. Invoking it, with any scope, delegates to
         * the repository's onDeleteVideoFile for the stored video.
         */
        override suspend fun invoke(scope: CoroutineScope) = host.viewModel.downloadRepository.onDeleteVideoFile(video)
    }
}
