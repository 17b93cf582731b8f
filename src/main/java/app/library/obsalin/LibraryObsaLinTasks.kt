package app.library.obsalin

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.listeners.MusicVideoCallbacks
import app.repository.DownloadRepository
import app.util.Failure
import app.util.Success
import app.util.processBody
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.FetchListener
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.remote.requests.MultipleIDsRequest
import com.valnodex.utils.AppPreference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.ellazo.ApiResponse
import app.repository.ApiResponse
import app.repository.idsOldestFirst

/** The page's download and video listeners, kept by the download repository under the page's tag. */
class VideoListenerRegistry(private val downloadRepository: DownloadRepository) {
    fun setDownloadListener(tag: String, listener: FetchListener) = downloadRepository.registerFetchListener(tag, listener)
    fun registerListener(tag: String, listener: MusicVideoCallbacks) = downloadRepository.addVideoListener(tag, listener)
}

/** The state flow under the name the Kotlin jobs use. */
@Suppress("UNCHECKED_CAST")
val LibraryObsaLinViewModel._uiState: MutableStateFlow<LibraryObsaLinState> get() = mutableState as MutableStateFlow<LibraryObsaLinState>

/** The Kotlin copy the jobs call on the Java state: a copy is a new state, so its items are not yet handled. */
fun LibraryObsaLinState.copy(
    isLoading: Boolean = this.isLoading,
    itemsLoaded: List<*> = this.items,
    searchResults: List<MusicVideoEntity>? = this.searchResults,
    messageId: Int? = this.messageId,
    failed: Boolean = this.failed,
    itemToStream: MusicVideoEntity? = this.itemToStream,
    failedToGetUrlToStream: Boolean = this.failedToGetUrlToStream,
    isFromRemote: Boolean? = this.isFromRemote,
    failedToUpdateCollection: Boolean = this.failedToUpdateCollection,
    showPurchase: Boolean = this.showPurchase,
    collectionEmpty: Boolean? = this.collectionEmpty,
    message: String? = this.message,
): LibraryObsaLinState = @Suppress("UNCHECKED_CAST") LibraryObsaLinState(isLoading, itemsLoaded as List<MusicVideoEntity>, false, searchResults, messageId, message, failed, itemToStream,
    failedToGetUrlToStream, failedToGetUrlToDownload, videoIdToDownload, isFromRemote, failedToUpdateCollection, showPurchase, collectionEmpty)

fun AppPreference.setUserMusicVideoUpdatedAt(updatedAt: String) =
    prefs.edit().putString("user_music_video_updated_at", updatedAt).apply()

val AppPreference.sharedPreferences get() = prefs

/** Reads the page's videos from Room (loadObsaLinAction). */
class LoadObsaLinAction(private val viewModel: LibraryObsaLinViewModel, private val isFromRemote: Boolean) {
    suspend fun run() = loadObsaLinAction(viewModel, isFromRemote)
}

/** An empty library shows the no-videos text. */
fun LibraryObsaLinViewModel.checkIfEmpty() {
    _uiState.update { it.copy(isLoading = false, collectionEmpty = it.items.isEmpty()) }
}

/** Clears the failure flag once the library is read. */
fun LibraryObsaLinViewModel.dismissError() {
    _uiState.update { it.copy(failedToUpdateCollection = false) }
}

/**
 * Syncs the user's library videos with the server: extra local rows go, missing ones are asked for
 * by id (library/videos) and stored; then the updated-at stamp is kept and the list read again.
 */
suspend fun LibraryObsaLinViewModel.loadObsaLin(newUpdatedAt: String) {
    val ids = videoRepository.videoApi.getVideosUpdateList().processBody { response ->
        if (response.error == 0) ApiResponse<List<String>>(data = response.result!!.idsOldestFirst) else ApiResponse<List<String>>(isError = true, error = response.msg)
    }
    when (ids) {
        is Success -> {
            videoUseCases.deleteExtraObsaLinIds(ids.value)
            val missing = videoUseCases.findMissingMusicVideoIds(ids.value)
            var failed = false
            if (missing.isNotEmpty()) {
                val videos = videoRepository.videoApi.getVideosByIds(MultipleIDsRequest(missing)).processBody { response ->
                    if (response.error == 0) ApiResponse<List<MusicVideoEntity>>(data = response.result!!.videos.map { it.asEntity().apply { isInLibrary = true } })
                    else ApiResponse<List<MusicVideoEntity>>(isError = true, error = response.msg)
                }
                if (videos is Success) appDatabase.obsaLinDao().insertObsaLin(videos.value) else failed = true
            }
            if (!failed) appPreference.setUserMusicVideoUpdatedAt(newUpdatedAt)
            LoadObsaLinAction(this, true).run()
            checkIfEmpty()
        }
        is Failure -> _uiState.update { it.copy(isLoading = false, failedToUpdateCollection = true) }
    }
}

