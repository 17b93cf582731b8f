/*
 * Shows the user's song library in a RecyclerView and keeps its rows in step with repository,
 * download and playback callbacks. onViewCreated builds the adapter and collects two view model
 * flows that feed it. While the fragment is resumed, onCreate registers it as a repository
 * listener and starts a library reload on an IO coroutine in the library view model's scope. Most
 * repository and download callbacks post their adapter work onto the RecyclerView's message queue
 * instead of touching the adapter directly. Every registration uses the same tag key: the
 * repository listener is removed on pause, and all of them are removed on destroy.
 */
package app.mylibrary.mysongs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.valnodex.utils.AppPreference
import app.ui.binding.MySongsBinding
import app.download.DownloadListenerHub as FetchDownloadHandler
import app.songlist.SongListAdapter as SongAdapter
import app.media2.CoroutineErrors
import app.media2.MediaType
import app.media2.NetworkHelper
import app.media2.StoragePermission
import app.core.AppFonts
import app.listeners.SongPlaybackCallbacks
import app.repository.SongRepository
import app.assistant.SongIdListener
import app.mylibrary.MyLibraryEvent
import app.mylibrary.MyLibraryViewModel
import app.mylibrary.mysongs.SongLibraryViewModel as MySongsViewModel
import views.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MySongsFragment : HiltBaseFragment(), SongPlaybackCallbacks, SongRepository.Listener, SongIdListener {

    /**
     * Activity-scoped and shared with sibling screens; it supplies the song repository, event
     * firing, download control and cachedUserId.
     */
    private val songsViewModel: MyLibraryViewModel by activityViewModels()
    /**
     * Also activity-scoped; it exposes the song list flows and the reload helpers used by
     * checkUpdatedAtAndLoadData.
     */
    private val libraryViewModel: MySongsViewModel by activityViewModels()
    /**
     * Inflated once per fragment instance, and LazyThreadSafetyMode.NONE means no locking is done,
     * so first access is expected on the main thread.
     */
    private val binding: MySongsBinding by lazy(LazyThreadSafetyMode.NONE) { MySongsBinding.inflate(layoutInflater) }
    /**
     * Assigned in onViewCreated; the resumed block in onCreate checks isInitialized before using
     * it.
     */
    lateinit var songAdapter: SongAdapter
    /**
     * The one key used to register and unregister this fragment with the repository, the download
     * hub and pendingDownloads.
     */
    private val tag = "MySongsFragment"
    /**
     * Written only by setSomeSongLoading and returned unchanged by isQueueEmpty.
     */
    private var someSongLoading = false

    @Inject
    lateinit var networkHelper: NetworkHelper
    @Inject
    lateinit var appPreference: AppPreference
    @Inject
    lateinit var appFonts: AppFonts
    @Inject
    lateinit var fetchDownloadHandler: FetchDownloadHandler


    /**
     * Posts a runnable that holds this fragment and the song, so the row change runs after any
     * layout already queued on the list.
     */
    override fun onSongChanged(song: Song) {
        lifecycleScope.launch { binding.songsRecyclerView?.post(RemoveSongRunnable(this@MySongsFragment, song)) }
    }

    override fun onSongAdded(song: Song) {
        lifecycleScope.launch { binding.songsRecyclerView?.post(ShowSongRunnable(this@MySongsFragment, song)) }
    }

    override fun onSongIdChanged(songId: String) { songAdapter.changeSongId(songId) }
    override fun onSongDeleted(filePath: String) {
        // app.musicvideo.ui.ProgressUpdateRunnable (row 1) stays pending with its other screen: its row, here.
        binding.songsRecyclerView?.post { songAdapter.onSongDownloadEnded(filePath) }
    }

    override fun isQueueEmpty(): Boolean { return this.someSongLoading }
    override fun onPositionChanged(position: Int) {}

    /**
     * Returns true only when storage permission is granted and the network is connected; only in
     * that case does it fire a SongAdded event, and otherwise it returns false with no event.
     */
    override fun isSongDownloaded(song: Song): Boolean {
        val permissionChecked = StoragePermission.hasStoragePermission(requireActivity())
        if (permissionChecked) {
            if (networkHelper.isConnected()) {
                songsViewModel.fireEvent(MyLibraryEvent.SongAdded(song))
                return true
            }
        }
        return false
    }

    override fun onSongRemoved(song: Song) {}
    override fun onSongPlayed(song: Song) {
        songsViewModel.stopDownload(song.songId)
    }
    /**
     * The call is skipped when index is -1 or larger than list.size, so for a three-song list an
     * index of 3 still goes through. On success the list resets the state views, and the item
     * callback refreshes that row.
     */
    override fun setQueue(list: List<Song>, index: Int) {
        if (index <= list.size && index != -1) {
            songsViewModel.launchWithList(list, index, false, { refreshStateViews() }, { songAdapter.notifyItemChanged(index) })
        }
    }

    override fun onSongAdded2(song: Song) {
        songsViewModel.fireEvent(MyLibraryEvent.SongRemoved(song))
    }

    /**
     * The row update is carried by a runnable that holds the song id and path, queued on the
     * RecyclerView.
     */
    override fun onSongFieldChanged(songId: String, path: String) {
        binding.songsRecyclerView?.post(UpdateSongAdapterRunnable(this, songId, path))
    }

    /**
     * Launching in lifecycleScope means no post is queued once the fragment's lifecycle is
     * destroyed.
     */
    override fun onDownloadInfoChanged(info: SongDownloadInfo) {
        lifecycleScope.launch {
                // app.musicvideo.ui.DownloadedVideoRunnable (row 1), as above.
                binding.songsRecyclerView?.post { songAdapter.onDownloadProgress(info) }
        }
    }

    override fun setSomeSongLoading(newState: Boolean) {
        this.someSongLoading = newState
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // The block runs on each resume and is cancelled on pause, so re-registering here
            // pairs with the unregister in onPause.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {

                songsViewModel.getSongRepository().registerListener(tag, this@MySongsFragment);

                // This runs in the view model's scope, so the reload keeps going when the resumed
                // block is cancelled at pause.
                libraryViewModel.viewModelScope.launch(Dispatchers.IO + CoroutineErrors.handler) {
                    checkUpdatedAtAndLoadData(libraryViewModel);
                }

                if (::songAdapter.isInitialized) {
                    fetchDownloadHandler.addListener(tag, songAdapter);
                    // The cached id is reapplied on each resume so rows reflect it after returning
                    // to the screen.
                    val cachedUserId = songsViewModel.cachedUserId
                    if (cachedUserId != null) {
                        songAdapter.changeSongId(cachedUserId)
                    }
                }

            }
        }



    }

    /**
     * Always returns the root of the single lazily inflated binding, so a recreated view reuses
     * the same view objects.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }


    /**
     * Removes all three tag-keyed registrations before the fragment is torn down.
     */
    override fun onDestroy() {
        songsViewModel.getSongRepository().unregisterListener(tag)
        fetchDownloadHandler.removeListener(tag);
        songsViewModel.pendingDownloads.remove(tag);
        super.onDestroy()
    }

    override fun onPause() {
        songsViewModel.getSongRepository().unregisterListener(tag);
        super.onPause()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        songAdapter = SongAdapter(this, appPreference.getIsFarsi(), appFonts, true, true, true)


        fetchDownloadHandler.addListener(tag, songAdapter);
        songAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        songAdapter.setHasStableIds(true);
        binding.songsRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(binding.songsRecyclerView.context)

        binding.songsRecyclerView.layoutManager = layoutManager
        binding.songsRecyclerView.adapter = songAdapter

        binding.songsRecyclerView.isNestedScrollingEnabled = false
        // This cast throws if the list's animator is not a SimpleItemAnimator. With change
        // animations turned off, frequent progress updates do not crossfade rows.
        val itemAnimator = binding.songsRecyclerView.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false



        // Both collectors run in lifecycleScope, so they stay active until the fragment itself is
        // destroyed, not just its view.
        lifecycleScope.launch {
            libraryViewModel.userSongsList.collect { songs -> songAdapter.submitList(songs) }
        }
        lifecycleScope.launch {
            libraryViewModel.userSongs.collect { songAdapter.notifyDataSetChanged() }
        }

    }


    /**
     * Called as the first callback from launchWithList in setQueue.
     */
    private fun refreshStateViews() {
        ViewUtils.hide(binding.noInternetConnection);
        ViewUtils.show(binding.progressBar);
    }

    /**
     * Starts the same reload that each resume triggers.
     */
    override fun onRefresh() {
        libraryViewModel.viewModelScope.launch(Dispatchers.IO + CoroutineErrors.handler) {
            checkUpdatedAtAndLoadData(libraryViewModel)
        }
    }


    // Reloads the library from the server only when its update time changed or the local library is empty.
    private suspend fun checkUpdatedAtAndLoadData(songLibraryViewModel: MySongsViewModel) {
        songLibraryViewModel.reloadLibrary()
        // A count of 0 marks the local library as empty, which forces a reload below.
        val isDBEmpty = songLibraryViewModel.getAppDatabase().songDao().getLibrarySongsCount()
        // When offline, the only step is checking whether the library is empty.
        if (!songLibraryViewModel.getNetworkHelper().isConnected()) {
            songLibraryViewModel.checkLibraryEmpty()
            return
        }

        val preference = songLibraryViewModel.getAppPreference()
        val updatedAt = preference.getPrefs().getString("user_songs_updated_at", "")!!
        val newUpdatedAt = songLibraryViewModel.songRepository.checkSongsUpdatedAt()
        if (newUpdatedAt != null) {
            // For example, with a stored value A, a server value A and 5 local songs,
            // checkLibraryEmpty runs; if the server returns B, or the count is 0, removeSong
            // receives the new value.
            if (updatedAt != newUpdatedAt || isDBEmpty == 0) {
                songLibraryViewModel.removeSong(newUpdatedAt)
            } else {
                songLibraryViewModel.checkLibraryEmpty()
            }
        } else {
            // A null update time from the server takes the same fallback path as an unchanged one.
            songLibraryViewModel.checkLibraryEmpty()
        }
    }
}
