/*
 * Shows one category of deep-search results in a single list, picked by the type in the navigation
 * arguments: songs, albums, artists, playlists or music videos. onViewCreated builds the adapter
 * for that type from the matching list in the arguments, and album, artist and playlist taps open
 * their detail screens with a slide animation. For songs and videos, onResume registers this
 * fragment under TAG with the song repository, the download hub or the download repository, and
 * onDestroy removes those registrations, so callbacks reach the list until the fragment is
 * destroyed. Most callbacks post a list refresh to the RecyclerView, and song and video actions
 * check sign-in, and mostly the session, before handing work to MainViewModel or an IO coroutine.
 */
package com.valnodex.ui.views.base_fragments.search.all_result

import app.album.AlbumListAdapter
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
import app.belvozo.LinearMusicVideoAdapter as VideosAdapter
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
import app.ui.binding.FragmentDeepSearchAllResultBinding
import app.download.DownloadListenerHub as FetchDownloadHandler
import app.playback.events.PlayerAction.OnQueueSong as SongMenuEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.MusicVideoStorageCallbacks as MediaListener
import app.listeners.MusicVideoCallbacks as SearchCallbacks
import app.listeners.SongPlaybackCallbacks as SearchResultListener
import app.core.AppFonts
import app.media2.NetworkHelper
import app.playlist.ui.PlaylistAdapter
import androidx.media3.exoplayer.ExoPlayer as PlaybackController
import com.valnodex.utils.AppPreference
import app.repository.DownloadRepository
import app.repository.PlaylistRepository
import app.repository.ProfileRepository
import app.repository.SongRepository.Listener as SongMediaListener
import app.repository.SongRepository
import app.search.allresult.HiltDeepSearchFragment as BaseFragment
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment.ResultType as ContentType
import app.search.allresult.DeepSearchAllResultFragmentArgs as SearchResultArgs
import app.ui.listeners2.SongOptionsSheet as MenuSheet
import app.songlist.SongListAdapter as SongsAdapter
import ui.artist.UserArtistsAdapter
import usecase.musicvideo.VideoUseCases
import app.search.allresult.MusicVideoActionHandler

/**
 * Implements the Fetch listener and the callback interfaces itself, so the adapters, the download
 * hub and the repositories are handed this fragment directly rather than separate listener
 * objects.
 */