/** The coroutine bodies the Java fragment launches. */
class CheckUpdatedAtTask(private val viewModel: LibraryObsaLinViewModel, private val force: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CheckUpdatedAtContinuation(viewModel, force).run()
}

/** A video not downloaded is played from its stream url (FetchStreamUrlContinuation). */
class RequestStreamUrlTask(private val viewModel: LibraryObsaLinViewModel, private val entity: MusicVideoEntity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchStreamUrlContinuation(viewModel, entity).run()
}

/**
 * Shows the state: the list (or search results), the empty text, a video to stream, and, as the
 * music videos screen's ObsaLinStateCollector does, a message and the purchase sheet (a paid video),
 * each cleared once shown; each of these also ends the tapped row's loading, so rows take taps again.
 */
class ObserveObsaLinState(private val fragment: LibraryObsaLinFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.libraryViewModel._uiState.collect { state ->
            if (state.showPurchase) {
                // A paid video only offers the purchase: the reply's message is not shown beside the sheet.
                fragment.activityViewModel.emitEvent(app.playback.events.PlayerAction.OnReset())
                fragment.libraryViewModel._uiState.update { it.copy(showPurchase = false, messageId = null, message = null) }
                fragment.mVideosAdapter?.clearLoadingItem()
            } else if (state.message != null || state.messageId != null) {
                helpers.KeyboardHelper.showMessage(fragment, state.message, state.messageId)
                fragment.libraryViewModel._uiState.update { it.copy(messageId = null, message = null) }
                fragment.mVideosAdapter?.clearLoadingItem()
            }
            if (!state.isLoading) LibraryObsaLinFragment.hideLoadingViews(fragment)
            fragment.mVideosAdapter?.let { app.belvozo.MusicVideoAdapter.replaceItems(it, state.searchResults ?: state.items) }
            fragment.getBinding().noMusicVideoFounded.visibility = if (state.collectionEmpty == true && state.searchResults == null) android.view.View.VISIBLE else android.view.View.GONE
            state.itemToStream?.let { video ->
                fragment.libraryViewModel._uiState.update { it.copy(itemToStream = null) }
                fragment.startActivity(Intent(fragment.context, com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity::class.java).putExtra("item", video))
                fragment.mVideosAdapter?.clearLoadingItem()
            }
        }
    }
}

/** A saved (downloaded) video: its download url is fetched and the download started. */
class SaveVideoTask(private val viewModel: LibraryObsaLinViewModel, private val entity: MusicVideoEntity, private val videoId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.videoUseCases.fetchVideoUrlAndDownload(entity) {
            viewModel._uiState.update { it.copy(showPurchase = true) }
        }.collect { messageId -> viewModel._uiState.update { it.copy(messageId = messageId) } }
    }
}

/** A row's stop button (onVideoRemovedById): its download stops and its file goes. */
class RemoveVideoTask(private val viewModel: LibraryObsaLinViewModel, private val videoId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = stopDownloadAction(viewModel, videoId)
}

/** The clear button empties the search field (AddToQueueClickListener's row of this page). */
class ClearSearchClickListener(private val fragment: LibraryObsaLinFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = fragment.getBinding().searchInput.setText("")
}

/** Download events on a row, posted to the list. */
class VideoFailedRunnable(private val fragment: LibraryObsaLinFragment, private val videoId: String) : Runnable {
    override fun run() { fragment.mVideosAdapter?.updateDownloadState(videoId, null, false) }
}

class VideoRenamedRunnable(private val fragment: LibraryObsaLinFragment, private val videoId: String, private val path: String) : Runnable {
    override fun run() { fragment.mVideosAdapter?.updateVideoPath(videoId, path) }
}

class DownloadProgressRunnable(private val fragment: LibraryObsaLinFragment, private val download: Download) : Runnable {
    override fun run() { fragment.mVideosAdapter?.updateProgress(download.progress, download.tag) }
}

class DownloadStateRunnable(private val fragment: LibraryObsaLinFragment, private val download: Download) : Runnable {
    override fun run() { fragment.mVideosAdapter?.updateProgress(download.progress, download.tag) }
}

class DownloadUpdateRunnable(private val fragment: LibraryObsaLinFragment, private val download: Download) : Runnable {
    override fun run() { fragment.mVideosAdapter?.updateProgress(download.progress, download.tag) }
}

class DownloadStartedRunnable(private val fragment: LibraryObsaLinFragment, private val download: Download) : Runnable {
    override fun run() { download.tag?.let { fragment.mVideosAdapter?.markDownloading(it) } }
}

class DownloadErrorRunnable(private val fragment: LibraryObsaLinFragment, private val download: Download) : Runnable {
    override fun run() { download.tag?.let { fragment.mVideosAdapter?.clearDownloading(it) } }
}
