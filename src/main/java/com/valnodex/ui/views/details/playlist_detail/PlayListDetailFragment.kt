package com.valnodex.ui.views.details.playlist_detail

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.AppFonts
import app.media2.MediaType
import app.media2.PermissionUtils
import app.playlist.detail.AddToPlaylistClickListener
import app.playlist.detail.DownloadPlaylistSongsContinuation
import app.playlist.detail.OpenFontDialogClickListener
import app.playlist.detail.PlaylistDetailMenuClickListener
import app.playlist.detail.PlaylistPickResultListener
import app.playlist.detail.RefreshSongsRunnable
import app.repository.SongRepository
import app.ui.actionsheet.ActionSheetBuilder
import com.valnodex.data.local.models.song.SongDownloadInfo
import helpers.KeyboardHelper
import app.download.DownloadListenerHub
import app.listeners.SongPlaybackCallbacks
import app.mainactivity.MainViewModel
import app.playback.events.PlayerAction
import app.media2.NetworkHelper
import app.playlist.detail.HiltPlaylistDetailFragment
import app.playlist.detail.HideSearchClickListener
import app.playlist.detail.SearchSubmitListener
import app.playlist.detail.ShowSearchClickListener
import app.playlist.detail.PlayListDetailArgs
import app.playlist.detail.PlaylistDetailBindingFactory
import app.playlist.detail.PlaylistDetailState
import app.playlist.detail.PlaylistDetailViewModel
import app.playlist.detail.observePlaylistDetailEvents
import app.playlist.detail.observePlaybackEvents
import app.repository.AnalyticsRepository
import app.songlist.SongListAdapter
import app.ui.binding.PlayListDetailFragmentBinding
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
import views.ViewUtils

/**
 * Playlist detail screen (written from its binding, args, state and the helpers in
 * app/playlist/detail, as AlbumDetailFragment was): header from the args, the playlist's songs
 * from the view model's state, follow and shuffle buttons, search by title, play all, download
 * all (its icon shows the download state, its rows the songs' downloads), sort (SortChangeHandler),
 * selection, and the more menu (PlaylistDetailMenuClickListener): for a playlist the user doesn't
 * own, share the link, report, clone into the user's playlists (PlaylistBottomActionHandler); for
 * the user's own (canEdit), its owner's menu (PlaylistMenuActionHandler: rename, cover, delete,
 * private or public, its songs' order and removal).
 */
@AndroidEntryPoint
class PlayListDetailFragment : HiltPlaylistDetailFragment(), SongPlaybackCallbacks, SongRepository.Listener {

    @Inject
    lateinit var appFonts: AppFonts

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var downloadManager: Fetch

    @Inject
    lateinit var downloadListenerHub: DownloadListenerHub

    @Inject
    lateinit var networkHelper: NetworkHelper

    val binding: PlayListDetailFragmentBinding by lazy(LazyThreadSafetyMode.NONE, PlaylistDetailBindingFactory(this))

    val navArgs: PlayListDetailArgs by navArgs()

    /** screentime: the seconds the playlist is seen, sent as its visited event when the page pauses. */
    val visitTracker by lazy { ScreenTimeTracker(this, EventItemType.PlaylistVisited, EventItemEntryType.Playlist, navArgs.playlistId, AnalyticsLogger.fromFragment(this), analyticsRepository) }

    val playlistViewModel: PlaylistDetailViewModel by viewModels()

    val playbackViewModel: MainViewModel by activityViewModels()

    lateinit var songsAdapter: SongListAdapter

    /** Set while the search toolbar replaces the default one. */
    @JvmField
    var isSearchVisible = false

    /** Set for the user's own playlist (the args' canEdit): the more button opens the owner's menu. */
    @JvmField
    var isEditable = false

