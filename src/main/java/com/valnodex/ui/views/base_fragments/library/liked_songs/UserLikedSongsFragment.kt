/*
 * Shows the user's liked songs in a RecyclerView with a switchable search toolbar, shuffle and
 * download-all, and plays or queues songs through the activity-scoped MainViewModel. Callbacks
 * from the player view model, the song repository and the download hub are applied to the list by
 * posting runnables to the RecyclerView, so the changes run on the main thread. The binding,
 * adapter and layout manager are created once and reused when the view is recreated. Listeners are
 * registered under one string key, so onDestroy can remove them together. Loading starts in
 * onResume and onRefresh, while the coroutines that observe view-model state start in
 * onViewCreated.
 */
package com.valnodex.ui.views.base_fragments.library.liked_songs

import screentime.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.assistant.SongIdListener
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.utils.AppPreference
import app.core.AppFonts
import app.ui.binding.UserLikedSongsFragmentBinding
import com.tonyodev.fetch2.Fetch
import app.download.DownloadListenerHub
import app.playback.events.PlayerAction
import javax.inject.Inject
import helpers.KeyboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.library.likedsongs.AddSongRunnable
import app.library.likedsongs.BindingInflater
import app.library.likedsongs.ClearSearchClickListener
import app.library.likedsongs.DownloadAllClickListener
import app.library.likedsongs.DownloadInfoRunnable
import app.library.likedsongs.HiltLikedSongsFragment
import app.library.likedsongs.ObserveLikedSongsCollectorJob
import app.library.likedsongs.ObserveLikedSongsListJob
import app.library.likedsongs.ObservePlaybackEventsJob
import app.library.likedsongs.SearchSubmitAction
import app.library.likedsongs.SearchTextWatcher
import app.library.likedsongs.SongUpdateRunnable
import app.library.likedsongs.UserLikedSongsViewModel
import app.listeners.SongPlaybackCallbacks
import app.mainactivity.BaseMainFragment
import app.mainactivity.MainViewModel
import app.media2.CoroutineErrors
import app.media2.MediaType
import app.media2.NetworkHelper
import app.media2.StoragePermission
import app.repository.SongRepository
import app.songlist.SongListAdapter
import textwatchers.DebouncedTextWatcher
import views.ViewUtils

