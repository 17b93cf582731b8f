/*
 * Shows a section of song search results as a ConstraintLayout and links the list to playback and
 * downloads. initialize inflates the layout once, builds a SongListAdapter, hands the songs to
 * MainViewModel.processSongList with a SongsUpdateHandler, and registers this view and the adapter
 * under a per-instance tag. Callbacks from the view model and the download hub are posted to the
 * RecyclerView, so adapter updates run later on its message queue. Attach and detach cancel
 * downloads, drop and re-add listeners, and start a collector for playback actions. initialize
 * must run before any callback, because binding, adapter and view model are lateinit.
 */
package app.search2

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.utils.AppPreference
import app.mainactivity.MainViewModel
import app.ui.binding.SearchResultBinding
import app.listeners.SongPlaybackCallbacks
import app.repository.SongRepository
import app.media2.NetworkHelper
import app.download.DownloadListenerHub
import app.core.AppFonts
import screentime.AnalyticsEvent
import screentime.AnalyticsLogger
import android.os.Bundle
import androidx.navigation.findNavController
import com.valnodex.data.remote.responses.SearchAllResult
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment
import extensions.NavigationExtensions
import app.search.EnabledCheck
import app.playback.events.PlayerAction
import app.songlist.SongListAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import helpers.KeyboardHelper
import views.ViewUtils
import java.util.Collections

/**
 * The only constructor takes a FragmentActivity and the section's dependencies, so the view cannot
 * be built from XML attributes; the lint suppression covers this.
 */
