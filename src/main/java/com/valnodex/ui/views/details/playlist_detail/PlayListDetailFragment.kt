package com.valnodex.ui.views.details.playlist_detail

import android.content.Intent
import android.os.Bundle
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
import app.lyrics.FilterDialogFragment
import app.media2.StoragePermission
import app.playlist.detail.DownloadPlaylistSongsContinuation
import app.playlist.detail.clonePlaylist
import app.report.ui.VideoType
import com.valnodex.data.local.models.playlist.PlaylistDetail
import helpers.KeyboardHelper
import sheet.PlaylistBottomSheetAction.PlaylistOptionAction
import sheet.PlaylistOptionsSheet
import app.download.DownloadListenerHub
import app.listeners.SongPlaybackCallbacks
import app.mainactivity.MainViewModel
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
 * all (its icon shows the download state), sort, and the more menu (share the link, report, clone
 * into the user's playlists). Selection and editing wait in src/pending with their sheets and
 * listeners.
 */
@AndroidEntryPoint
class PlayListDetailFragment : HiltPlaylistDetailFragment(), SongPlaybackCallbacks {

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

    var songLoading = false

    /** Set while the search toolbar replaces the default one. */
    @JvmField
    var isSearchVisible = false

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
        binding.detailShuffle.setOnClickListener {
            val songs = playlistViewModel.uiState.value.detail?.songsList
            if (!songs.isNullOrEmpty()) setQueue(songs.shuffled(), 0)
        }
        binding.detailHeader.setOnClickListener { setQueue(songsAdapter.songs.toList(), 0) } // PlayAllClickListener (as in MyPlayListDetailFragment)
        binding.detailDownloadAll.setOnClickListener { downloadAll() } // DownloadOptionsClickListener's row 0
        binding.detailMore.setOnClickListener { showPlaylistMenu() } // PlaylistDetailMenuClickListener's row 0
        binding.filterBtn.setOnClickListener { showSortSheet() } // SortChangeHandler's sheet
        // Selection mode: select, select all, and done with its action sheet (the rows go to MainActivity as OnSetQueue).
        binding.selectionMode.setOnClickListener(app.playlist.detail.SelectModeClickListener(this))
        binding.selectAll.setOnClickListener(app.playlist.detail.ExitSelectionClickListener(this))
        binding.doneFab.setOnClickListener(app.playlist.detail.AddSongsClickListener(this))
        playlistViewModel.sortIndex = navArgs.playlistId.hashCode()
        downloadListenerHub.addListener(LISTENER_TAG, songsAdapter)
        playlistViewModel.shouldFetchRemote = navArgs.fromLibrary
        viewLifecycleOwner.lifecycleScope.launch { observePlaylistDetailEvents() }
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
        val detail = state.detail ?: return
        visitTracker.markContentLoaded()
        ViewUtils.hide(binding.loadingView)
        binding.detailTitle.text = detail.title
        binding.detailSubtitle.text = detail.subtitle
        val following = state.followState ?: detail.isFollowing
        binding.detailFollowOrUnFollow.setImageResource(if (following) R.drawable.ic_liked_item else R.drawable.ic_not_liked)
        val songs = state.searchResults ?: detail.songsList
        songsAdapter.setSongList(songs, false)
        if (songs.isEmpty()) ViewUtils.show(binding.emptyPlaylistLayout) else ViewUtils.hide(binding.emptyPlaylistLayout)
        if (state.failed || state.showPurchase) playlistViewModel.isDownloadStarted = false
        updateDownloadIcon()
    }

    override fun onDestroyView() {
        downloadListenerHub.removeListener(LISTENER_TAG)
        super.onDestroyView()
    }

    /** The download-all icon: stop while the playlist downloads, else downloaded or not (DownloadIconRunnable). */
    fun updateDownloadIcon() {
        binding.detailDownloadAll.setImageResource(when {
            playlistViewModel.isDownloadStarted -> R.drawable.ic_outline_stop_circle_24
            songsAdapter.allDownloaded() -> R.drawable.ic_downloaded
            else -> R.drawable.ic_download
        })
    }

    /**
     * DownloadOptionsClickListener's row 0 (merged with screens that exist nowhere; its
     * download-state sheet PlaylistDownloadStateFragment waits): a tap while the playlist downloads
     * stops its Fetch group, else the songs not yet downloaded are fetched (DownloadPlaylistSongsContinuation).
     */
    fun downloadAll() {
        if (!StoragePermission.hasStoragePermission(requireActivity())) return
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

    /**
     * SortChangeHandler's job: the sort is stored, then the playlist is asked for again and sorted
     * by it on arrival (the loaded list, sorted in place, keeps no server order to go back to).
     */
    fun showSortSheet() {
        val type = if (playlistViewModel.sortType == "title") FilterDialogFragment.FilterType.Alphabetically else FilterDialogFragment.FilterType.RecentlyAdded
        val order = if (playlistViewModel.sortOrder == "desc") FilterDialogFragment.FilterOrder.Descending else FilterDialogFragment.FilterOrder.Ascending
        FilterDialogFragment(type, order, appFonts.getProFont(appPreference.isFarsi())) { newType, newOrder ->
            playlistViewModel.appPreference.prefs.edit()
                .putString("detail_playlist_sort_type", if (newType == FilterDialogFragment.FilterType.Alphabetically) "title" else "default")
                .putString("detail_playlist_sort_order", newOrder.value).apply()
            loadPlaylist()
        }.show(childFragmentManager)
    }

    /**
     * PlaylistDetailMenuClickListener's row 0 for a playlist the user doesn't own (the owner's
     * menu is MyPlayListDetailFragment's); PlaylistBottomActionHandler's rows are done here, as it
     * waits for the player's share-files event, which MainActivity doesn't have.
     */
    fun showPlaylistMenu() {
        val detail = playlistViewModel.playlistDetail ?: return
        PlaylistOptionsSheet(detail.title, detail.subtitle, detail.photo, appFonts.getProFont(appPreference.isFarsi())) { onPlaylistOption(it, detail) }
            .show(childFragmentManager)
    }

    fun onPlaylistOption(option: PlaylistOptionAction, detail: PlaylistDetail) {
        when (option) {
            PlaylistOptionAction.ShareLink -> {
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_playlist_link_formatter, detail.title, detail.shareLink))
                startActivity(Intent.createChooser(intent, getString(R.string.share_choose_title)))
            }
            PlaylistOptionAction.ReportIssue -> playbackViewModel.report(detail.id, VideoType.Playlists, detail.title, detail.subtitle, detail.photo)
            PlaylistOptionAction.ClonePlaylist -> playlistViewModel.viewModelScope.launch { playlistViewModel.clonePlaylist() }
            PlaylistOptionAction.ShareFiles -> {} // PlayerEvent.ShareFiles exists nowhere
        }
    }

    override fun setSomeSongLoading(isLoading: Boolean) {
        songLoading = isLoading
    }

    override fun isQueueEmpty(): Boolean = songLoading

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

    /** The row's more button: its menu sheet is not in the build yet. */
    override fun onSongAdded2(song: Song) {
    }

    /** The row's cancel button: stops the song's download. */
    override fun onSongPlayed(song: Song) {
        playbackViewModel.cancelSongDownload(song.songId)
    }

    companion object {
        const val LISTENER_TAG = "PlayListDetailFragment"
    }
}
