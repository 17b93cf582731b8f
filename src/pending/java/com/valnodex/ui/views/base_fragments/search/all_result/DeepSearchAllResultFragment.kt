package com.valnodex.ui.views.base_fragments.search.all_result

import adapters.GenericAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import auth.isAllowed
import bundles.toBundle
import com.valnodex.R
import com.valnodex.data.local.models.album.Album
import com.valnodex.data.local.models.artist.Artist
import com.valnodex.data.local.models.music_video.DownloadedVideos
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongDownloadInfo
import app.mainactivity.MainViewModel
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDeepSearchAllResultBinding
import downloads.FetchDownloadHandler
import events.SongMenuEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.MediaListener
import listeners.SearchCallbacks
import listeners.SearchResultListener
import nav.navigateWithSlideAnim
import app.media2.NetworkHelper
import org.apache.xerces.impl.xpath.openLoginPrompt
import playback.PlaybackController
import com.valnodex.utils.AppPreference
import app.repository.DownloadRepository
import app.repository.PlaylistRepository
import app.repository.ProfileRepository
import repository.SongMediaListener
import app.repository.SongRepository
import searchresult.BaseFragment
import searchresult.ContentType
import searchresult.SearchResultArgs
import sheets.MenuSheet
import songs.SongsAdapter
import videos.VideosAdapter