class UserLikedSongsFragment : HiltLikedSongsFragment(), SongPlaybackCallbacks,
    SongRepository.Listener, SongIdListener {

    /**
     * Created on first access and held by the fragment rather than the view lifecycle, so
     * onCreateView returns the same root every time the view is recreated; NONE skips locking
     * because it is only touched from the main thread.
     */
    val binding: UserLikedSongsFragmentBinding by lazy(
        LazyThreadSafetyMode.NONE,
        BindingInflater(this)
    )

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appFonts: AppFonts

    @Inject
    lateinit var fetchDownloadHandler: DownloadListenerHub

    val viewModel: UserLikedSongsViewModel by viewModels()
    val playerViewModel: MainViewModel by activityViewModels()

    /**
     * Stays null until the first onViewCreated and then survives view recreation together with the
     * binding.
     */
    @JvmField
    var songsAdapter: SongListAdapter? = null

    /**
     * Passed to playSongs as the source of playback started from this screen.
     */
    private val trackingSource = AnalyticsEvent("library", "likes")

    private lateinit var mLayoutManager: LinearLayoutManager

    // Key under which this fragment registers its listeners
    private val tag = "UserLikedSongsFragment"

    /**
     * True while the search toolbar replaces the main toolbar; the back callback reads it to
     * decide whether to close search or leave.
     */
    private var selectionActive: Boolean = false
    /**
     * The retained binding keeps the same EditText, so without this guard each view recreation
     * would stack another pair of text watchers.
     */
    private var searchWatchersAdded = false
    /**
     * Launched in the fragment's own lifecycleScope rather than the view's, so it outlives view
     * recreation; the isActive check keeps a second collector from starting.
     */
    private var collectorJob: Job? = null
    /**
     * Set through setSomeSongLoading and returned as is by isQueueEmpty.
     */
    @JvmField
    var someSongLoading = false

    // Closes the search bar first; otherwise lets the activity handle the back press
    private val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While swiping is enabled the back press is consumed here and nothing else
                // happens.
                if ((activity as BaseMainFragment?)?.isSwipeEnabled() == true) return


                KeyboardHelper.hideKeyboard(this@UserLikedSongsFragment)

                if (selectionActive) {
                    ViewUtils.show(binding.mainToolbar)
                    ViewUtils.hide(binding.searchToolbar)
                    selectionActive = false
                } else {
                    // The callback is disabled before re-dispatching so the dispatcher skips it
                    // and the press reaches the next handler instead of looping back here.
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var fetch: Fetch

    override fun onSongAdded(song: Song) {
        binding.userLikedSongsRecyclerView.post(AddSongRunnable(this, song))
    }

    override fun onSongRemoved(song: Song) {

    }

    override fun onSongIdChanged(songId: String) {
        songsAdapter?.onDownloadCancelled(songId)
    }

    /**
     * Only the first song with a matching id is removed, and the adapter is notified at that same
     * index; an unknown id leaves the list untouched.
     */
    override fun onSongDeleted(songId: String) {
        binding.userLikedSongsRecyclerView.post {
            binding.userLikedSongsRecyclerView.adapter?.let { adapter ->
                if (adapter is SongListAdapter) {
                    val songs = adapter.songs
                    val index = songs.indexOfFirst { it.songId == songId }
                    if (index >= 0) {
                        songs.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    }
                }
            }
        }
    }

    override fun isQueueEmpty(): Boolean = someSongLoading
    override fun onPositionChanged(position: Int) {

    }

    /**
     * Returns true only after emitting a play event, which needs both storage permission and a
     * network connection; if either is missing it returns false and nothing plays.
     */
    override fun isSongDownloaded(song: Song): Boolean {

        if (!StoragePermission.hasStoragePermission(requireActivity()))
            return false

        if (!networkHelper.isConnected()) return false

        playerViewModel.emitEvent(PlayerAction.OnPlaySong(song))
        return true
    }

    override fun onSongChanged(song: Song) {}

    /**
     * Runs on IO; if the song has no download record it stops, otherwise the Fetch request is
     * removed by its requestId before the stored record is deleted.
     */
    override fun onSongPlayed(song: Song) {
        lifecycleScope.launch(Dispatchers.IO) {
            val download = viewModel.repository.getDownload(song.songId) ?: return@launch
            fetch.remove(download.requestId)
            viewModel.repository.deleteDownload(download)
        }
    }

    override fun setQueue(list: List<Song>, position: Int) {
        // A negative position or an empty list is ignored, so shuffling an empty adapter plays
        // nothing.
        if (position < 0 || list.isEmpty()) return
        playerViewModel.playSongs(
            list,
            position,
            trackingSource,
            false,
        )
    }

    override fun onSongAdded2(song: Song) {
        playerViewModel.emitEvent(PlayerAction.OnQueueSong(song))
    }

    override fun onSongFieldChanged(songId: String, path: String) {
        binding.userLikedSongsRecyclerView.post(
            SongUpdateRunnable(
                this,
                songId,
                path
            )
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Removes everything registered under the shared tag, including the adapter added to the
     * download hub.
     */
    override fun onDestroy() {
        playerViewModel.cancelSongDownload(tag)
        fetchDownloadHandler.removeListener(tag)
        playerViewModel.removeListener(tag)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs in the view model's scope on IO, with the shared error handler; isUpdated picks
        // loading the offline list over a full data load.
        viewModel.viewModelScope.launch(Dispatchers.IO + CoroutineErrors.handler) {
            if (viewModel.isUpdated())
                viewModel.loadOfflineList()
            else
                viewModel.loadData()
        }
        // Registered on every resume under the same tag and removed only in onDestroy.
        playerViewModel.addListener(tag, this)
        playerViewModel.addSongListener(tag, this)

        // Re-registers the adapter with the download hub and, when the player has a current tag,
        // passes it to the adapter's onDownloadCancelled.
        songsAdapter?.let {
            fetchDownloadHandler.addListener(tag, it)

            val songTag = playerViewModel.currentTag

            if (songTag == null) return@let

            it.onDownloadCancelled(songTag)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bold font variant is chosen by whether the app is set to Farsi.
        binding.pageTitle.typeface = appFonts.getBoldFontAlt(appPreference.isFarsi())

        binding.backBtn.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        binding.searchBtn.setOnClickListener {
            ViewUtils.hide(binding.mainToolbar)
            ViewUtils.show(binding.searchToolbar)
            selectionActive = true
            binding.searchView.requestFocus()
        }

        binding.filterBtn.setOnClickListener { viewModel.revertList() }

        binding.clearSearch.setOnClickListener(ClearSearchClickListener(this))

        // The adapter's list is shuffled and played from its first item.
        binding.detailShuffle.setOnClickListener { songsAdapter?.let { setQueue(it.songs.shuffled(), 0) } }

        binding.detailDownloadAll.setOnClickListener(DownloadAllClickListener(this))

        if (!searchWatchersAdded) {
            searchWatchersAdded = true
            binding.searchView.addTextChangedListener(SearchTextWatcher(this))

            binding.searchView.addTextChangedListener(
                DebouncedTextWatcher(
                    this.lifecycle,
                    200L,
                    SearchSubmitAction(this)
                )
            )
        }

        // Adapter and layout manager are built together on the first view creation only, which is
        // what initializes mLayoutManager before it is assigned below.
        if (songsAdapter == null) {
            songsAdapter = SongListAdapter(
                this@UserLikedSongsFragment,
                appPreference.isFarsi(),
                appFonts,
                true,
                true,
                true
            )

            songsAdapter?.let { fetchDownloadHandler.addListener(tag, it) }

            mLayoutManager = LinearLayoutManager(requireContext())
        }

        // Turning off change animations lets item change notifications, such as download progress
        // updates, redraw rows in place without a cross-fade.
        binding.userLikedSongsRecyclerView.run {
            layoutManager = mLayoutManager
            adapter = songsAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        val owner = viewLifecycleOwner

        // Tied to the view lifecycle, so this observer is cancelled with the view and started
        // again on each onViewCreated.
        owner.lifecycleScope.launch { ObserveLikedSongsListJob(this@UserLikedSongsFragment).run() }
        if (collectorJob?.isActive != true) {
            collectorJob = this@UserLikedSongsFragment.lifecycleScope.launch {
                ObserveLikedSongsCollectorJob(this@UserLikedSongsFragment).run()
            }
        }
        owner.lifecycleScope.launch { ObservePlaybackEventsJob(this@UserLikedSongsFragment).run() }

        // Bound to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and added again with the next view.
        activity?.onBackPressedDispatcher?.addCallback(owner, backCallback)
    }

    /**
     * Posted like the other list updates so the adapter changes on the main thread.
     */
    override fun onDownloadInfoChanged(info: SongDownloadInfo) {
        binding.userLikedSongsRecyclerView.post(
            DownloadInfoRunnable(
                this,
                info
            )
        )
    }

    override fun setSomeSongLoading(boolean: Boolean) {
        someSongLoading = boolean
    }

    /**
     * Does the same load as onResume, choosing the offline list when the view model reports it is
     * updated.
     */
    override fun onRefresh() {
        viewModel.viewModelScope.launch(Dispatchers.IO + CoroutineErrors.handler) {
            if (viewModel.isUpdated())
                viewModel.loadOfflineList()
            else
                viewModel.loadData()
        }
    }
}
