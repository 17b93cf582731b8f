/*
 * Shows one playlist's songs with its header, search, multi-select, follow, download and play
 * controls. Navigation arguments seed the header and PlaylistDetailViewModel. Then either
 * loadPlaylist or the restore path in onViewCreated builds SongListAdapter, and the view model's
 * uiState flow drives renderState. renderState applies each pending change and calls the matching
 * handled method so it is not applied twice. Song and download events arrive because the fragment
 * registers under listenerTag with the activity-scoped view model and the download hub. Most of
 * them are posted onto the RecyclerView so adapter changes run on the main thread.
 */
package com.valnodex.ui.views.my_library.playlist_detail

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.utils.AppPreference
import com.valnodex.utils.CustomGlideModule
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import playlistdetail.HiltFragmentBase
import playlistdetail.ClearSearchClickListener
import playlistdetail.BackPressClickListener
import playlistdetail.ActivityBackClickListener
import playlistdetail.AppBarOffsetListener
import playlistdetail.TitleTextWatcher
import playlistdetail.SearchEditorActionListener
import playlistdetail.SongDownloadInfoUpdater
import playlistdetail.ShowSearchToolbarClickListener
import app.playlist.detail.PlayListDetailArgs as PlaylistDetailArgs
import playlistdetail.SongUpdateRunnable
import playlistdetail.FollowButtonClickListener
import playlistdetail.EditPlaylistClickListener
import playlistdetail.DownloadOptionsClickListener
import playlistdetail.DownloadStateObserver
import playlistdetail.PickedImageResultCallback
import playlistdetail.RefreshOrClearTask
import app.ui.actionsheet.ActionSheetBuilder
import app.playback.events.PlayerAction
import com.tonyodev.fetch2.Fetch
import app.mainactivity.BaseMainFragment
import app.assistant.SongIdListener
import app.listeners.SongPlaybackCallbacks
import app.download.DownloadListenerHub as FetchDownloadHandler
import app.core.AppFonts
import app.playlist.detail.PlaylistDetailState
import app.playlist.detail.PlaylistDetailViewModel
import app.media2.NetworkHelper
import app.media2.StoragePermission
import app.mainactivity.MainViewModel as MyLibraryViewModel
import app.songlist.SongListAdapter
import app.repository.SongRepository
import app.ui.binding.PlayListDetailFragmentBinding
import helpers.KeyboardHelper
import extensions.hide as gone
import extensions.hide as j0
import extensions.show as visible
import screentime.AnalyticsEvent