@AndroidEntryPoint
class DeepSearchAllResultFragment : BaseFragment(), FetchListener, SearchResultListener,
    SongMediaListener, SearchCallbacks, MediaListener {

    private lateinit var binding: FragmentDeepSearchAllResultBinding
    private val navArgs by navArgs<SearchResultArgs>()
    /**
     * Read-only alias for the navigation arguments. args.content.type decides which adapter this
     * screen builds and which listeners it registers.
     */
    private val args get() = navArgs

    private val mainViewModel: MainViewModel by activityViewModels()

    private lateinit var songsAdapter: SongsAdapter
    private lateinit var videosAdapter: VideosAdapter
    private var isSomeSongLoading: Boolean = false

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var playlistRepository: PlaylistRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var playbackController: PlaybackController

    @Inject
    lateinit var downloadManager: Fetch

    @Inject
    lateinit var songRepository: SongRepository

    @Inject
    lateinit var downloadRepository: DownloadRepository

    @Inject
    lateinit var fetchDownloadHandler: FetchDownloadHandler

    /**
     * Key used to register and unregister this fragment with the song repository and the download
     * handler. Both sides must use the same string.
     */
    val TAG = "DeepSearchAllResultFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeepSearchAllResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only the Song branch unregisters here, mirroring the Song registrations made in
     * onViewCreated and onResume.
     */
    override fun onDestroy() {
        when (args.content.type) {
            ContentType.Song -> {
                songRepository.unregisterSongListener(TAG)
                fetchDownloadHandler.unregister(TAG)
            }

            else -> {}
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentType = args.content.type
        binding.actionButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.networkView.setCallback {
            showNetworkState()
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        when (contentType) {
            ContentType.Song -> {
                binding.titleView.text = getString(R.string.musics)
                // The arguments must carry a non-null list matching their content type. Otherwise
                // this throws a NullPointerException when the view is created.
                val songs = args.content.songEntities!!
                val isOfflineMode = appPreference.isOfflineMode()
                songsAdapter = SongsAdapter(
                    callback = this,
                    isOfflineMode = isOfflineMode,
                    isSearch = true
                )
                // onResume registers again under the same TAG. songsAdapter is only initialised in
                // this Song branch.
                fetchDownloadHandler.register(TAG, songsAdapter)
                songsAdapter.setItems(songs)
                binding.recyclerView.adapter = songsAdapter
            }

            ContentType.Album -> {
                binding.titleView.text = getString(R.string.albums)
                val albums = args.content.albums!!
                val adapter = GenericAdapter<Album>(
                    itemClickHandler = { album ->
                        val bundle = album.toBundle(isOfflineAlbum = false)
                        findNavController().navigateWithSlideAnim(
                            currentId = R.id.deepSearchAllResults,
                            targetId = R.id.deepSearchAlbumFragment,
                            bundle = bundle
                        )
                    },
                )
                adapter.submitItems(albums)
                binding.recyclerView.adapter = adapter
            }

            ContentType.Artist -> {
                binding.titleView.text = getString(R.string.artists)
                val artist = args.content.artist!!
                val adapter = GenericAdapter<Artist>(
                    itemClickHandler = { artist ->
                        val bundle = artist.toBundle(isOfflineArtist = false)
                        findNavController().navigateWithSlideAnim(
                            currentId = R.id.deepSearchAllResults,
                            targetId = R.id.artistDetailFragment,
                            bundle = bundle
                        )
                    }
                )
                adapter.submitItems(artist)
                binding.recyclerView.adapter = adapter
            }

            ContentType.Playlist -> {
                binding.titleView.text = getString(R.string.playlists)
                val playlists = args.content.playlists!!
                val adapter = GenericAdapter<Playlist>(
                    isPlaylist = true,
                    itemClickHandler = { playlist ->
                        val bundle = playlist.toBundle()
                        findNavController().navigateWithSlideAnim(
                            currentId = R.id.deepSearchAllResults,
                            targetId = R.id.deepSearchPlaylistFragment,
                            bundle = bundle
                        )
                    }
                )
                adapter.submitItems(playlists)
                binding.recyclerView.adapter = adapter
            }

            ContentType.MusicVideo -> {
                binding.titleView.text = getString(R.string.music_video)
                val videos = args.content.videos!!
                videosAdapter = VideosAdapter(this)
                videosAdapter.submitList(videos)
                binding.recyclerView.adapter = videosAdapter
            }
        }
    }

    override fun onResume() {
        super.onResume()
        when (args.content.type) {
            ContentType.Song -> {
                songRepository.registerSongListener(TAG, this)
                // songsAdapter is lateinit and assigned only for ContentType.Song, so the check
                // keeps onResume from throwing.
                if (::songsAdapter.isInitialized) {
                    fetchDownloadHandler.register(TAG, songsAdapter)
                }
            }

            ContentType.MusicVideo -> {
                downloadRepository.registerVideoCallback(TAG, this)
            }

            else -> {}
        }
    }

    /** Hides the network view when connected, otherwise shows it; returns whether connected. */
    fun showNetworkState(): Boolean {
        if (networkHelper.isConnected) {
            binding.networkView.hide()
            return true
        }
        binding.networkView.visibility = View.VISIBLE
        return false
    }

    override fun onSearchItemChanged(id: String) {
        // Posting runs the lookup on the UI thread, after any pending layout, whichever thread the
        // callback came from.
        binding.recyclerView.post {
            // Only GenericAdapter lists (albums, artists, playlists) are searched. For the song
            // and video adapters the cast yields null and nothing is refreshed. Artists never
            // match because only Playlist and Album ids are compared.
            val position = (binding.recyclerView.adapter as? GenericAdapter<*>)?.currentList?.indexOfFirst {
                when (it) {
                    is Playlist -> it.id == id
                    is Album -> it.albumData.id == id
                    else -> false
                }
            }

            // indexOfFirst returns -1 when no row has the id, so only a real position is
            // refreshed.
            if (position != null && position >= 0) {
                binding.recyclerView.adapter?.notifyItemChanged(position)
            }
        }
    }

    override fun onSongListClicked(index: Int, list: ArrayList<Song>) {
        // A negative index means no valid song was chosen, so the queue is left untouched.
        if (index < 0) return
        // Every outcome of adding to the queue ends in processSongList. Only the onAdded path
        // loads recommendations first.
        mainViewModel.addQueueItem(list, start = index,
            onAdded = {
                val name = "List Of $index To ${index + list.size }"
                mainViewModel.loadSongList(name, index, "search_artist",
                    onRecommended = { song ->
                        song?.let { mainViewModel.processSongList(it) }
                    },
                    onSuggest = {
                        mainViewModel.processSongList()
                    }
                )
            },
            onExisting = {
                mainViewModel.processSongList()
            },
            onNothing = {
                mainViewModel.processSongList()
            }
        )
    }

    override fun tryDownloadSong(song: Song): Boolean {
        if (!appPreference.isSignedIn()) {
            mainViewModel.openLoginPrompt()
            return false
        }

        val session = appPreference.getSession()
        val sessionEmpty = session.isAllowed(requireActivity())
        if (!sessionEmpty) return false
        // showNetworkState also shows or hides the network banner as a side effect, so an offline
        // attempt makes the banner visible. Songs already downloaded are not requested again.
        if (!showNetworkState() || song.isDownloaded == true) {
            return false
        }

        mainViewModel.handleSongEntity(song)
        return true
    }

    override fun onSongDownloadRequest(song: Song) {
        // The download is started on the IO dispatcher and is tied to the fragment's lifecycle
        // scope, so it is cancelled when that scope ends.
        lifecycleScope.launch(Dispatchers.IO) {
            downloadSongAsync(song)
        }
    }

    override fun onSongMoreClicked(item: Song) {
        mainViewModel.onEvent(SongMenuEvent(item))
    }

    override fun onAlbumClicked(id: String) {
        binding.recyclerView.post {
            // Uses the same lookup as onSearchItemChanged: only Playlist and Album rows in a
            // GenericAdapter are matched by id.
            val position = (binding.recyclerView.adapter as? GenericAdapter<*>)?.currentList?.indexOfFirst {
                when (it) {
                    is Playlist -> it.id == id
                    is Album -> it.albumData.id == id
                    else -> false
                }
            }

            if (position != null && position >= 0) {
                binding.recyclerView.adapter?.notifyItemChanged(position)
            }
        }
    }

    override fun onSongUnused(entity: Song) {}

    override fun onSongLongClick(song: Song) {}

    override fun onSongDownloadInfo(info: SongDownloadInfo) {
        lifecycleScope.launch {
            handleSongDownloadInfo(info)
        }
    }

    override fun onIndexUnused(index: Int) {

    }

    override fun onLoadMore() {}

    override fun onArtistClicked(artistId: String, artistName: String, photo: String) {
        appPreference.setCurrentArtist(artistName)
        // A minimal Artist is built from the click data alone, with no local image and not marked
        // downloaded, just to fill the navigation bundle.
        val artistBundle = Artist(
            id = artistId,
            name = artistName,
            img = photo,
            local_image_uri = "",
            is_downloaded = false
        ).toBundle(isOfflineArtist = false)


        findNavController().navigateWithSlideAnim(
            currentId = R.id.deepSearchAllResults,
            targetId = R.id.artistDetailFragment,
            artistBundle
        )
    }

    override fun tryPlayVideo(videoId: String): Boolean {
        if (!appPreference.isSignedIn()) {
            mainViewModel.openLoginPrompt()
            return false
        }

        val session = appPreference.getSession()
        val sessionEmpty = session.isAllowed(requireActivity())
        if (sessionEmpty) return false

        // Only videos passed in the navigation arguments can be found. An id outside that list
        // returns false and nothing is played.
        val videoEntity = args.content.videos?.find { it.videoId == videoId }
        if (videoEntity != null) {
            // Playback preparation runs on the IO dispatcher. true is returned as soon as it is
            // launched, not when playback starts.
            lifecycleScope.launch(Dispatchers.IO) {
                tryPlayVideoEntity(videoEntity)
            }
            return true
        }
        return false
    }
    override fun playVideo(entity: MusicVideoEntity): Boolean {
        if (!appPreference.isSignedIn()) {
            mainViewModel.openLoginPrompt()
            return false
        }

        // Unlike tryPlayVideo, this path checks only sign-in before launching playback.
        lifecycleScope.launch(Dispatchers.IO) {
            playVideoEntity(entity)
        }
        return true
    }

    override fun onVideoClicked(videoId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            playVideoById(this@DeepSearchAllResultFragment, videoId)
        }
    }

    override fun onVideoMoreClicked(item: MusicVideoEntity) {
        // Choosing the sheet's action goes through playVideo, so the sign-in check still applies.
        val musicSheet = MenuSheet(item) {
            playVideo(item)
        }

        musicSheet.show(childFragmentManager)
    }

    override fun onVideoUnused(entity: MusicVideoEntity) {}

    override fun onSearchError(message: String) {
        // The error message itself is not shown. The whole list is rebound so rows can redraw
        // their current state.
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onItemRefreshed(id: String) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onItemUpdated(id: String, value: String) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onItemStateChanged(id: String, state: String) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun setSomeSongLoading(value: Boolean) {
        isSomeSongLoading = value
    }

    override fun onSongAdded(song: Song) {
        lifecycleScope.launch {
            addSongAsync(song)
        }
    }

    override fun onVideoLoaded(downloadedVideos: DownloadedVideos) {
        binding.recyclerView.post {
            // The first MusicVideoEntity row is refreshed regardless of which video was loaded. A
            // VideosAdapter is not a GenericAdapter, so on the video screen the cast yields null
            // and nothing is refreshed.
            val position = (binding.recyclerView.adapter as? GenericAdapter<*>)?.currentList?.indexOfFirst {
                when (it) {
                    is MusicVideoEntity -> true
                    else -> false
                }
            }

            if (position != null && position >= 0) {
                binding.recyclerView.adapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Read by the adapters to know whether a song is currently loading. The value is set through
     * setSomeSongLoading.
     */
    override fun isSomeSongLoading() = isSomeSongLoading

    override fun onAdded(download: Download) {
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
        // Fetch listener callbacks only log any attached throwable here. Queue state is not
        // reflected in the list.
        download.error.throwable?.printStackTrace()
    }

    override fun onWaitingNetwork(download: Download) {
        download.error.throwable?.printStackTrace()
    }

    override fun onCompleted(download: Download) {
        download.error.throwable?.printStackTrace()
        // A finished download changes a row's downloaded state, so the whole list is rebound on
        // the UI thread.
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        throwable?.printStackTrace()
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {
    }

    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Fetch reports progress repeatedly during a download, and each report rebinds every row.
     * Change animations are off so this does not flicker.
     */
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onPaused(download: Download) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onResumed(download: Download) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onCancelled(download: Download) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onRemoved(download: Download) {
    }

    override fun onDeleted(download: Download) {
    }

}
