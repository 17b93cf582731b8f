package com.valnodex.ui.views.details.artist_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.AlbumAdapter
import app.artist.AlbumClickHandler
import app.artist.ArtistDetailEventsObserver
import app.artist.ArtistDetailFragmentArgs
import app.artist.ArtistDetailHiltBaseFragment
import app.artist.ArtistDetailState
import app.artist.ArtistDetailViewModel
import app.artist.SearchTypeHandler
import app.lyrics.SongInfoFragment
import app.artist.FollowOrUnfollowArtistAction
import app.artist.FragmentLayoutInflater
import app.artist.PlayAllVideoAction
import app.artist.RetryLoadAction
import app.core.AppFonts
import app.data.mapper.AlbumMapper
import app.data.mapper.SongMapper
import app.download.DownloadListenerHub
import app.listeners.SongPlaybackCallbacks
import app.mainactivity.MainViewModel
import app.playback.events.PlayerAction
import app.obsalin.ObsaLinComponent
import app.obsalin.setup
import app.media2.NetworkHelper
import app.repository.AnalyticsRepository
import app.songlist.SongListAdapter
import app.ui.binding.ComponentAlbumLayoutBinding
import app.ui.binding.FragmentArtistDetailBinding
import com.tonyodev.fetch2.Fetch
import com.valnodex.R
import com.valnodex.data.local.models.album.Album
import com.valnodex.data.local.models.artist.ArtistDetail
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.responses.music_video.MusicVideo
import com.valnodex.data.remote.responses.home.HomeItemsEntity
import com.valnodex.utils.AppPreference
import com.valnodex.utils.CustomGlideModule
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import screentime.AnalyticsEvent
import screentime.AnalyticsLogger
import screentime.ScreenTimeTracker
import setting.hilt.QualityNavListener
import com.valnodex.data.remote.requests.analytics.EventItemEntryType
import com.valnodex.data.remote.requests.analytics.EventItemType
import views.ViewUtils

/**
 * Artist detail screen (written from its binding, args, state, view model and the helpers in
 * app/artist, as AlbumDetailFragment was): header from the args, then the artist's sections from
 * the view model's state (songs as a playable list, albums opening the album screen), follow and
 * play buttons. The videos section is app/obsalin's ObsaLinComponent.
 */
@AndroidEntryPoint
class ArtistDetailFragment : ArtistDetailHiltBaseFragment(), SongPlaybackCallbacks {

    @Inject
    lateinit var appFonts: AppFonts

    @Inject
    lateinit var appPreferences: AppPreference

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var downloadManager: Fetch

    @Inject
    lateinit var fetchDownloadHandler: DownloadListenerHub

    @Inject
    lateinit var networkHelper: NetworkHelper

    val binding: FragmentArtistDetailBinding by lazy(LazyThreadSafetyMode.NONE, FragmentLayoutInflater(this) as () -> FragmentArtistDetailBinding)

    val args: ArtistDetailFragmentArgs by navArgs()

    /** screentime: the seconds the artist is seen, sent as its visited event when the page pauses. */
    val visitTracker by lazy { ScreenTimeTracker(this, EventItemType.ArtistVisited, EventItemEntryType.Artist, args.artistId, AnalyticsLogger.fromFragment(this), analyticsRepository) }

    val viewModel: ArtistDetailViewModel by viewModels()

    /** The activity's MainViewModel (ArtistShareActionHandler's report row reads it through this). */
    @JvmField
    val mainViewModelLazy: Lazy<MainViewModel> = activityViewModels()

    val playerViewModel: MainViewModel by mainViewModelLazy

    /** The songs section's list, once the detail has one. */
    var songsAdapter: SongListAdapter? = null

    /** The detail whose sections are drawn, so a new state with the same detail keeps them. */
    var shownDetail: ArtistDetail? = null

