/*
 * Shows an artist's music videos in a list and keeps each row in step with download and library
 * events. The view acts as a Fetch download listener and as two video callback interfaces:
 * download events are turned into small runnables posted to the RecyclerView, so row updates run
 * on the UI thread. Library callbacks first change the matching entity in the shared `videos`
 * list, then post. Play requests check connectivity, fetch a stream URL on the background scope,
 * and switch to the main dispatcher to open the player. The lateinit fields must be assigned
 * before use; attaching re-registers the listeners under subscriberTag, and detaching unregisters
 * them and cancels the scope.
 */
package app.obsalin

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.artist.ArtistDetailViewModel
import app.artist.PlayAllVideoAction
import app.core.AppFonts
import app.listeners.MusicVideoCallbacks
import app.listeners.MusicVideoStorageCallbacks
import app.mainactivity.MainViewModel
import app.media2.NetworkHelper
import app.belvozo.MusicVideoListAdapter
import app.playback.events.PlayerAction
import app.ui.binding.ArtistObsaLinComponentBinding
import app.ui.listeners2.SongOptionsSheet
import app.util.Failure
import app.util.Success
import kotlinx.coroutines.launch
import com.valnodex.R
import com.valnodex.data.local.models.music_video.DownloadedVideos
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope as ScopeHandle
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Download
import helpers.KeyboardHelper
import net.ellazo.GeneralError
import kotlinx.coroutines.withContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.SupervisorJob

/**
 * The constructor takes dependencies instead of the Context and AttributeSet pair, so this view
 * can't be inflated from XML, and the lint warning for that is suppressed.
 */
