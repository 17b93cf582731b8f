/*
 * Shows the user's library songs in a RecyclerView, with search, filtering, a selection mode and
 * per-song download progress. The fragment registers listeners under one key, fragmentTag, with
 * the song repository, the download hub and the playback view model. onDestroy removes them under
 * that same key. Repository and download callbacks change the adapter through RecyclerView.post,
 * so those changes run on the main thread. The binding, adapter and search watcher belong to the
 * fragment instance rather than to one view, so onViewCreated reattaches them each time instead of
 * building new ones.
 */
package ui.library.songs

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assistant.SongIdListener
import app.core.AppFonts
import app.download.DownloadListenerHub
import com.tonyodev.fetch2.Fetch
import app.listeners.SongPlaybackCallbacks
import app.mainactivity.MainViewModel
import app.media2.MediaType
import app.media2.NetworkHelper
import app.media2.StoragePermission
import app.playback.events.PlayerAction
import app.repository.SongRepository
import app.songlist.SongListAdapter
import app.ui.binding.FragmentLibrarySongsBinding
import views.ViewUtils
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.utils.AppPreference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import screentime.AnalyticsEvent

class LibrarySongsFragment : HiltFragment(), SongPlaybackCallbacks, SongRepository.Listener,
    SongIdListener {
    /**
     * Lazily inflated once per fragment instance, so onCreateView returns the same root each time
     * the view is recreated.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentLibrarySongsBinding.inflate(layoutInflater) }

    @Inject
    lateinit var networkHelper: NetworkHelper

    /**
     * Key for every listener add and remove; the same string must be used on both sides or the
     * registration stays behind.
     */
    internal val fragmentTag = "LibrarySongsFragment"

    @Inject
    lateinit var fetch: Fetch

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var fetchDownloadHandler: DownloadListenerHub

    @Inject
    lateinit var appFonts: AppFonts

    /**
     * Both view models are scoped to the activity, so their state, such as isRefreshing and
     * isSearching, outlives this fragment's view.
     */
    internal val songsViewModel: UserSongsViewModel by activityViewModels()
    internal val playbackViewModel: MainViewModel by activityViewModels()

    internal lateinit var songAdapter: SongListAdapter

    /**
     * Set in onViewCreated; it picks between a one-column list and a two-column grid, and its
     * negation goes to the adapter.
     */
    private var isPortrait = true

    @JvmField
    internal val searchQuery = MutableStateFlow("")

    private val searchTextWatcher by lazy(LazyThreadSafetyMode.NONE) { SearchTextWatcher(this) }

    /**
     * Held so a recreated view can detach the previous listener before adding a new one.
     */
    private var songListScrollListener: RecyclerView.OnScrollListener? = null

    fun showLoadingState() {
        ViewUtils.show(binding.noInternetConnection)
        ViewUtils.show(binding.shimmerLayout)
        // Recorded in the view model so onViewCreated shows the shimmer again if the view is
        // rebuilt mid-refresh.
        getSongsViewModel().isRefreshing = true
    }

    override fun onSongAdded(song: Song) {
        binding.userSongsRecyclerView.post { songAdapter.addSong(song) }
    }

    override fun onSongRemoved(song: Song) {
        binding.userSongsRecyclerView.post { removeSong(song.songId) }
    }

    override fun onSongIdChanged(songId: String) {
        songAdapter.onDownloadCancelled(songId)
    }

    override fun onSongDeleted(songId: String) {
        binding.userSongsRecyclerView.post { removeSong(songId) }
    }

    /** Drops the song's row, if the list shows it. */
    private fun removeSong(songId: String) {
        // indexOfFirst yields -1 when the id is absent, so the guard makes this a no-op; e.g.
        // songs [a, b, c] and id b gives index 1, and only the first match is removed.
        val index = songAdapter.songs.indexOfFirst { it.songId == songId }
        if (index >= 0) {
            songAdapter.songs.removeAt(index)
            songAdapter.notifyItemRemoved(index)
        }
    }

    override fun isQueueEmpty(): Boolean {
        return songsViewModel.isSearching
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun isSongDownloaded(song: Song): Boolean {
        val isMediaPermissionGiven = StoragePermission.hasStoragePermission(requireActivity())
        // Returns true only when storage permission and a network connection are both present, in
        // which case a play action is emitted first.
        if (isMediaPermissionGiven && networkHelper.isConnected()) {
            playbackViewModel.emitEvent(PlayerAction.OnPlaySong(song))
            return true
        } else {
            return false
        }
    }

    override fun onSongChanged(song: Song) {

    }

    override fun onSongPlayed(song: Song) {
        // Runs on the IO dispatcher; if a download record exists for the song, its fetch request
        // is cancelled before the record is deleted, and with no record nothing happens.
        lifecycleScope.launch(Dispatchers.IO) {
            getSongsViewModel().downloadRepository.getDownload(song.songId)?.apply {
                fetch.cancel(requestId)
                getSongsViewModel().downloadRepository.deleteDownload(this)
            }

        }
    }

    override fun setQueue(songList: List<Song>, position: Int) {
        // Rejects -1 and positions past the end; position equal to the list size still passes,
        // e.g. size 3 with position 3.
        if (position > songList.size || position == -1) return
        getPlaybackViewModel().playSongs(
            songList, position, AnalyticsEvent("library", "songs"),
            false
        )
    }

    override fun onSongAdded2(song: Song) {
        playbackViewModel.emitEvent(PlayerAction.OnQueueSong(song))
    }

    override fun onSongFieldChanged(songId: String, path: String) {
        binding.userSongsRecyclerView.post(SongAdapterUpdateTask(this, songId, path))
    }

    fun getSongsViewModel() = songsViewModel

    fun getPlaybackViewModel() = playbackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is written before the reset is launched, so the reset is started at most once
        // per install even if it later fails; viewModelScope lets it outlive this fragment.
        if (!appPreference.prefs.getBoolean("isCollectionResetOnce", false)) {
            appPreference.prefs.edit().putBoolean("isCollectionResetOnce", true).apply()

            val viewModel = getSongsViewModel()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ResetCollectionJob.run(viewModel)
            }
        }
    }

    override fun onDestroy() {
        getPlaybackViewModel().removeListener(fragmentTag)
        getSongsViewModel().songRepository.unregisterListener(fragmentTag)
        fetchDownloadHandler.removeListener(fragmentTag)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {
        // The search input is tagged "1" while paused, and onResume clears the tag to null.
        getPlaybackViewModel().cancelSongDownload(fragmentTag)
        binding.searchInput.tag = "1"
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume because onDestroy is the only place that unregisters it under
        // the same tag.
        getSongsViewModel().songRepository.registerListener(fragmentTag, this)
        getSongsViewModel().checkUpdatedAtAndLoadData()
        // Guarded because the adapter is only created in onViewCreated; the playback view model's
        // current tag, when set, is passed to onDownloadCancelled.
        if (::songAdapter.isInitialized) {
            fetchDownloadHandler.addListener(fragmentTag, songAdapter)
            getPlaybackViewModel().currentTag?.let {
                songAdapter.onDownloadCancelled(it)
            }
        }
        binding.searchInput.tag = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        if (getSongsViewModel().isRefreshing) {
            ViewUtils.show(binding.shimmerLayout)
        }

        binding.noInternetConnection.setTypeface(appFonts.getProFont(appPreference.isFarsi()))
        // The retry only reloads when the device is connected and the list is still empty;
        // otherwise the tap does nothing.
        binding.noInternetConnection.setCallback {
            if (networkHelper.isConnected()) {
                if (songAdapter.itemCount == 0) {
                    ViewUtils.show(binding.shimmerLayout)
                    getSongsViewModel().checkUpdatedAtAndLoadData()
                }
            }
        }

        // Built only on the first view creation, so later views reuse the same adapter and its
        // rows.
        if (!::songAdapter.isInitialized) {
            songAdapter = SongListAdapter(
                this,
                appPreference.isFarsi(),
                appFonts,
                true,
                true,
                !isPortrait
            )
            songAdapter.setHasStableIds(true)
        }

        fetchDownloadHandler.addListener(fragmentTag, songAdapter)

        // ALLOW lets the RecyclerView restore its saved scroll position as soon as the adapter is
        // attached.
        songAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW

        // GridLayoutManager extends LinearLayoutManager, so one declared type covers both layouts
        // and the scroll listener gets either one.
        val layoutManager: LinearLayoutManager = if (isPortrait) {
            LinearLayoutManager(context)
        } else {
            GridLayoutManager(requireContext(), 2)
        }

        binding.userSongsRecyclerView.layoutManager = layoutManager
        binding.userSongsRecyclerView.adapter = songAdapter

        songListScrollListener?.let { binding.userSongsRecyclerView.removeOnScrollListener(it) }
        songListScrollListener = SongListScrollListener(
            layoutManager,
            this
        )
        binding.userSongsRecyclerView.addOnScrollListener(songListScrollListener!!)

        // Typing "a" then "ab" within 500 ms sends a single search for "ab"; distinctUntilChanged
        // compares the untrimmed text, and the collection is cancelled with the view's lifecycle.
        searchQuery
            .debounce(500)
            .distinctUntilChanged()
            .onEach { query ->
                getSongsViewModel().search(query.trim())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The watcher is a single lazy instance, so it is removed before being added to avoid
        // registering it twice on a reused input.
        binding.searchInput.removeTextChangedListener(searchTextWatcher)
        binding.searchInput.addTextChangedListener(searchTextWatcher)

        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))

        binding.clearSearch.setOnClickListener(SwitchClickListener(this, 0))

        val typeface = appFonts.getProFont(appPreference.isFarsi())
        ViewUtils.applyTypeface(binding.filterLayout, typeface)

        binding.filterBtn.setOnClickListener(FilterDialogClickListener(this, typeface))

        binding.selectionMode.setOnClickListener(SelectionModeClickListener(this))

        binding.selectAll.setOnClickListener { songAdapter.toggleSelectAll() }

        binding.selectDone.setOnClickListener(ShowSongDialogClickListener(this))


        // Each observer runs in its own coroutine because each collection suspends until the
        // view's scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveUserSongsStateJob.run(this@LibrarySongsFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            ObserveUserSongsJob.run(this@LibrarySongsFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and restarts collecting when the
            // view returns to STARTED.
            getPlaybackViewModel().playbackState.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                // Both actions reset the song's row with a false result and clear isSearching; a
                // null songId throws here because of the !! operator.
                when {
                    it is PlayerAction.OnRemoveSongId -> {
                        songAdapter.onDownloadResult(it.songId!!, false)
                        getSongsViewModel().isSearching = false
                    }

                    it is PlayerAction.OnPlaySongId -> {
                        songAdapter.onDownloadResult(it.songId!!, false)
                        getSongsViewModel().isSearching = false
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed from the dispatcher when the
        // view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )
    }

    override fun onDownloadInfoChanged(downloadInfo: SongDownloadInfo) {
        binding.userSongsRecyclerView.post { songAdapter.onDownloadProgress(downloadInfo) }
    }

    override fun setSomeSongLoading(isLoading: Boolean) {
        getSongsViewModel().isSearching = isLoading
    }

    override fun onRefresh() {
        getSongsViewModel().checkUpdatedAtAndLoadData()
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While selection mode is on, back hides the selection controls and leaves selection
            // mode instead of navigating.
            if (::songAdapter.isInitialized && songAdapter.selectionMode) {
                ViewUtils.hide(binding.selectAll)
                ViewUtils.hide(binding.selectDone)
                ViewUtils.hide(binding.selectionMode)
                songAdapter.setSelectionMode(false)
            } else {
                // The callback disables itself before re-dispatching, otherwise the dispatcher
                // would route the same back press straight back to this callback.
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

}