    /** The cover picker (ActionSheetBuilder's intent, launched by LaunchIntentHandler); the image goes to ChangeCoverJob. */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActionSheetBuilder.CropResultContract(), PlaylistPickResultListener(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.detailTitle.text = navArgs.title
        binding.detailSubtitle.text = navArgs.subtitle
        CustomGlideModule.ImageLoader.load(navArgs.photo, binding.detailCover, null, 12)
        songsAdapter = SongListAdapter(this, appPreference.isFarsi(), appFonts, true, true, true)
        songsAdapter.setHasStableIds(true)
        binding.playlistTracksRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.playlistTracksRecyclerView.adapter = songsAdapter
        (binding.playlistTracksRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.topBackButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.noInternetConnection.setCallback { loadPlaylist() }
        binding.searchBtn.setOnClickListener(ShowSearchClickListener(this))
        binding.closeSearchBtn.setOnClickListener {
            binding.searchInput.setText("")
            playlistViewModel.searchSongs("")
            HideSearchClickListener(this).onClick(it)
        }
        binding.searchInput.setOnEditorActionListener(SearchSubmitListener(this))
        binding.clearSearch.setOnClickListener { binding.searchInput.setText("") }
        binding.detailFollowOrUnFollow.setOnClickListener {
            ViewUtils.show(binding.followProgressBar)
            playlistViewModel.toggleFollow()
        }
        binding.detailShuffle.setOnClickListener(AddToPlaylistClickListener(this))
        binding.detailHeader.setOnClickListener { setQueue(songsAdapter.songs.toList(), 0) } // PlayAllClickListener (as in MyPlayListDetailFragment)
        binding.detailDownloadAll.setOnClickListener { downloadAll() }
        isEditable = navArgs.canEdit
        binding.detailMore.setOnClickListener(PlaylistDetailMenuClickListener(this, 0))
        binding.filterBtn.setOnClickListener(OpenFontDialogClickListener(this, appFonts.getProFont(appPreference.isFarsi())))
        // Selection mode: select, select all, and done with its action sheet (the rows go to MainActivity as OnSetQueue).
        binding.selectionMode.setOnClickListener(app.playlist.detail.SelectModeClickListener(this))
        binding.selectAll.setOnClickListener(app.playlist.detail.ExitSelectionClickListener(this))
        binding.doneFab.setOnClickListener(app.playlist.detail.AddSongsClickListener(this))
        playlistViewModel.sortIndex = navArgs.playlistId.hashCode()
        downloadListenerHub.addListener(LISTENER_TAG, songsAdapter)
        playlistViewModel.shouldFetchRemote = navArgs.fromLibrary
        viewLifecycleOwner.lifecycleScope.launch { observePlaylistDetailEvents() }
        viewLifecycleOwner.lifecycleScope.launch { observePlaybackEvents() }
        if (playlistViewModel.uiState.value.detail == null) {
            loadPlaylist()
        }
    }

    /** Asks the server for the playlist, or shows the no-connection layout offline. */
    fun loadPlaylist() {
        if (networkHelper.isConnected()) {
            ViewUtils.hide(binding.noInternetConnection)
            ViewUtils.show(binding.loadingView)
            playlistViewModel.requestForDetail(navArgs.playlistId, null)
        } else {
            ViewUtils.hide(binding.loadingView)
            ViewUtils.show(binding.noInternetConnection)
        }
    }

    /** Draws the screen from one state. */
    fun applyUiState(state: PlaylistDetailState) {
        ViewUtils.hide(binding.followProgressBar)
        state.messageId?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        state.message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        // A playlist that could not be loaded (none such, or no connection): its message, and no loading.
        if (state.detail == null && (state.message != null || state.messageId != null)) ViewUtils.hide(binding.loadingView)
        if (state.message != null || state.messageId != null) playlistViewModel.messageShown() // each message shows once
        val detail = state.detail ?: return
        if (state.isPlaylistDeleted) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }
        visitTracker.markContentLoaded()
        ViewUtils.hide(binding.loadingView)
        // The sort sheet's list (SortChangeHandler) becomes the detail's order, once.
        state.sortedList?.let { sorted ->
            detail.songsList.apply { clear(); addAll(sorted) }
            state.sortedList = null
        }
        binding.detailTitle.text = detail.title
        binding.detailSubtitle.text = detail.subtitle
        state.isCoverChanged?.let {
            CustomGlideModule.ImageLoader.load(it, binding.detailCover, null, 12)
            playlistViewModel.coverChangeHandled()
        }
        val following = state.followState ?: detail.isFollowing
        binding.detailFollowOrUnFollow.setImageResource(if (following) R.drawable.ic_liked_item else R.drawable.ic_not_liked)
        val songs = state.searchResults ?: detail.songsList
        songsAdapter.setSongList(songs, false)
        if (songs.isEmpty()) ViewUtils.show(binding.emptyPlaylistLayout) else ViewUtils.hide(binding.emptyPlaylistLayout)
        // The playlist's downloads started: its rows show them downloading (RefreshSongsRunnable).
        if (state.songsDownloadStart == true) {
            binding.playlistTracksRecyclerView.post(RefreshSongsRunnable(this))
            playlistViewModel.downloadStartHandled()
        }
        if (state.failed || state.showPurchase) playlistViewModel.isDownloadStarted = false
        updateDownloadIcon()
    }