@SuppressLint("ViewConstructor")
class SearchSongsComponent(
    context: FragmentActivity,
    private val songs: List<Song>,
    private val networkChecker: NetworkHelper,
    private val preference: AppPreference,
    private val playbackRegistry: DownloadListenerHub,
    private val itemListener: AppFonts,
    private val typeface: Typeface,
    private val playlistSource: AnalyticsEvent,
    private val enabledCheck: EnabledCheck
) : ConstraintLayout(context), SongPlaybackCallbacks, SongRepository.Listener {

    private lateinit var binding: SearchResultBinding
    lateinit var songsAdapter: SongListAdapter
    private lateinit var mainViewModel: MainViewModel
    /**
     * setQueue sets this to true when playback starts, setSomeSongLoading sets it from outside,
     * and isQueueEmpty returns it.
     */
    @JvmField var someSongLoading = false
    // Unique key under which this view registers its listeners
    private val tag = System.currentTimeMillis().toString() + "_" + this
    /**
     * Set only by onDetachedFromWindow, so onAttachedToWindow re-adds listeners after a detach;
     * the first attach relies on the registration done in initialize.
     */
    private var listenersDetached = false
    /**
     * A synchronized copy of the constructor list; its size decides whether the "more" button
     * shows, and a snapshot of it goes into the deep search bundle.
     */
    @JvmField val pendingSongs = Collections.synchronizedCollection(ArrayList<Song>()).apply { addAll(songs) }


    /**
     * Posting moves the adapter update out of the callback and onto the RecyclerView's message
     * queue; the other posted callbacks below follow the same pattern.
     */
    override fun onSongAdded(song: Song) {
        binding.recyclerView.post { songsAdapter.onSongDownloaded(song) }
    }

    override fun onSongRemoved(song: Song) = Unit

    override fun onSongChanged(song: Song) = Unit

    override fun onSongDeleted(songId: String) {
        binding.recyclerView.post { songsAdapter.onSongDownloadEnded(songId) }
    }

    override fun isQueueEmpty(): Boolean {
        return someSongLoading
    }

    fun initialize(mainViewModel: MainViewModel)  {
        // The guard makes repeated calls no-ops: a later call with another view model is ignored,
        // and listeners are not registered twice.
        if (!this::binding.isInitialized) {
            this.mainViewModel = mainViewModel
            this.binding = SearchResultBinding.inflate(LayoutInflater.from(context), this, true)
            binding.title.text = context.getString(R.string.musics)
            binding.title.typeface = typeface
            binding.title.gravity = if(preference.isFarsi()) Gravity.RIGHT else Gravity.LEFT
            songsAdapter = SongListAdapter(this, preference.isFarsi(), itemListener, 24)
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = songsAdapter
                isNestedScrollingEnabled = false
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            val handler = SongsUpdateHandler(this)
            mainViewModel.processSongList(songs, handler)
            // For example, 6 songs show the button and 5 or fewer hide it.
            if(pendingSongs.size > 5) {
                ViewUtils.show(binding.allResults)
                // FragmentClickListener's row 1 (that merged listener stays pending): the "more"
                // button opens the deep search with every song of the section.
                binding.allResults.setOnClickListener {
                    val bundle = Bundle()
                    AnalyticsLogger.putEvent(bundle, playlistSource)
                    bundle.putParcelable("valuesDto", SearchAllResult(DeepSearchAllResultFragment.ResultType.Song, pendingSongs.toList()))
                    NavigationExtensions.navigateSafely(findNavController(), R.id.searchFragment, R.id.deepSearchAllResults, bundle)
                }
            } else {
                ViewUtils.hide(binding.allResults)
            }
            // Both registrations use the same tag, which is also the key the removal calls use.
            mainViewModel.addSongListener(tag, this)
            playbackRegistry.addListener(tag, songsAdapter)
        }
    }

    fun resetSongState(songId: String) {
        songsAdapter.onDownloadCancelled(songId)
    }

    override fun onSongPlayed(song: Song) {
        mainViewModel.deleteSongFiles(song.songId)
    }

    override fun setQueue(songs: List<Song>, position: Int) {
        // A negative position is ignored; a position past the end of the list is not checked here.
        if (position < 0) return
        val song = songs[position]
        // Tells the adapter the chosen song's result is true before the queue is handed to the
        // view model.
        songsAdapter.onDownloadResult(song.songId, true)
        someSongLoading = true
        mainViewModel.playSongs(songs, position, playlistSource, false)
    }

    override fun onSongFieldChanged(songId: String, path: String) {
        binding.recyclerView.post { songsAdapter.onSongPathChanged(songId, path) }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (listenersDetached) {
            listenersDetached = false
            mainViewModel.addSongListener(tag, this)
            playbackRegistry.addListener(tag, songsAdapter)
        }
        // With no lifecycle owner in the view tree, no collector starts; each attach launches a
        // new one, and collectLatest cancels handling of an action when a newer one arrives.
        val lifecycleOwner = findViewTreeLifecycleOwner()
        if(lifecycleOwner != null) {
            lifecycleOwner.lifecycleScope.launch {
                mainViewModel.playbackState.collectLatest {
                    // Only these two action types are acted on; any other playback state is
                    // ignored.
                    if (it is PlayerAction.OnRemoveSongId) {
                        binding.recyclerView.post(PlaySongTask(this@SearchSongsComponent, it))
                    } else if (it is PlayerAction.OnPlaySongId) {
                        binding.recyclerView.post(SelectSongTask(this@SearchSongsComponent, it))
                    }
                }
            }
        }
    }

    /**
     * Runs when a child is removed from this layout; unlike detach, it also unregisters the fetch
     * listener on the download repository.
     */
    override fun onViewRemoved(child: View?) {
        mainViewModel.downloadRepository.unregisterFetchListener(tag)
        mainViewModel.cancelSongDownload(tag)
        playbackRegistry.removeListener(tag)
        super.onViewRemoved(child)
    }

    /**
     * Cancels downloads and removes the hub listener for this tag, then sets the flag so the next
     * attach registers again.
     */
    override fun onDetachedFromWindow() {
        mainViewModel.cancelSongDownload(tag)
        playbackRegistry.removeListener(tag)
        listenersDetached = true
        super.onDetachedFromWindow()
    }

    override fun onDownloadInfoChanged(downloadInfo: SongDownloadInfo) {
        binding.recyclerView.post { songsAdapter.onDownloadProgress(downloadInfo) }
    }

    override fun setSomeSongLoading(someSongLoading: Boolean) {
        this.someSongLoading = someSongLoading
    }

    override fun onSongAdded2(song: Song) {
        mainViewModel.emitEvent(PlayerAction.OnQueueSong(song))
    }

    /**
     * Reprocesses the original constructor list with a fresh handler, the same way initialize
     * does.
     */
    override fun onRefresh() {
        val handler = SongsUpdateHandler(this)
        mainViewModel.processSongList(songs, handler)
    }

    override fun onPositionChanged(position: Int) = Unit

    /**
     * Returns false when the check function says no or there is no network, showing a message when
     * offline; otherwise it emits OnPlaySong and returns true.
     */
    override fun isSongDownloaded(song: Song): Boolean {
        if(!enabledCheck.invoke()) return false
        if(networkChecker.isConnected()) {
            mainViewModel.emitEvent(PlayerAction.OnPlaySong(song))
        } else {
            KeyboardHelper.showMessage(context, context.getString(R.string.no_internet))
            return false
        }
        return true
    }


}