@AndroidEntryPoint
class DeepSearchAllResultFragment : BaseFragment(), FetchListener, SearchResultListener,
    SongMediaListener, SearchCallbacks, MediaListener {

    /**
     * Assigned in onCreateView; any method that touches binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDeepSearchAllResultBinding
    /**
     * Read lazily from the fragment's arguments bundle on first access; args.content.type chooses
     * the branch in onViewCreated, onResume and onDestroy.
     */
    private val navArgs by navArgs<SearchResultArgs>()
    private val args get() = navArgs

    /**
     * Scoped to the hosting activity, so playback, download and menu events reach the same
     * MainViewModel instance that other screens of that activity see.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned only in the Song branch of onViewCreated, so the song callbacks that call it
     * directly assume the screen is showing songs.
     */
    private lateinit var songsAdapter: SongsAdapter
    /**
     * Assigned only in the MusicVideo branch of onViewCreated.
     */
    lateinit var videosAdapter: VideosAdapter
    /**
     * Written through setSomeSongLoading and read back through isSomeSongLoading().
     */
    private var isSomeSongLoading: Boolean = false

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appFonts: AppFonts

    @Inject
    lateinit var videoUseCases: VideoUseCases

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
     * Key for every listener registration and removal in this class, and also the tag of the video
     * menu sheet.
     */
    val TAG = "DeepSearchAllResultFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDeepSearchAllResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The Song and MusicVideo branches unregister here, mirroring the registrations made in
     * onViewCreated and onResume.
     */
    override fun onDestroy() {
        // Reads the same type as onViewCreated, so only the listeners registered for that type are
        // removed; Album, Artist and Playlist register nothing.
        when (args.content.type) {
            ContentType.Song -> {
                songRepository.unregisterSongListener(TAG)
                fetchDownloadHandler.unregister(TAG)
            }

            ContentType.MusicVideo -> {
                // The removal runs while holding the lock of the videoListeners object itself.
                synchronized(downloadRepository.videoListeners) { downloadRepository.videoListeners.remove(TAG) }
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

        // Retrying from the network view re-runs the connectivity check, which hides the view
        // again once a connection is present.
        binding.networkView.setCallback {
            showNetworkState()
        }

        // The list is vertical; change animations are then switched off so notifyItemChanged and
        // notifyDataSetChanged rebind rows in place without a crossfade, since download progress
        // refreshes the list often.
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        when (contentType) {
            ContentType.Song -> {
                binding.titleView.text = getString(R.string.musics)
                // The !! requires that the arguments carry a non-null song list whenever the type
                // is Song, and each branch below has the same rule for its own list; a null list
                // throws NullPointerException.
                val songs = args.content.songEntities!!
                val rtl = appPreference.isFarsi()
                // The right-to-left flag comes from the Farsi preference; the adapter gets this
                // fragment as its callbacks.
                songsAdapter = SongsAdapter(this, rtl, appFonts, 16)
                // The adapter is handed to the download hub under TAG here, and onResume hands it
                // again under the same key.
                fetchDownloadHandler.register(TAG, songsAdapter)
                songsAdapter.setSongList(songs, false)
                binding.recyclerView.adapter = songsAdapter
            }

            ContentType.Album -> {
                binding.titleView.text = getString(R.string.albums)
                val albums = args.content.albums!!
                // Each album tap builds a bundle marked as not offline and moves from the search
                // results destination to the album detail destination.
                val adapter = AlbumListAdapter(appPreference.isFarsi(), appFonts, false,
                    { album ->
                        val bundle = album.toBundle(isOfflineAlbum = false)
                        findNavController().navigateWithSlideAnim(
                            currentId = R.id.deepSearchAllResults,
                            targetId = R.id.albumDetailFragment,
                            bundle = bundle
                        )
                    },
                )
                adapter.addAlbums(albums)
                binding.recyclerView.adapter = adapter
            }

            ContentType.Artist -> {
                binding.titleView.text = getString(R.string.artists)
                val artist = args.content.artist!!
                // The lambda parameter shadows the outer artist list, so the bundle is built from
                // the tapped artist alone.
                val adapter = UserArtistsAdapter(appPreference.isFarsi(), appFonts, false,
                    { artist ->
                        val bundle = artist.toBundle(isOfflineArtist = false)
                        findNavController().navigateWithSlideAnim(
                            currentId = R.id.deepSearchAllResults,
                            targetId = R.id.artistDetailFragment,
                            bundle = bundle
                        )
                    }
                )
                adapter.setArtists(artist)
                binding.recyclerView.adapter = adapter
            }

            ContentType.Playlist -> {
                binding.titleView.text = getString(R.string.playlists)
                val playlists = args.content.playlists!!
                val adapter = PlaylistAdapter(appPreference.isFarsi(), appFonts, false,
                    { playlist ->
                        val bundle = playlist.toBundle()
                        findNavController().navigateWithSlideAnim(
                            currentId = R.id.deepSearchAllResults,
                            targetId = R.id.playlistDetailFragment,
                            bundle = bundle
                        )
                    }
                )
                adapter.setPlaylists(playlists)
                binding.recyclerView.adapter = adapter
            }

            ContentType.MusicVideo -> {
                binding.titleView.text = getString(R.string.music_video)
                val videos = args.content.videos!!
                // This fragment is passed in as the video list's callbacks, so taps and menu
                // presses come back to the video handlers below.
                videosAdapter = VideosAdapter(this, appPreference.isFarsi(), appFonts)
                videosAdapter.setItems(videos)
                binding.recyclerView.adapter = videosAdapter
            }
        }
    }

    /**
     * Registration happens on every resume while removal happens only in onDestroy, so the
     * listeners stay registered while the fragment is paused.
     */
    override fun onResume() {
        super.onResume()
        when (args.content.type) {
            ContentType.Song -> {
                songRepository.registerSongListener(TAG, this)
                // onViewCreated normally runs before onResume, but the check still prevents
                // UninitializedPropertyAccessException if the adapter was never assigned.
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
        // Besides returning the state, this has the visible side effect of showing the network
        // view when offline, which tryDownloadSong relies on.
        if (networkHelper.isConnected) {
            binding.networkView.hide()
            return true
        }
        binding.networkView.visibility = View.VISIBLE
        return false
    }

    /**
     * Posting runs the lookup on the main thread after pending layout. The adapter's list is
     * searched only when it is a GenericAdapter; playlists match on id and albums on albumData.id.
     * For a list [album a1, album a2] and id a2, the position is 1 and row 1 is rebound; no match
     * gives -1 and a different adapter gives null, and both skip the refresh.
     */
    fun onSearchItemChanged(id: String) {
        binding.recyclerView.post {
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

    /**
     * A negative index is ignored, so nothing is played.
     */
    fun onSongListClicked(index: Int, list: ArrayList<Song>) {
        if (index < 0) return
        // The list is queued from the chosen song on, as the search's song section does.
        mainViewModel.playSongs(list, index, analyticsEvent, false)
    }

    /**
     * The checks run in order (signed in, session allowed, connected, not already downloaded), and
     * the first failing one returns false; true only means the song was passed to MainViewModel.
     */
    fun tryDownloadSong(song: Song): Boolean {
        if (!appPreference.isSignedIn()) {
            openLoginPrompt()
            return false
        }

        val session = appPreference.getSession()
        val sessionEmpty = session.isAllowed(requireActivity())
        if (!sessionEmpty) return false
        // showNetworkState runs first and shows the network view when offline; a null isDownloaded
        // counts as not downloaded.
        if (!showNetworkState() || song.isDownloaded == true) {
            return false
        }

        mainViewModel.handleSongEntity(song)
        return true
    }

    /**
     * Runs downloadSongAsync on the IO dispatcher inside lifecycleScope, so the work is cancelled
     * when the fragment's lifecycle is destroyed.
     */
    fun onSongDownloadRequest(song: Song) {
        lifecycleScope.launch(Dispatchers.IO) {
            downloadSongAsync(song)
        }
    }

    fun onSongMoreClicked(item: Song) {
        mainViewModel.emitEvent(SongMenuEvent(item))
    }

    /**
     * Uses the same playlist and album id lookup as onSearchItemChanged and only rebinds the
     * matching row.
     */
    fun onAlbumClicked(id: String) {
        binding.recyclerView.post {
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

    fun onSongUnused(entity: Song) {}

    fun onSongLongClick(song: Song) {}

    /**
     * lifecycleScope launches on the main dispatcher by default, so the adapter is updated on the
     * main thread.
     */
    fun onSongDownloadInfo(info: SongDownloadInfo) {
        lifecycleScope.launch {
            songsAdapter.onDownloadProgress(info)
        }
    }

    fun onIndexUnused(index: Int) {

    }

    fun onLoadMore() {}

    /**
     * Stores the artist name first, then builds an Artist with an empty thumbnail and isFollowing
     * false, marked as not offline, for the detail screen.
     */
    fun onArtistClicked(artistId: String, artistName: String, photo: String) {
        appPreference.setLastArtistName(artistName)
        val artistBundle = Artist(
            artistId = artistId,
            name = artistName,
            photo = photo,
            thumbnail = "",
            isFollowing = false
        ).toBundle(isOfflineArtist = false)


        findNavController().navigateWithSlideAnim(
            currentId = R.id.deepSearchAllResults,
            targetId = R.id.artistDetailFragment,
            artistBundle
        )
    }

    /**
     * Unlike playVideo, this also needs an allowed session. true means a play coroutine was
     * started, not that playback succeeded.
     */
    fun tryPlayVideo(videoId: String): Boolean {
        if (!appPreference.isSignedIn()) {
            openLoginPrompt()
            return false
        }

        val session = appPreference.getSession()
        val sessionEmpty = session.isAllowed(requireActivity())
        if (!sessionEmpty) return false

        // Only videos present in the arguments can be played; an unknown id returns false without
        // launching anything.
        val videoEntity = args.content.videos?.find { it.videoId == videoId }
        if (videoEntity != null) {
            lifecycleScope.launch(Dispatchers.IO) {
                tryPlayVideoEntity(videoEntity)
            }
            return true
        }
        return false
    }
    /**
     * Checks sign-in only, then starts playback of the given entity on the IO dispatcher and
     * returns true at once.
     */
    fun playVideo(entity: MusicVideoEntity): Boolean {
        if (!appPreference.isSignedIn()) {
            openLoginPrompt()
            return false
        }

        lifecycleScope.launch(Dispatchers.IO) {
            playVideoEntity(entity)
        }
        return true
    }

    /**
     * The fragment itself is passed along, so the call can reach the fragment's state from the IO
     * coroutine.
     */
    fun onVideoClicked(videoId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            playVideoById(this@DeepSearchAllResultFragment, videoId)
        }
    }

    fun onVideoMoreClicked(item: MusicVideoEntity) {
        // The sheet's rows go to MusicVideoActionHandler.
        val musicSheet = MenuSheet(item, appFonts.getProFont(appPreference.isFarsi())) {
            MusicVideoActionHandler(item, this).invoke(it)
        }

        musicSheet.show(childFragmentManager, TAG)
    }

    fun onVideoUnused(entity: MusicVideoEntity) {}

    /**
     * The message is not used; the whole list is rebound on the main thread.
     */
    fun onSearchError(message: String) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The id is ignored and every visible row is rebound, not just the one with that id.
     */
    fun onItemRefreshed(id: String) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    fun onItemUpdated(id: String, value: String) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    fun onItemStateChanged(id: String, state: String) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun setSomeSongLoading(value: Boolean) {
        isSomeSongLoading = value
    }

    /**
     * Switches to the main dispatcher before telling the adapter, because the repository may call
     * in from another thread.
     */
    override fun onSongAdded(song: Song) {
        lifecycleScope.launch {
            songsAdapter.onSongDownloaded(song)
        }
    }

    /**
     * Any MusicVideoEntity matches, so only the first video row found in the list is rebound,
     * whatever videos were loaded.
     */
    fun onVideoLoaded(downloadedVideos: DownloadedVideos) {
        binding.recyclerView.post {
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

    fun isSomeSongLoading() = isSomeSongLoading

    override fun onAdded(download: Download) {
    }

    /**
     * Prints the stack trace only when the download's error carries a throwable.
     */
    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
        download.error.throwable?.printStackTrace()
    }

    override fun onWaitingNetwork(download: Download) {
        download.error.throwable?.printStackTrace()
    }

    /**
     * After logging any stored throwable, the whole list is rebound so rows can show the finished
     * state.
     */
    override fun onCompleted(download: Download) {
        download.error.throwable?.printStackTrace()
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

    /**
     * These Fetch events each post a full rebind rather than locating the affected row, so every
     * visible row is redrawn on each progress tick.
     */
    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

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

    /** The kind of results the screen lists: SearchAllResult.type. */
    enum class ResultType { Song, Album, Artist, Playlist, MusicVideo }

    // The song list's callbacks (SongListAdapter), the song repository's listener and the video
    // list's callbacks (LinearMusicVideoAdapter, DownloadRepository), joined to the handlers above.
    override fun isQueueEmpty() = isSomeSongLoading()

    override fun onPositionChanged(newPosition: Int) = onIndexUnused(newPosition)

    override fun setQueue(queue: List<Song>, startPosition: Int) = onSongListClicked(startPosition, ArrayList(queue))

    override fun isSongDownloaded(song: Song) = tryDownloadSong(song)

    override fun onSongAdded2(song: Song) = onSongMoreClicked(song)

    override fun onSongPlayed(song: Song) {
        mainViewModel.deleteSongFiles(song.songId)
    }

    override fun onSongRemoved(song: Song) = Unit

    /**
     * Posting keeps the adapter call on the main thread when the repository reports from
     * elsewhere.
     */
    override fun onSongDeleted(songId: String) {
        binding.recyclerView.post { songsAdapter.onSongDownloadEnded(songId) }
    }

    override fun onSongChanged(song: Song) = Unit

    override fun onRefresh() = Unit

    /**
     * The field value is passed to the adapter as the song's new path, on the main thread.
     */
    override fun onSongFieldChanged(songId: String, field: String) {
        binding.recyclerView.post { songsAdapter.onSongPathChanged(songId, field) }
    }

    override fun onDownloadInfoChanged(info: SongDownloadInfo) = onSongDownloadInfo(info)

    override fun onVideoAdded(video: MusicVideoEntity) = onVideoUnused(video)

    override fun onVideoRemoved(videoId: String) = onItemRefreshed(videoId)

    override fun onVideoRenamed(oldPath: String, newPath: String) = onItemUpdated(oldPath, newPath)

    override fun onDownloadedVideosLoaded(downloadedVideos: DownloadedVideos) = onVideoLoaded(downloadedVideos)

    override fun onVideoCancelled(videoId: String) = onItemRefreshed(videoId)

    override fun onVideoFailed(videoId: String) = onSearchError(videoId)

    override fun onVideoSaved(videoId: String, title: String, path: String) = onArtistClicked(videoId, title, path)

    override fun isVideoDownloaded(video: MusicVideoEntity) = playVideo(video)

    override fun isVideoSaved(videoId: String) = tryPlayVideo(videoId)

    override fun onVideoRemovedById(videoId: String) = onItemRefreshed(videoId)

    override fun onVideoUpdated(video: MusicVideoEntity) = onVideoMoreClicked(video)

    /** The video menu's go-to-artist row (MusicVideoActionHandler). */
    fun openArtist(artistId: String, artistName: String, photo: String) = onArtistClicked(artistId, artistName, photo)
}
