package com.valnodex.ui.views.details.album_detail

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.albumdetail.AlbumArtistClickListener
import app.albumdetail.DownloadAllClickListener
import app.albumdetail.AlbumDetailBindingFactory
import app.albumdetail.AlbumDetailFragmentArgs
import app.albumdetail.AlbumDetailFragmentBase
import app.albumdetail.AlbumDetailRetryAction
import app.albumdetail.AlbumDetailState
import app.albumdetail.AlbumDetailViewModel
import app.albumdetail.AppBarOffsetChangeListener
import app.albumdetail.CheckCacheStateJob
import app.albumdetail.ObserveAlbumDetailEventsJob
import app.albumdetail.ObservePlaybackEventsJob
import app.albumdetail.SearchEditorActionListener
import app.albumdetail.SortOptionClickListener
import app.albumdetail.SortChangeAction
import app.ui.listeners.SortOptions
import app.playback.events.PlayerAction
import app.albumdetail.copy
import app.albumdetail.downloadAlbumSongs
import app.media2.MediaType
import app.media2.PermissionUtils
import androidx.lifecycle.viewModelScope
import helpers.KeyboardHelper
import app.repository.FollowOrUnfollowAlbumCoroutine
import app.repository.InsertAlbumAction
import app.util.Failure
import app.util.Success
import kotlinx.coroutines.flow.update
import android.widget.Toast
import app.albumdetail.requestForDetail
import app.core.AppFonts
import app.download.DownloadListenerHub
import app.listeners.SongPlaybackCallbacks
import app.mainactivity.MainViewModel
import app.media2.NetworkHelper
import app.repository.AnalyticsRepository
import app.repository.SongRepository
import com.valnodex.data.local.models.song.SongDownloadInfo
import app.songlist.SongListAdapter
import app.ui.binding.AlbumDetailBinding
import com.tonyodev.fetch2.Fetch
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.utils.AppPreference
import com.valnodex.utils.CustomGlideModule
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import screentime.AnalyticsEvent
import screentime.AnalyticsLogger
import screentime.ScreenTimeTracker
import com.valnodex.data.remote.requests.analytics.EventItemEntryType
import com.valnodex.data.remote.requests.analytics.EventItemType
import ui.player.ActionClickListener
import views.ViewUtils

/**
 * Album detail screen (written from its binding, args, state, view model and the helpers in
 * app/albumdetail, modelled on MyPlayListDetailFragment): header from the args, songs from the
 * view model's state, search toolbar, sort sheet, download all, app bar tint, selection mode (its sheet's rows go to
 * MainActivity as OnSetQueue); the song menu is MainActivity's (OnQueueSong).
 */
@AndroidEntryPoint
class AlbumDetailFragment : AlbumDetailFragmentBase(), SongPlaybackCallbacks, SongRepository.Listener {

    @Inject
    lateinit var appFonts: AppFonts

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var fetcher: Fetch

    @Inject
    lateinit var fetchDownloadHandler: DownloadListenerHub

    @Inject
    lateinit var networkHelper: NetworkHelper

    val binding: AlbumDetailBinding by lazy(LazyThreadSafetyMode.NONE, AlbumDetailBindingFactory(this) as () -> AlbumDetailBinding)

    val args: AlbumDetailFragmentArgs by navArgs()

    /** screentime: the seconds the album is seen, sent as its visited event when the page pauses. */
    val visitTracker by lazy { ScreenTimeTracker(this, EventItemType.AlbumVisited, EventItemEntryType.Album, args.albumId, AnalyticsLogger.fromFragment(this), analyticsRepository) }

    val viewModel: AlbumDetailViewModel by viewModels()

    val playerViewModel: MainViewModel by activityViewModels()

    lateinit var songsAdapter: SongListAdapter

    /** Key under which the adapter hears the download manager (DownloadListenerHub). */
    private val listenerTag = "AlbumDetailFragment"