    var songLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shownDetail = null
        binding.artistDetailName.text = args.name
        CustomGlideModule.ImageLoader.load(args.photo, binding.artistDetailCover, null, 12)
        binding.backBtn.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.noInternetConnection.setCallback { RetryLoadAction(this).invoke() }
        binding.detailFollowOrUnFollow.setOnClickListener {
            ViewUtils.show(binding.followProgressbar)
            lifecycleScope.launch { FollowOrUnfollowArtistAction(viewModel, args.artistId).execute() }
        }
        // The play options sheet (app/lyrics/SongInfoFragment): the option picked loads those songs
        // (SearchTypeHandler), which then play.
        binding.artistPlay.setOnClickListener {
            viewModel.readyToPlay = true
            SongInfoFragment(shownDetail?.photo ?: args.photo, binding.artistDetailName.text.toString(), binding.artistDetailSubtitle.text.toString(), SearchTypeHandler(this))
                .show(childFragmentManager)
        }
        // The more sheet (app.dialog.DetailOptionsBottomSheet): share link, report.
        binding.detailMore.setOnClickListener(QualityNavListener(this, 1))
        viewLifecycleOwner.lifecycleScope.launch { ArtistDetailEventsObserver(this@ArtistDetailFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { observePlaybackEvents() }
        if (viewModel.uiScope.value.detail == null) {
            retryLoad()
        }
    }

    /** Asks for the artist again (first load and the no-connection layout's retry). */
    fun retryLoad() {
        ViewUtils.hide(binding.noInternetConnection)
        ViewUtils.show(binding.loadingView)
        viewModel.fetchArtistDetail(args.artistId)
    }

    /** Draws the screen from one state. */
    fun renderState(state: ArtistDetailState) {
        ViewUtils.hide(binding.followProgressbar)
        state.messageId?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        state.message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        val detail = state.detail
        if (detail == null) {
            if (!state.isLoading) {
                ViewUtils.hide(binding.loadingView)
                if (state.messageId != null || state.failed) ViewUtils.show(binding.noInternetConnection)
            }
            return
        }
        ViewUtils.hide(binding.loadingView)
        visitTracker.markContentLoaded()
        binding.artistDetailName.text = detail.name
        // The artist's own photo replaces the link's (an app link or a video's row passes none).
        if (shownDetail !== detail) CustomGlideModule.ImageLoader.load(detail.photo, binding.artistDetailCover, null, 12)
        binding.artistDetailSubtitle.text = detail.subtitle
        val following = state.followState ?: detail.isFollowing
        binding.detailFollowOrUnFollow.setImageResource(if (following) R.drawable.ic_liked_item else R.drawable.ic_not_liked)
        if (shownDetail !== detail) {
            shownDetail = detail
            binding.itemsContainer.removeAllViews()
            detail.items.forEach { addSection(it) }
            if (detail.items.isEmpty()) ViewUtils.show(binding.noItemsLayout) else ViewUtils.hide(binding.noItemsLayout)
        }
        val playSongs = state.artistPlaySongs
        if (viewModel.readyToPlay && !playSongs.isNullOrEmpty()) {
            viewModel.readyToPlay = false
            playerViewModel.playSongs(playSongs, 0, AnalyticsEvent("artist", args.artistId), false)
        }
    }

    /** One section of the detail: its title over a list of its items. */
    fun addSection(section: HomeItemsEntity) {
        val items = section.items ?: return
        if (section.type == "video") return addVideosSection(ArrayList(items.map { Gson().fromJson(it, MusicVideo::class.java).asEntity() }))
        val component = ComponentAlbumLayoutBinding.inflate(layoutInflater, binding.itemsContainer, false)
        component.componentTitle.text = section.title
        when (section.type) {
            "song" -> {
                val adapter = SongListAdapter(this, appPreferences.isFarsi(), appFonts, true, true, true)
                component.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                component.recyclerView.adapter = adapter
                // With their stored download state, as the search's songs section shows them.
                playerViewModel.processSongList(items.map { SongMapper.toSong(it.asJsonObject) }) { adapter.setSongList(ArrayList(it), false) }
                songsAdapter = adapter
            }
            "album" -> {
                @Suppress("UNCHECKED_CAST")
                val open = AlbumClickHandler(1, this, ArtistDetailFragment::class.java, "openAlbum", "openAlbum(Lcom/valnodex/data/local/models/album/Album;)V", 0) as (Album) -> Unit
                val adapter = AlbumAdapter(false, appFonts, open)
                adapter.albums.addAll(items.map { AlbumMapper.toAlbum(it.asJsonObject) })
                component.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                component.recyclerView.adapter = adapter
            }
            else -> return
        }
        binding.itemsContainer.addView(component.root)
    }

    /**
     * The videos section: each row plays in the stream screen, downloads (with progress and stop)
     * and opens the video menu. The rows' library and download state is read from the database.
     */
    fun addVideosSection(videos: ArrayList<MusicVideoEntity>) {
        val isFarsi = appPreferences.isFarsi()
        val component = ObsaLinComponent(requireActivity(), videos, networkHelper, PlayAllVideoAction(this), childFragmentManager, appFonts.getBoldFontAlt(isFarsi), appFonts)
        component.setup(downloadManager, playerViewModel, viewModel, isFarsi)
        binding.itemsContainer.addView(component)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.videoUseCases.libraryStatusSync.syncLibraryStatus(videos)
            component.videosAdapter.notifyDataSetChanged()
        }
    }

    override fun setSomeSongLoading(isLoading: Boolean) {
        songLoading = isLoading
    }

    override fun isQueueEmpty(): Boolean = songLoading

    /** A tapped song started (or failed to): its row stops loading and another song may be tapped, as on the album detail. */
    suspend fun observePlaybackEvents() {
        playerViewModel.playbackState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
            if (event is PlayerAction.OnPlaySongId || event is PlayerAction.OnRemoveSongId) {
                event.songId?.let { songsAdapter?.onDownloadResult(it, false) }
                songLoading = false
            }
        }
    }

    override fun onPositionChanged(newPosition: Int) {
    }

    override fun setQueue(queue: List<Song>, startPosition: Int) {
        if (startPosition < 0) return
        playerViewModel.playSongs(queue, startPosition, AnalyticsEvent("artist", args.artistId), false)
    }

    /** The row's download button: starts the song's download. */
    override fun isSongDownloaded(song: Song): Boolean {
        playerViewModel.processSong(song)
        return true
    }

    /** The row's more button or long press: the song menu (MainActivity shows it for this event). */
    override fun onSongAdded2(song: Song) {
        playerViewModel.emitEvent(PlayerAction.OnQueueSong(song))
    }

    /** The row's cancel button: stops the song's download. */
    override fun onSongPlayed(song: Song) {
        playerViewModel.deleteSongFiles(song.songId)
    }
}