@AndroidEntryPoint
class MyPlayListDetailFragment : HiltFragmentBase(), SongPlaybackCallbacks, SongRepository.Listener,
    SongIdListener {

    /**
     * Key for every add and remove on downloadViewModel and fetchDownloadHandler; onDestroy
     * removes under the same key that onResume and setupTracksList add under.
     */
    val listenerTag: String = ""
    /**
     * Built only by setupTracksList, which loadPlaylist and the restore path in onViewCreated
     * call; code that can run earlier checks isInitialized first.
     */
    lateinit var songsAdapter: SongListAdapter
    @JvmField
    var isEditable: Boolean = false
    /**
     * Lazy on the fragment, not the view, so one inflated hierarchy is returned for every
     * onCreateView of this instance; NONE skips locking because only the main thread reads it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        PlayListDetailFragmentBinding.inflate(layoutInflater)
    }
    /**
     * Activity-scoped, so playback, download and player-visibility state are shared with the rest
     * of the app and outlive this screen.
     */
    val downloadViewModel: MyLibraryViewModel by activityViewModels()

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var fetch: Fetch

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appFonts: AppFonts

    @Inject
    lateinit var fetchDownloadHandler: FetchDownloadHandler

    val args: PlaylistDetailArgs by navArgs()

    /**
     * True while the search toolbar replaces the default one; the back handler and closeSearch
     * clear it.
     */
    @JvmField var isSearchOpen = false
    /**
     * Set in onViewCreated from the current orientation; setupTracksList uses it to choose a
     * single-column list or a two-column grid.
     */
    var isPortrait: Boolean = true

    val playlistViewModel : PlaylistDetailViewModel by viewModels()

    /**
     * setTintedImage paints white while useDefaultTint is true and tintColor otherwise;
     * onViewCreated loads tintColor from appIconTintColor.
     */
    @JvmField var useDefaultTint = true
    @JvmField var tintColor = Color.WHITE

    /**
     * Registered while the fragment is constructed, because the result API needs registration
     * before the fragment is started; picked and cropped images go to PickedImageResultCallback.
     */
    @JvmField
    val coverActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActionSheetBuilder.CropResultContract(),
        PickedImageResultCallback(this)
    )

    /**
     * Enabled from the start; each press undoes one layer, in order: nothing while swipe is
     * enabled, then selection mode, then an open search, and only then normal back navigation.
     */
    val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragment = (activity as BaseMainFragment?)

            when {
                // While the activity reports swipe enabled, the press is consumed and nothing
                // changes.
                fragment?.isSwipeEnabled() == true -> {
                }

                // The adapter only exists once setupTracksList() has run.
                this@MyPlayListDetailFragment::songsAdapter.isInitialized && songsAdapter.selectionMode -> {
                    binding.selectionMode.gone()
                    binding.selectedCount.gone()
                    binding.doneFab.hide()
                    binding.selectAll.visible()
                    songsAdapter.updateSelectionMode(false)
                }

                isSearchOpen -> {
                    isSearchOpen = false
                    binding.searchToolbar.gone()
                    binding.defaultToolbar.visible()
                }

                else -> {
                    // Disabled before re-dispatching, otherwise the dispatcher would hand the
                    // press straight back to this callback instead of the next one.
                    this.isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }


    /**
     * Posting through the RecyclerView makes SongUpdateRunnable run on the main thread, after the
     * coroutine has returned.
     */
    override fun onSongAdded(song: Song) {
        lifecycleScope.launch {
            binding.playlistDetailTracksRecyclerview.post(SongUpdateRunnable(this@MyPlayListDetailFragment, song))
        }
    }

    override fun onSongRemoved(song: Song) {
    }

    override fun onSongIdChanged(songId: String) {
    }

    /**
     * Removes the song's download mark on its row, then shows the downloaded icon only if the
     * adapter still reports every row downloaded.
     */
    override fun onSongDeleted(songId: String) {
        binding.playlistDetailTracksRecyclerview.post { songsAdapter.onDownloadCancelled(songId) } // LoadingStateObserver's row for this screen
        if (songsAdapter.allDownloaded()) {
            updateDownloadIcon(true)
        } else {
            updateDownloadIcon(false)
        }
    }

    override fun isQueueEmpty(): Boolean = playlistViewModel.isLoading
    override fun setSomeSongLoading(value: Boolean) {
            playlistViewModel.isLoading = value
        }

    /**
     * The label shows the number it is given, e.g. 3 shows "3".
     */
    override fun onPositionChanged(position: Int) {
        binding.selectedCount.text = "$position"
    }

    /**
     * Returns false, and queues nothing, if storage permission or a network connection is missing;
     * otherwise hands the song to the shared view model and returns true.
     */
    override fun isSongDownloaded(song: Song): Boolean {
        if (!StoragePermission.hasStoragePermission(requireActivity()) || !networkHelper.isConnected()
        ) {
            return false
        }
        downloadViewModel.processSong(song)
        return true
    }

    override fun onSongChanged(song: Song) {
        if (song != null) {
            onSongAdded(song)
        }
        if (songsAdapter.allDownloaded()) {
            updateDownloadIcon(true)
        } else {
            updateDownloadIcon(false)
        }
    }

    override fun onSongPlayed(song: Song) {
        // Passes only the song id to the shared view model, which deletes that song's files.
        downloadViewModel.deleteSongFiles(song.songId)
    }

    /**
     * A negative index is ignored; otherwise the list plays from index, tagged with an analytics
     * event naming this playlist's id.
     */
    override fun setQueue(list: List<Song>, index: Int) {
        if (index < 0) return
        downloadViewModel.playSongs(
            list, index,
            AnalyticsEvent("playlist", args.playlistId), false
        )
    }

    /** The row's more button or long press: the song menu (MainActivity shows it for this event). */
    override fun onSongAdded2(song: Song) {
        downloadViewModel.emitEvent(PlayerAction.OnQueueSong(song))
    }

    /**
     * Posted so the adapter's path update runs on the main thread.
     */
    override fun onSongFieldChanged(songId: String, path: String) {
        binding.playlistDetailTracksRecyclerview.post {
            songsAdapter.onSongPathChanged(songId, path) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated root, so the view is built on the first call only.
        return binding.root
    }

    /**
     * Unregisters the same three listeners that onResume adds under listenerTag.
     */
    override fun onDestroy() {
        downloadViewModel.removeSongStateListener(listenerTag)
        fetchDownloadHandler.removeAdapter(listenerTag)
        downloadViewModel.removePlaylistListener(listenerTag)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The playlist id's hash becomes the download group id, which renderState later passes to
        // fetch.getDownloadsInGroup.
        playlistViewModel.sortIndex = args.playlistId.hashCode()
        downloadViewModel.addSongStateListener(listenerTag, this)
        // On the first resume the adapter may not exist yet; setupTracksList then registers it
        // with the hub itself.
        if (this::songsAdapter.isInitialized) {
            fetchDownloadHandler.addAdapter(listenerTag, songsAdapter)
        }
        downloadViewModel.addPlaylistListener(listenerTag, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        playlistViewModel.playlistId = args.playlistId
        // fromLibrary decides whether the view model fetches remotely at first; renderState turns
        // this on once the first detail has been shown.
        playlistViewModel.shouldFetchRemote = args.fromLibrary
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        tintColor = requireContext().getColor(R.color.appIconTintColor)
        binding.followContainer.gone()
        binding.selectAll.gone()
        binding.detailTitle.text = args.title
        binding.detailSubtitle.text = args.subtitle
        playlistViewModel.isOwner = args.canEdit
        // Editable playlists hide the filter button and move the download button to the start edge
        // by zeroing its start margin.
        if (args.canEdit) {
            isEditable = args.canEdit
            binding.filterBtn.gone()
            val lp = binding.detailDownloadAll.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = 0
            binding.detailDownloadAll.layoutParams = lp
        }
        // Initial follow icon from the view model; renderState replaces it when a detail or a
        // follow result arrives.
        if (playlistViewModel.isFollowing) {
            setTintedImage(binding.detailFollowOrUnFollow, R.drawable.ic_liked_item)
        } else {
            setTintedImage(binding.detailFollowOrUnFollow, R.drawable.ic_not_liked)
        }
        CustomGlideModule.ImageLoader.load(args.photo, binding.detailCover, null, 12)
        // A fresh start loads the playlist; after recreation, search results still held by the
        // view model are shown at once, and only without them is the playlist loaded again.
        if (savedInstanceState == null) {
            loadPlaylist()
        } else {
            val songs =
                playlistViewModel.uiState.value.searchResults
            if (songs != null) {
                setupTracksList()
                songsAdapter.submitSongs(songs, false)
                binding.loadingView.j0()
            } else {
                loadPlaylist()
            }
        }
        binding.backButton.setOnClickListener(BackPressClickListener(this))
        binding.topBackButton.setOnClickListener(ActivityBackClickListener(this))
        binding.detailHeader.addOnOffsetChangedListener(AppBarOffsetListener(this@MyPlayListDetailFragment))
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressHandler
        )
        // The player panel is already showing, so the list must start above it.
        if (downloadViewModel.isPlayerVisible) {
            applyBottomMargins()
        }
        // Runs in the view's lifecycle scope, so observing stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { DownloadStateObserver.observe(this@MyPlayListDetailFragment) }
    }

    /**
     * Lifts the list by the player panel's height, and the done button by that height plus 10
     * pixels, so neither sits under the panel.
     */
    fun applyBottomMargins() {
        val lp = binding.playlistDetailTracksRecyclerview.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.slider_panel_height)
        binding.playlistDetailTracksRecyclerview.layoutParams = lp
        val lp2 = binding.doneFab.layoutParams as CoordinatorLayout.LayoutParams
        lp2.bottomMargin = resources.getDimensionPixelSize(R.dimen.slider_panel_height) + 10
        binding.doneFab.layoutParams = lp2
    }

    fun setTintedImage(view: ImageView, drawableRes: Int) {
        view.setImageResource(drawableRes)
        view.setColorFilter(
            if (useDefaultTint) Color.WHITE else tintColor
        )
    }

    /**
     * Wires header and search controls, creates the adapter, registers it with the download hub
     * and starts collecting uiState. Each call replaces the adapter and starts another collector,
     * so callers guard it with isInitialized.
     */
    fun setupTracksList() {
        binding.detailFollowOrUnFollow.setOnClickListener(FollowButtonClickListener(this, 0))
        binding.detailMore.setOnClickListener(EditPlaylistClickListener(this, 0))
        binding.detailDownloadAll.setOnClickListener(DownloadOptionsClickListener(this, 0))
        // Tapping the header plays a copy of the current rows from the first one.
        binding.detailHeader.setOnClickListener { setQueue(songsAdapter.songs.toList(), 0) } // PlayAllClickListener
        binding.searchBtn.setOnClickListener(ShowSearchToolbarClickListener(this))
        songsAdapter = SongListAdapter(this, appPreference.isFarsi(), appFonts, true, true, true)
        fetchDownloadHandler.addAdapter(listenerTag, songsAdapter)
        // ALLOW lets the RecyclerView restore its scroll position as soon as the adapter is
        // attached.
        songsAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        // Stable ids must be set before the adapter is attached, since the adapter rejects the
        // change once it has observers.
        songsAdapter.setHasStableIds(true)
        // GridLayoutManager extends LinearLayoutManager, so both fit the return type.
        fun setupLayout(): LinearLayoutManager {
            return if (isPortrait) {
                LinearLayoutManager(requireContext())
            } else {
                GridLayoutManager(requireContext(), 2)
            }
        }
        val layoutManager = setupLayout()
        // Change animations are off so rebinding a changed row swaps it in place instead of
        // cross-fading.
        binding.playlistDetailTracksRecyclerview.apply {
            this.layoutManager = layoutManager
            adapter = songsAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Shuffle plays a shuffled copy of the rows, starting at its first entry.
        binding.detailShuffle.setOnClickListener { setQueue(songsAdapter.songs.shuffled(), 0) } // ShuffleClickListener
        binding.searchInput.addTextChangedListener(TitleTextWatcher(this))
        binding.closeSearchBtn.setOnClickListener { closeSearch() } // MultiActionClickListener's row 0
        binding.clearSearch.setOnClickListener(ClearSearchClickListener(this))
        // Collected in the fragment's lifecycleScope rather than the view's, so collection lasts
        // until the fragment itself is destroyed.
        lifecycleScope.launch {
            playlistViewModel.uiState.collect {
                renderState(it)
            }
        }
    }

    /**
     * If the adapter does not exist yet, this calls itself again on the main looper every 200 ms
     * until setupTracksList has built it.
     */
    override fun onDownloadInfoChanged(info: SongDownloadInfo) {
        lifecycleScope.launch {
            if (this@MyPlayListDetailFragment::songsAdapter.isInitialized) {
                binding.playlistDetailTracksRecyclerview.post(
                    SongDownloadInfoUpdater(
                        this@MyPlayListDetailFragment, info
                    )
                )
            } else {
                // Retry until the adapter has been created.
                Handler(Looper.getMainLooper()).postDelayed({
                    onDownloadInfoChanged(info)
                }, 200L)
            }
        }
    }

    /**
     * Applies every part of one state in turn; one-shot parts call their handled method on the
     * view model so a later emission does not repeat them.
     */
    fun renderState(state: PlaylistDetailState) {
        val isLoading = state.isLoading
        val errorResId = state.messageId
        val songs = state.sortedList
        val detail = state.detail
        if (isLoading) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.j0()
        }
        val error = state.message
        // Either a text message or a resource id is enough to show a message, and the view model
        // is told at once so it is not shown again.
        if (error != null || errorResId != null) {
            KeyboardHelper.showMessage(this, error, errorResId)
            playlistViewModel.messageShown()
        }
        // Detail is handled only while no sorted or search list is pending.
        if (songs == null && state.searchResults == null && detail != null) {
            if (detail.songsList.isEmpty()) {
                binding.emptyPlaylistLayout.visible()
            }
            if (detail.isFollowing) {
                setTintedImage(
                    binding.detailFollowOrUnFollow,
                    R.drawable.ic_liked_item
                )
            } else {
                setTintedImage(
                    binding.detailFollowOrUnFollow,
                    R.drawable.ic_not_liked
                )
            }
            val photo = detail.photo
            // An empty photo string falls back to the thumbnail.
            CustomGlideModule.ImageLoader.load(
                if (photo.isEmpty()) detail.thumbnail else photo,
                binding.detailCover, null, 12
            )
            // The first detail only: fill the list, register as playlist listener and allow remote
            // fetches for later loads.
            if (!playlistViewModel.isDetailShown) {
                songsAdapter.submitSongs(detail.songsList, false)
                downloadViewModel.addPlaylistListener(listenerTag, this)
                playlistViewModel.shouldFetchRemote = true
            }
            binding.detailTitle.text = detail.title
            binding.detailSubtitle.text = detail.subtitle
            binding.loadingView.j0()
            playlistViewModel.detailHandled()
            binding.loadingView.j0()
            // Any existing download in this playlist's group triggers onRefresh, which updates the
            // header download icon.
            fetch.getDownloadsInGroup(playlistViewModel.sortIndex) { if (it.isNotEmpty()) onRefresh() }
        }
        // A reorder resubmits the detail's list; this path needs state.detail to be non-null
        // whenever the flag is set.
        if (state.isSongOrderChanged) {
            songsAdapter.submitSongs(detail!!.songsList, false)
        }
        val searchResults = state.searchResults
        // Search results are shown once; clearing them and setting isItemsHandled on the current
        // value keeps later renders from resubmitting them.
        if (songs == null && searchResults != null && !state.isItemsHandled) {
            songsAdapter.submitSongs(searchResults, false)
            binding.loadingView.j0()

            with(playlistViewModel.mutableUiState) {
                value.searchResults = null
                value.isItemsHandled = true
            }
        }
        // A sorted list, when present, wins over search results and the detail list.
        if (songs != null) {
            songsAdapter.submitSongs(songs, false)
            binding.loadingView.j0()
        }
        if (state.failed) {
            binding.loadingView.j0()
            playlistViewModel.failedHandled()
        }
        // A follow result puts the icon back in place of the progress spinner and tints it by the
        // new state.
        val followState = state.followState
        if (followState != null) {
            binding.detailFollowOrUnFollow.visible()
            binding.followProgressBar.gone()
            val resId =
                if (
                    followState
                ) R.drawable.ic_liked_item else R.drawable.ic_not_liked
            setTintedImage(
                binding.detailFollowOrUnFollow,
                resId
            )
            playlistViewModel.followStateHandled()
        }
        // RefreshOrClearTask is posted so it runs after pending list work; the started flag stays
        // set in the view model.
        if (state.songsDownloadStart != null) {
            playlistViewModel.isDownloadStarted = true
            binding.playlistDetailTracksRecyclerview.post(RefreshOrClearTask(this, 0))
            playlistViewModel.downloadStartHandled()
        }
        // A deleted playlist leaves the screen through the normal back path, so backPressHandler
        // still decides what happens.
        if (state.isPlaylistDeleted) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        val newTitle = state.onTitleChanged
        if (newTitle != null) {
            binding.detailTitle.text = newTitle
            playlistViewModel.titleChangeHandled()
        }
        val newCover = state.isCoverChanged
        if (newCover != null) {
            CustomGlideModule.ImageLoader.load(
                newCover,
                binding.detailCover, null, 12
            )
            playlistViewModel.coverChangeHandled()

        }
    }

    /**
     * The view model is told that downloads were refreshed, then the header icon follows whether
     * every row is downloaded.
     */
    override fun onRefresh() {
        playlistViewModel.onDownloadsRefreshed()
        if (songsAdapter.allDownloaded()) {
            updateDownloadIcon(true)
        } else {
            updateDownloadIcon(false)
        }
    }

    /**
     * Picks the downloaded or download icon; both go through setTintedImage, so they get the
     * current tint.
     */
    fun updateDownloadIcon(isAllDownloaded: Boolean) {
        if (isAllDownloaded) {
            setTintedImage(
                binding.detailDownloadAll,
                R.drawable.ic_downloaded
            )
        } else {
            setTintedImage(
                binding.detailDownloadAll,
                R.drawable.ic_download
            )
        }
    }

    /** Sets up the list, then asks the server for the playlist, or shows the no-connection layout offline. */
    fun loadPlaylist() {
        // The guard lets offline retries call this again without building a second adapter.
        if (!this::songsAdapter.isInitialized) setupTracksList()
        if (networkHelper.isConnected()) {
            binding.noInternetConnection.gone()
            binding.loadingView.visible()
            playlistViewModel.requestForDetail(args.playlistId, null)
        } else {
            binding.loadingView.j0()
            // Offline, the no-connection layout's callback reruns this method, which checks the
            // connection again.
            binding.noInternetConnection.setCallback { loadPlaylist() }
            binding.noInternetConnection.visible()
        }
    }

    /** MultiActionClickListener's row 0: closes the search toolbar. */
    fun closeSearch() {
        // Besides closing search, this leaves selection mode and hides the done button, which the
        // back handler's search branch does not do.
        isSearchOpen = false
        songsAdapter.setSelectionMode(false)
        binding.searchToolbar.gone()
        binding.defaultToolbar.visible()
        binding.doneFab.hide()
    }

    /**
     * A stopped download of the playlist (the job of playlistdetail.RefreshSongsRunnable, which
     * waits): the rows lose their downloading marks and the playlist no longer counts as downloading.
     */
    fun onDownloadStopped() {
        // Clears the rows' downloading marks, then sets the header icon from whether every row is
        // already downloaded.
        songsAdapter.resetDownloading()
        playlistViewModel.isPlaylistDownloading = false
        updateDownloadIcon(songsAdapter.allDownloaded())
    }
}
