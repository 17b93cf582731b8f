package app.obsalin

import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.artist.AddVideoToLibraryAction
import app.artist.ArtistDetailViewModel
import app.artist.DeleteVideoFromLibraryAction
import app.belvozo.MusicVideoAdapter
import app.belvozo.MusicVideoListAdapter
import app.mainactivity.MainViewModel
import app.playback.events.PlayerAction
import app.ui.binding.ArtistObsaLinComponentBinding
import app.ui.listeners2.SongOptionsSheet
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The artist screen's videos section: the setup the component lacks (written as the search's
 * videos section does it in SearchObsaLinComponent.bind), called once, after construction.
 */
fun ObsaLinComponent.setup(downloadManager: Fetch, mainViewModel: MainViewModel, viewModel: ArtistDetailViewModel, isFarsi: Boolean) {
    // SupervisorJob keeps one failed child from cancelling the scope or the others. A second setup
    // call replaces the scope without cancelling the first one.
    scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    this.downloadManager = downloadManager
    this.mainViewModel = mainViewModel
    this.viewModel = viewModel
    // attachToParent is true, so the inflated layout is added to the component itself.
    binding = ArtistObsaLinComponentBinding.inflate(LayoutInflater.from(context), this, true)
    binding.title.text = context.getString(R.string.music_video)
    binding.title.typeface = imageLoader.getBoldFontAlt(isFarsi)
    // This is absolute gravity, so the side doesn't follow the layout direction.
    binding.title.gravity = if (isFarsi) Gravity.RIGHT else Gravity.LEFT
    videosAdapter = MusicVideoListAdapter(this, isFarsi, imageLoader)
    mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    binding.recyclerView.layoutManager = mLayoutManager
    binding.recyclerView.adapter = videosAdapter
    (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    // Videos handed over before setup are shown now that the adapter exists.
    MusicVideoAdapter.replaceItems(videosAdapter, videos)
    // Both registrations use subscriberTag, which is the key to remove them by.
    viewModel.downloadRepository.registerFetchListener(subscriberTag, this)
    viewModel.downloadRepository.addVideoListener(subscriberTag, this)
}

/** The video menu's delete-file row (VideoActionHandler): the video's file goes, as on the music videos screen. */
class MoreClickCoroutine(
    private val component: ObsaLinComponent,
    private val video: MusicVideoEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument and the scope are unused; the delete runs in the caller's coroutine
     * context.
     */
    override suspend fun invoke(scope: CoroutineScope) = component.viewModel.downloadRepository.onDeleteVideoFile(video)
}

/** A download started or resumed: its row shows the progress ring. */
class DownloadRunnable(private val component: ObsaLinComponent, private val download: Download) : Runnable {
    /**
     * The tag is the key the adapter finds the row by; a download without a tag throws here.
     */
    override fun run() = component.videosAdapter.markDownloading(download.tag!!)
}

/** onStarted: the row shows the progress ring, as the search's RemoveTagTask does. */
class MusicVideoPausedRunnable(private val component: ObsaLinComponent, private val download: Download) : Runnable {
    /**
     * A download without a tag throws here.
     */
    override fun run() = component.videosAdapter.markDownloading(download.tag!!)
}

/** A download removed: its row goes back to the download button. */
class StopmusicvideoDownloadRunnable(private val component: ObsaLinComponent, private val download: Download) : Runnable {
    /**
     * A download without a tag throws here.
     */
    override fun run() = component.videosAdapter.clearDownloading(download.tag!!)
}

/** A download completed: the progress ring goes; the file's row turns downloaded by onDownloadedVideosLoaded. */
class ResetTrackViewRunnable(private val component: ObsaLinComponent, private val download: Download) : Runnable {
    /**
     * A download without a tag throws here.
     */
    override fun run() = component.videosAdapter.clearDownloading(download.tag!!)
}

/** A video removed from the library: its row is redrawn from the entity. */
class RemovedMusicVideoListRunnable(private val component: ObsaLinComponent, private val video: MusicVideoEntity) : Runnable {
    override fun run() = component.videosAdapter.replaceItem(video)
}

/** A video added to the library: its row is redrawn from the entity. */
class SaveMusicVideoListRunnable(private val component: ObsaLinComponent, private val video: MusicVideoEntity) : Runnable {
    override fun run() = component.videosAdapter.replaceItem(video)
}