    /** Set while the search toolbar replaces the default one; back closes it first. */
    var isBackPending: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.keyword = args.albumId
        viewModel.retryCount = args.albumId.hashCode() // the album's download group
        binding.detailAlbumTitle.text = args.albumTitle
        binding.detailAlbumArtist.text = args.albumArtist
        binding.albumReleaseYear.text = if (args.releaseAt.length >= 4) args.releaseAt.substring(0, 4) else args.releaseAt
        CustomGlideModule.ImageLoader.load(args.photo, binding.detailCover, null, 12)
        setupSongsList()
        bindListeners()
        viewLifecycleOwner.lifecycleScope.launch { ObserveAlbumDetailEventsJob(this@AlbumDetailFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { ObservePlaybackEventsJob(this@AlbumDetailFragment).run() }
        if (savedInstanceState == null || viewModel.uiState.value.detail == null) {
            loadAlbumDetail()
        }
    }

    fun setupSongsList() {
        songsAdapter = SongListAdapter(this, appPreference.isFarsi(), appFonts, true, true, true)
        songsAdapter.setHasStableIds(true)
        val portrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        binding.detailSongsRecyclerview.layoutManager =
            if (portrait) LinearLayoutManager(requireContext()) else GridLayoutManager(requireContext(), 2)
        binding.detailSongsRecyclerview.adapter = songsAdapter
        fetchDownloadHandler.addListener(listenerTag, songsAdapter)
        (binding.detailSongsRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    fun bindListeners() {
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The header's back button, shown while the app bar is expanded (AppBarOffsetChangeListener hides the toolbar's then).
        binding.topBackButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.detailHeader.addOnOffsetChangedListener(AppBarOffsetChangeListener(this))
        binding.searchBtn.setOnClickListener {
            isBackPending = true
            ViewUtils.hide(binding.defaultToolbar)
            ViewUtils.show(binding.searchToolbar)
        }
        binding.closeSearchBtn.setOnClickListener {
            isBackPending = false
            binding.searchInput.setText("")
            ViewUtils.hide(binding.searchToolbar)
            ViewUtils.show(binding.defaultToolbar)
        }
        binding.clearSearch.setOnClickListener { binding.searchInput.setText("") }
        binding.detailFollowOrUnFollow.setOnClickListener { followOrUnfollow() }
        // The more sheet (sheet.AlbumOptionsSheet): share link, share files, report.
        binding.detailMore.setOnClickListener(ActionClickListener(this, 3))
        binding.noInternetConnection.setCallback { AlbumDetailRetryAction(this).invoke() }
        binding.detailDownloadAll.setOnClickListener { downloadAll() }
        // Shuffle plays the album's songs in a random order, as the liked songs' shuffle does.
        binding.detailShuffle.setOnClickListener { if (songsAdapter.songs.isNotEmpty()) setQueue(songsAdapter.songs.shuffled(), 0) }
        binding.filterBtn.setOnClickListener(SortOptionClickListener(this, appFonts.getProFont(appPreference.isFarsi())))
        // Selection mode (the merged AddAndDownloadClickListener's album row, pending): the header
        // collapses, the count starts at 0, select all and done show; a row's tap then selects it.
        binding.selectionMode.setOnClickListener {
            binding.detailHeader.setExpanded(false)
            binding.selectedCount.text = "0"
            ViewUtils.show(binding.selectAll)
            binding.doneFab.show()
            ViewUtils.show(binding.selectedCount)
            ViewUtils.hide(binding.selectionMode)
            songsAdapter.setSelectionMode(true)
        }
        binding.selectAll.setOnClickListener { songsAdapter.toggleSelectAll() }
        // Done: selection mode ends and the selected songs' action sheet opens (SongMenu).
        binding.doneFab.setOnClickListener(DownloadAllClickListener(this))
    }

    /**
     * Shows the songs kept in the database or the detail saved on disk when the album is cached,
     * otherwise asks the server (online) or shows the no-connection layout (offline).
     */
    fun loadAlbumDetail() {
        ViewUtils.show(binding.loadingView)
        ViewUtils.hide(binding.noInternetConnection)
        lifecycleScope.launch {
            CheckCacheStateJob(viewModel) { isCached ->
                lifecycleScope.launch {
                    if (isCached && viewModel.uiState.value.isAlbumCachedInDB) {
                        viewModel.loadAlbumSongs()
                    } else if (isCached) {
                        viewModel.loadAlbum(args.albumId)
                    } else if (networkHelper.isConnected()) {
                        viewModel.requestForDetail(args.albumId, null)
                    } else {
                        ViewUtils.hide(binding.loadingView)
                        ViewUtils.show(binding.noInternetConnection)
                    }
                }
            }.run()
        }
    }

    /**
     * Adds the album to the user's albums on the server, or takes it out; the server's answer is
     * the new state, and a followed album is kept in the database's albums.
     */
    fun followOrUnfollow() {
        lifecycleScope.launch {
            when (val result = FollowOrUnfollowAlbumCoroutine(viewModel.albumRepository, args.albumId)()) {
                is Success -> {
                    val detail = viewModel.uiState.value.detail
                    detail?.isFollowing = result.value
                    if (result.value && detail != null) InsertAlbumAction(detail, viewModel.albumRepository)()
                    viewModel.uiState.update { it.copy(followState = result.value) }
                }
                is Failure -> Toast.makeText(requireContext(), R.string.failed_to_load, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Set once the kept sort choice was applied to the album as it arrived. */
    var isKeptSortApplied: Boolean = false

    /**
     * The sort choice kept in the preferences (SaveSortAndOrderAction writes it) applies to the album
     * when it arrives, as the sort sheet's save does; the default choice keeps the album's order.
     */
    fun applyKeptSort() {
        isKeptSortApplied = true
        val prefs = appPreference.prefs
        val type = SortOptions.SortType.ENTRIES.firstOrNull { it.key == prefs.getString("detail_album_sort_type", "default") } ?: return
        val order = SortOptions.SortOrder.ENTRIES.firstOrNull { it.key == prefs.getString("detail_album_sort_order", "asc") } ?: return
        if (type != SortOptions.SortType.Default || order != SortOptions.SortOrder.Ascending) SortChangeAction(this).invoke(type, order)
    }

    /**
     * The download-all button: the album row of PrivacyOrPlayClickListener (a merged listener whose
     * other screens' sheets exist nowhere, so it stays pending). The first tap downloads every song
     * of the album not downloaded yet (DownloadAlbumSongsJob) and shows the stop icon; a tap while
     * they download stops the album's group and reads the songs' download state again (its
     * AlbumDetailRefreshRunnable, whose RefreshAlbumCoroutine exists nowhere).
     */
    fun downloadAll() {
        if (!PermissionUtils.checkAndRequestStoragePermission(appPreference.getStorageType(), requireActivity(), true, MediaType.Audio)) return
        if (!networkHelper.isConnected()) {
            KeyboardHelper.showMessage(this, getString(R.string.no_internet))
            return
        }
        if (viewModel.isOffline) return
        if (!viewModel.isDownloadOnly) {
            binding.detailDownloadAll.setImageResource(R.drawable.ic_outline_stop_circle_24)
            viewModel.isDownloadOnly = true
            if (viewModel.uiState.value.detail?.songsList.isNullOrEmpty()) return
            viewModel.viewModelScope.launch { viewModel.downloadAlbumSongs(playerViewModel.songUseCases.fetchAndDownloadSong) }
        } else {
            fetcher.cancelGroup(viewModel.retryCount)
            binding.detailDownloadAll.setImageResource(R.drawable.ic_download)
            songsAdapter.resetDownloading()
            viewModel.setDownloadOnly(false)
        }
    }

    override fun onDestroyView() {
        fetchDownloadHandler.removeListener(listenerTag)
        super.onDestroyView()
    }

    /** The songs' download events (SongRepository.Listener), as the liked and library songs screens hear them. */
    override fun onResume() {
        super.onResume()
        playerViewModel.addSongListener(listenerTag, this)
    }

    override fun onDestroy() {
        playerViewModel.cancelSongDownload(listenerTag)
        super.onDestroy()
    }

    /** A song's download ended (or its file went): its row shows it and stops showing it downloading. */
    override fun onDownloadInfoChanged(info: SongDownloadInfo) {
        binding.detailSongsRecyclerview.post { if (::songsAdapter.isInitialized) songsAdapter.onDownloadProgress(info) }
    }

    override fun onSongFieldChanged(songId: String, field: String) {
        binding.detailSongsRecyclerview.post { if (::songsAdapter.isInitialized) songsAdapter.onSongPathChanged(songId, field) }
    }

    override fun onSongAdded(song: Song) {}

    override fun onSongRemoved(song: Song) {}

    override fun onSongDeleted(songId: String) {}

    override fun onSongChanged(song: Song) {}

    override fun onRefresh() {}

    /** Draws the whole screen from one state. */
    fun renderJob(state: AlbumDetailState) {
        // An album that could not be loaded (none such, or no connection): its message, and no loading.
        if (state.detail == null && (state.message != null || state.messageId != null)) {
            ViewUtils.hide(binding.loadingView)
            Toast.makeText(requireContext(), state.message ?: getString(state.messageId!!), Toast.LENGTH_SHORT).show()
            viewModel.uiState.update { it.copy(songsDownloadStart = null, message = null, messageId = null) }
            return
        }
        val detail = state.detail ?: return
        visitTracker.markContentLoaded()
        if (state.sortedList == null && !isKeptSortApplied) applyKeptSort()
        ViewUtils.hide(binding.loadingView)
        binding.detailAlbumTitle.text = detail.albumTitle
        binding.detailAlbumArtist.text = detail.albumArtist
        binding.albumReleaseYear.text = detail.releaseAt.take(4)
        binding.detailAlbumArtist.setOnClickListener(AlbumArtistClickListener(detail, this))
        val following = state.followState ?: detail.isFollowing
        binding.detailFollowOrUnFollow.setImageResource(if (following) R.drawable.ic_liked_item else R.drawable.ic_not_liked)
        val songs = state.searchResults ?: state.sortedList ?: detail.songsList
        songsAdapter.setSongList(songs, false)
        // The album's downloads started (DownloadAlbumSongsJob): the rows show them downloading.
        if (state.songsDownloadStart == true) songsAdapter.markAllDownloading()
        if (state.songsDownloadStart == false) {
            binding.detailDownloadAll.setImageResource(R.drawable.ic_download)
            Toast.makeText(requireContext(), state.message ?: getString(state.messageId ?: R.string.song_download_failed), Toast.LENGTH_SHORT).show()
        }
        if (state.songsDownloadStart != null) viewModel.uiState.update { it.copy(songsDownloadStart = null, message = null, messageId = null) }
    }

    override fun setSomeSongLoading(isLoading: Boolean) {
        viewModel.isLoadingAlbum = isLoading
    }

    override fun isQueueEmpty(): Boolean = viewModel.isLoadingAlbum

    override fun onPositionChanged(newPosition: Int) {
        binding.selectedCount.text = "$newPosition"
    }

    override fun setQueue(queue: List<Song>, startPosition: Int) {
        if (startPosition < 0) return
        playerViewModel.playSongs(queue, startPosition, AnalyticsEvent("album", args.albumId), false)
    }

    /** The row's download button: starts the song's download. */
    override fun isSongDownloaded(song: Song): Boolean {
        playerViewModel.processSong(song)
        return true
    }

    /** The row's more button: the song menu (MainActivity shows it for this event). */
    override fun onSongAdded2(song: Song) {
        playerViewModel.emitEvent(PlayerAction.OnQueueSong(song))
    }

    /** The row's cancel button: stops the song's download. */
    override fun onSongPlayed(song: Song) {
        playerViewModel.deleteSongFiles(song.songId)
    }
}