    override fun onDestroyView() {
        downloadListenerHub.removeListener(LISTENER_TAG)
        super.onDestroyView()
    }

    /** The songs' download events (SongRepository.Listener), as the liked and library songs screens hear them. */
    override fun onResume() {
        super.onResume()
        playbackViewModel.addSongListener(LISTENER_TAG, this)
    }

    override fun onDestroy() {
        playbackViewModel.cancelSongDownload(LISTENER_TAG)
        super.onDestroy()
    }

    /** A song's download ended (or its file went): its row follows; once all are downloaded the icon says so. */
    override fun onDownloadInfoChanged(info: SongDownloadInfo) {
        binding.playlistTracksRecyclerView.post {
            if (!::songsAdapter.isInitialized) return@post
            songsAdapter.onDownloadProgress(info)
            if (songsAdapter.allDownloaded()) playlistViewModel.isDownloadStarted = false
            updateDownloadIcon()
        }
    }

    override fun onSongFieldChanged(songId: String, field: String) {
        binding.playlistTracksRecyclerView.post { if (::songsAdapter.isInitialized) songsAdapter.onSongPathChanged(songId, field) }
    }

    override fun onSongAdded(song: Song) {}

    override fun onSongRemoved(song: Song) {}

    override fun onSongDeleted(songId: String) {}

    override fun onSongChanged(song: Song) {}

    override fun onRefresh() {}

    /** The download-all icon: stop while the playlist downloads, else downloaded or not (DownloadIconRunnable). */
    fun updateDownloadIcon() {
        binding.detailDownloadAll.setImageResource(when {
            playlistViewModel.isDownloadStarted -> R.drawable.ic_outline_stop_circle_24
            songsAdapter.allDownloaded() -> R.drawable.ic_downloaded
            else -> R.drawable.ic_download
        })
    }

    /**
     * The download-all button, as DownloadOptionsClickListener's row 0 does it for the user's
     * playlist screen (that row casts to MyPlayListDetailFragment, whose download-state sheet this
     * screen has not): a tap while the playlist downloads
     * stops its Fetch group, else the songs not yet downloaded are fetched (DownloadPlaylistSongsContinuation).
     */
    fun downloadAll() {
        // Without the storage permission it is asked for; the tap does nothing else.
        if (!PermissionUtils.checkAndRequestStoragePermission(appPreference.getStorageType(), requireActivity(), true, MediaType.Audio)) return
        if (!networkHelper.isConnected()) {
            KeyboardHelper.showMessage(this, getString(R.string.no_internet))
            return
        }
        if (playlistViewModel.isDownloadStarted) {
            downloadManager.cancelGroup(playlistViewModel.sortIndex)
            playlistViewModel.isDownloadStarted = false
            songsAdapter.resetDownloading()
        } else if (!songsAdapter.allDownloaded()) {
            playlistViewModel.isDownloadStarted = true
            val viewModel = playlistViewModel
            viewModel.viewModelScope.launch { DownloadPlaylistSongsContinuation(viewModel)() }
        }
        updateDownloadIcon()
    }

    override fun setSomeSongLoading(isLoading: Boolean) {
        playlistViewModel.editing = isLoading
    }

    override fun isQueueEmpty(): Boolean = playlistViewModel.editing

    override fun onPositionChanged(newPosition: Int) {
        binding.selectedCount.text = "$newPosition"
    }

    override fun setQueue(queue: List<Song>, startPosition: Int) {
        if (startPosition < 0) return
        playbackViewModel.playSongs(queue, startPosition, AnalyticsEvent("playlist", navArgs.playlistId), false)
    }

    /** The row's download button: starts the song's download. */
    override fun isSongDownloaded(song: Song): Boolean {
        playbackViewModel.processSong(song)
        return true
    }

    /** The row's more button or long press: the song menu (MainActivity shows it for this event). */
    override fun onSongAdded2(song: Song) {
        playbackViewModel.emitEvent(PlayerAction.OnQueueSong(song))
    }

    /** The row's cancel button: stops the song's download. */
    override fun onSongPlayed(song: Song) {
        playbackViewModel.deleteSongFiles(song.songId)
    }

    companion object {
        const val LISTENER_TAG = "PlayListDetailFragment"
    }
}