@SuppressLint("ViewConstructor")
class ObsaLinComponent(
    context: FragmentActivity,
    val videos: ArrayList<MusicVideoEntity>,
    val connectivityChecker: NetworkHelper,
    val isLoggedIn: PlayAllVideoAction,
    val lifecycleOwner: FragmentManager,
    val typeface: Typeface,
    val imageLoader: AppFonts,
) : ConstraintLayout(context), FetchListener, MusicVideoCallbacks, MusicVideoStorageCallbacks {

    lateinit var binding: ArtistObsaLinComponentBinding
    lateinit var videosAdapter: MusicVideoListAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Joins the creation time to the instance's string form, giving one key that must be used both
     * to register and to unregister this view with the download repository.
     */
    val subscriberTag = System.currentTimeMillis().toString() + "_" + this@ObsaLinComponent
    /**
     * Background scope for network and download work. onAttachedToWindow only replaces it when it
     * was already set and has been cancelled, so its first value must be assigned by whoever
     * creates the view.
     */
    lateinit var scope: ScopeHandle
    /**
     * First visible row, saved on detach and restored on attach. A value of 0 means there is
     * nothing to restore.
     */
    var scrollPosition = 0
    lateinit var downloadManager: Fetch
    lateinit var viewModel: ArtistDetailViewModel
    lateinit var mainViewModel: MainViewModel


    /**
     * Returns false only when offline, after showing a message. Otherwise it launches the stream
     * URL lookup and returns true at once, so true means the request started, not that it
     * succeeded.
     */
    override fun isVideoDownloaded(entity: MusicVideoEntity): Boolean {
        if (!connectivityChecker.isConnected()) {
            KeyboardHelper.showMessage(context, context.getString(R.string.no_internet))
            return false
        }
        // The fetch runs on the scope's dispatcher (IO when the scope was made in
        // onAttachedToWindow). All view and navigation work below is wrapped in
        // withContext(Dispatchers.Main).
        scope.launch {
            when (val response = viewModel.videoUseCases.fetchStreamUrl.fetch(entity.videoId)) {
                is Success -> {
                    val streamUrl = response.data
                    withContext(Dispatchers.Main) {
                        // The URL is stored on the entity before the entity goes into the Intent,
                        // so the player activity receives it inside the "item" extra.
                        entity.streamUrl = streamUrl
                        // The loading row is cleared in both the success and failure branches, so
                        // it does not stay visible whichever way the lookup ends.
                        videosAdapter.clearLoadingItem()
                        mainViewModel.emitEvent(PlayerAction.OnClearAll())
                        val intent = Intent(context, StreamMusicVideoActivity::class.java)
                        intent.putExtra("item", entity)
                        context.startActivity(intent)
                    }
                }

                is Failure -> {
                    val error: GeneralError = response.error
                    withContext(Dispatchers.Main) {
                        videosAdapter.clearLoadingItem()
                        when (error) {
                            is GeneralError.ApiError -> {
                                when (error.errorId) {
                                    // A 403 emits a reset event and shows no message. For other
                                    // API errors the message text wins, then the numeric id; for
                                    // example, a 500 with a null message shows 500, and if both
                                    // are null nothing is shown.
                                    403 -> {
                                        mainViewModel.emitEvent(
                                            PlayerAction.OnReset()
                                        )
                                    }

                                    else -> {
                                        if (error.message != null) KeyboardHelper.showMessage(
                                            context,
                                            error.message
                                        ) else if (error.errorId != null) KeyboardHelper.showMessage(
                                            context,
                                            error.errorId
                                        )
                                    }
                                }
                            }

                            is GeneralError.NetworkError -> {
                                KeyboardHelper.showMessage(
                                    context,
                                    R.string.check_network_connection
                                )
                            }

                            is GeneralError.UnknownError -> {
                                KeyboardHelper.showMessage(context, R.string.cant_play_video)
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Offline, this shows a message and does nothing else. Online and logged in, it looks up the
     * entity by id and hands it to mainViewModel.playVideo; an unknown id is ignored.
     */
    override fun isVideoSaved(videoId: String): Boolean {
        if (!connectivityChecker.isConnected()) {
            KeyboardHelper.showMessage(context, context.getString(R.string.no_internet))
            return false
        }
        // The PlayAllVideoAction is invoked as a function, and its result must be a Boolean for
        // the cast to succeed.
        if (isLoggedIn() as Boolean) {
            val entity = videos.find { it.videoId == videoId }
            entity?.let {
                mainViewModel.playVideo(it)
            }
            return false
        }
        return false
    }


    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        // Each progress tick posts a fresh runnable, so updates queue up behind any pending layout
        // work instead of touching the list from the listener's thread.
        binding.recyclerView.post(
            ProgressUpdateRunnable(
                this@ObsaLinComponent,
                download
            )
        )
    }

    override fun onResumed(download: Download) {
        binding.recyclerView.post(DownloadRunnable(this@ObsaLinComponent, download))
    }

    override fun onVideoRemovedById(videoId: String) {
        // Stopping the download runs on the IO dispatcher, off the main thread.
        this@ObsaLinComponent.scope.launch(Dispatchers.IO) {
            MusicVideoStopDownloadJob(this@ObsaLinComponent, videoId).run()
        }
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
        // A queued download only logs a throwable when it carries one; no row is changed.
        download.error.throwable?.printStackTrace()
    }

    override fun onVideoSaved(artistId: String, artistName: String, photo: String) {
    }

    override fun onDeleted(download: Download) {
        download.error.throwable?.printStackTrace()
    }


    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        // The failure is logged before the row update is posted; a null throwable is skipped.
        throwable?.printStackTrace()
        binding.recyclerView.post(
            RemoveDownloadRunnable(
                this@ObsaLinComponent,
                download
            )
        )
    }

    override fun onAdded(download: Download) {

    }

    override fun onWaitingNetwork(download: Download) {
    }

    override fun onStarted(download: Download, list: List<DownloadBlock>, totalBlocks: Int) {
        binding.recyclerView.post(MusicVideoPausedRunnable(this, download))
    }

    override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {
    }

    /**
     * Clears the download and library flags on the matching entity and writes it back at the index
     * taken before the change. An id not in the list is ignored.
     */
    override fun onVideoRemoved(videoId: String) {
        videos.find { it.videoId == videoId }?.let { musicVideoEntity ->
            val position = videos.indexOf(musicVideoEntity)
            // The runnable is posted inside apply but runs later, so it sees the flags already
            // reset.
            musicVideoEntity.apply {
                isDownloaded = false
                videoPath = null
                isInLibrary = false
                binding.recyclerView.post(
                    RemovedMusicVideoListRunnable(
                        this@ObsaLinComponent,
                        musicVideoEntity
                    )
                )
                videos[position] = this
            }
        }
    }

    override fun onCancelled(download: Download) {

    }

    override fun onVideoRenamed(videoId: String, path: String) {
        // Rename callbacks are moved onto the main looper before the list is searched and the
        // row's path is updated.
        Handler(Looper.getMainLooper()).post {
            // The lookup only confirms the video belongs to this list. The runnable is given the
            // id and the new path, and unknown ids are dropped.
            videos.find { it.videoId == videoId }
                ?.let { StringPairRunnable(this@ObsaLinComponent, it.videoId, path).run() }
        }
    }

    /**
     * The matching entity is kept in a local var so the post and write-back happen outside find's
     * lambda. If no video matches, nothing is posted.
     */
    override fun onVideoAdded(mv: MusicVideoEntity) {
        var entity: MusicVideoEntity? = null
        videos.find { it.videoId == mv.videoId }?.let { musicVideo ->
            entity = musicVideo
            musicVideo.isInLibrary = true
        }

        entity?.let { updatedVideo ->
            binding.recyclerView.post(
                SaveMusicVideoListRunnable(
                    this@ObsaLinComponent,
                    updatedVideo
                )
            )
            videos[videos.indexOf(updatedVideo)] = updatedVideo
        }
    }

    /**
     * A removed download hands its row update to the posted runnable and does not change `videos`
     * here.
     */
    override fun onRemoved(download: Download) {
        binding.recyclerView.post(
            StopmusicvideoDownloadRunnable(
                this@ObsaLinComponent,
                download
            )
        )
    }

    override fun onCompleted(download: Download) {
        binding.recyclerView.post(ResetTrackViewRunnable(this, download))
    }

    /**
     * On first attach the block is skipped because scope is not yet initialized. It only rebuilds
     * the scope and re-registers both listeners after a detach has cancelled them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (::scope.isInitialized && !scope.isActive) {
            scope = ScopeHandle(SupervisorJob() + Dispatchers.IO)
            viewModel.downloadRepository.registerFetchListener(subscriberTag, this)
            viewModel.downloadRepository.addVideoListener(subscriberTag, this)
        }
        // For example, detaching with row 7 first visible and then reattaching scrolls back to row
        // 7. Position 0 is already the default, so it is skipped.
        if (::mLayoutManager.isInitialized && scrollPosition != 0) {
            mLayoutManager.scrollToPosition(scrollPosition)
        }

    }

    /**
     * Opens an options sheet for the item, using the FragmentManager held in lifecycleOwner as its
     * host.
     */
    override fun onVideoUpdated(item: MusicVideoEntity) {
        SongOptionsSheet(
            item,
            typeface,
            VideoActionHandler(item, this)
        ).show(lifecycleOwner)
    }

    /**
     * Resets the download state but, unlike onVideoRemoved, leaves isInLibrary as it is.
     */
    override fun onVideoCancelled(videoId: String) {
        videos.find { it.videoId == videoId }?.let { musicVideoEntity ->
            val position = videos.indexOf(musicVideoEntity)
            musicVideoEntity.apply {
                isDownloaded = false
                videoPath = null
                binding.recyclerView.post(
                    VideoInsertRunnable(
                        musicVideoEntity,
                        this@ObsaLinComponent
                    )
                )
                videos[position] = this
            }
        }

    }

    /**
     * The downloaded-video set is applied to the rows on the UI thread through the posted
     * runnable.
     */
    override fun onDownloadedVideosLoaded(downloadedVideo: DownloadedVideos) {
        binding.recyclerView.post(
            DownloadedVideoRunnable(
                this@ObsaLinComponent,
                downloadedVideo
            )
        )
    }

    /**
     * A failed video gets the same row reset as a cancelled one.
     */
    override fun onVideoFailed(videoId: String) {
        this.onVideoCancelled(videoId)
    }

    override fun onDetachedFromWindow() {
        // The position is read before super runs, while the layout manager still holds the list's
        // state.
        if (::mLayoutManager.isInitialized) {
            scrollPosition = mLayoutManager.findFirstVisibleItemPosition()
        }
        // Unregistration only happens while the scope is active, so a second detach does not
        // repeat it; the cancelled scope is what signals onAttachedToWindow to rebuild.
        if (::scope.isInitialized && scope.isActive) {
            viewModel.downloadRepository.unregisterFetchListener(subscriberTag)
            // The removal takes the lock on videoListeners itself, so it is serialized with other
            // code that synchronizes on that collection.
            synchronized(viewModel.downloadRepository.videoListeners) { viewModel.downloadRepository.videoListeners.remove(subscriberTag) }
            scope.cancel()
        }
        super.onDetachedFromWindow()

    }

    /**
     * Called whenever a child view is removed from this layout. It needs viewModel and scope to be
     * initialized, since reading an unset lateinit property throws.
     */
    override fun onViewRemoved(view: View?) {
        viewModel.downloadRepository.unregisterFetchListener(subscriberTag)
        scope.cancel()
        super.onViewRemoved(view)
    }

    // The one Fetch callback the class lacks; a paused download keeps its row as it is.
    override fun onPaused(download: Download) {
    }
}
