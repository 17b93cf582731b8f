package com.valnodex.ui.views.base_fragments.search.all_result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.recyclerview.widget.ListAdapter
import app.data.mapper.PlaylistMapper
import app.belvozo.MusicVideoAdapter
import app.download.DownloadListenerHub
import app.listeners.MusicVideoCallbacks
import app.listeners.SongDownloadCallbacks
import app.mainactivity.MainViewModel
import app.playback.events.PlayerAction
import net.ellazo.GeneralError
import app.repository.DownloadRepository
import app.repository.SongRepository
import app.search.allresult.DeepSearchAllResultFragmentArgs
import app.util.Failure
import app.util.Success
import com.valnodex.R
import com.valnodex.data.local.models.album.Album
import com.valnodex.data.local.models.artist.Artist
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.responses.Profile
import com.valnodex.data.remote.responses.SearchAllResult
import com.valnodex.ui.views.activity_auth.AuthActivity
import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity
import com.valnodex.utils.AppPreference
import extensions.NavigationExtensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import screentime.AnalyticsEvent
import screentime.AnalyticsLogger
import ui.library.artists.AlbumKt

// The deep search screen's calls, under the names DeepSearchAllResultFragment gives them, joined
// to the app's classes that do the work.

/** The search result the screen was opened with ("valuesDto"). */
val DeepSearchAllResultFragmentArgs.content: SearchAllResult get() = valuesDto

/** A list adapter whose rows are read back by id (currentList). */
typealias GenericAdapter<T> = ListAdapter<T, *>

val Playlist.id: String get() = playlistId

val Album.albumData: Album get() = this

val Album.id: String get() = albumId

fun SongRepository.registerSongListener(tag: String, listener: SongRepository.Listener) = registerListener(tag, listener)

fun SongRepository.unregisterSongListener(tag: String) = unregisterListener(tag)

fun DownloadListenerHub.register(tag: String, listener: SongDownloadCallbacks) = addListener(tag, listener)

fun DownloadListenerHub.unregister(tag: String) = removeListener(tag)

fun DownloadRepository.registerVideoCallback(tag: String, listener: MusicVideoCallbacks) = addVideoListener(tag, listener)

/** The album detail screen's arguments (albumDetailFragment). */
fun Album.toBundle(isOfflineAlbum: Boolean) = Bundle().apply {
    // These keys must match the argument names AlbumDetailFragment reads: albumId, albumTitle,
    // albumArtist, photo and releaseAt.
    putString("albumId", albumId)
    putString("albumTitle", albumTitle)
    putString("albumArtist", albumArtist)
    putString("photo", AlbumKt.photoOrThumbnail(this@toBundle))
    putString("releaseAt", releaseAt)
    putBoolean("shouldUpdate", shouldUpdate)
    // The offline flag travels as "fromLibrary", the same key the artist bundle uses.
    putBoolean("fromLibrary", isOfflineAlbum)
}

/** The artist detail screen's arguments (artistDetailFragment). */
fun Artist.toBundle(isOfflineArtist: Boolean) = Bundle().apply {
    putString("artistId", artistId)
    putString("name", name)
    putString("photo", photo)
    putBoolean("fromLibrary", isOfflineArtist)
}

/** The playlist detail screen's arguments (playlistDetailFragment), opened from search. */
fun Playlist.toBundle(): Bundle = PlaylistMapper.createPlaylistArgs(this, false)

/** Navigates only while the screen is still the current destination. */
fun NavController.navigateWithSlideAnim(currentId: Int, targetId: Int, bundle: Bundle) =
    NavigationExtensions.navigateSafely(this, currentId, targetId, bundle)

fun AppPreference.isSignedIn() = isLoggedIn()

fun AppPreference.getSession(): Profile = AppPreference.readProfile(this)

/** Whether the account's licence is still running (its expiry is kept in milliseconds). */
fun Profile.isAllowed(activity: Activity) = System.currentTimeMillis() < licenceExpireAt

/** Sends a signed-out user to the sign-in screen. */
fun Fragment.openLoginPrompt() {
    startActivity(Intent(requireContext(), AuthActivity::class.java))
}

/** The analytics context the screen was opened with (AnalyticsLogger's keys in its arguments). */
val Fragment.analyticsEvent: AnalyticsEvent
    get() = AnalyticsEvent(arguments?.getString(AnalyticsLogger.EVENT_KEY) ?: "", arguments?.getString(AnalyticsLogger.EVENT_VALUE))

/**
 * Scoped to the activity, so every screen in it shares one MainViewModel. requireActivity throws
 * once the fragment is detached.
 */
private val Fragment.sharedMainViewModel: MainViewModel
    get() = ViewModelProvider(requireActivity())[MainViewModel::class.java]

/** Asks for the song's download, as the search's song list does (PlayerAction.OnPlaySong). */
fun MainViewModel.handleSongEntity(song: Song) = emitEvent(PlayerAction.OnPlaySong(song))

fun Fragment.downloadSongAsync(song: Song) = sharedMainViewModel.handleSongEntity(song)

/**
 * Plays a video in the stream screen: a downloaded one from its file, another from the stream
 * link the server gives for it.
 */
suspend fun DeepSearchAllResultFragment.playVideoEntity(entity: MusicVideoEntity) {
    // A downloaded video goes straight to the stream screen without asking the server.
    if (!entity.isDownloaded) {
        when (val url = videoUseCases.fetchStreamUrl.fetch(entity.videoId)) {
            is Success -> entity.streamUrl = url.data
            is Failure -> {
                // The fetch may run off the main thread, and the toast and the event need Main.
                withContext(Dispatchers.Main) {
                    // A paid video (403) opens only the purchase prompt, as the music videos screen's does.
                    if ((url.error as? GeneralError.ApiError)?.errorId == 403) sharedMainViewModel.emitEvent(PlayerAction.OnReset())
                    else Toast.makeText(requireContext(), R.string.failed_to_load, Toast.LENGTH_LONG).show()
                }
                // Without a link, the stream screen is not opened at all.
                return
            }
        }
    }
    withContext(Dispatchers.Main) {
        sharedMainViewModel.emitEvent(PlayerAction.OnClearAll())
        // The extra carries the entity after streamUrl was set on it, so the stream screen
        // receives the link inside "item".
        startActivity(Intent(requireContext(), StreamMusicVideoActivity::class.java).putExtra("item", entity))
    }
}

/**
 * Downloads a video (the list's download button, as the search results' does): a failure shows
 * its message, a paid video (403) opens the purchase prompt.
 */
suspend fun DeepSearchAllResultFragment.tryPlayVideoEntity(entity: MusicVideoEntity) = withContext(Dispatchers.Main) { sharedMainViewModel.playVideo(entity) }

/** Plays one of the screen's videos by its id. */
suspend fun playVideoById(fragment: DeepSearchAllResultFragment, videoId: String) {
    // The video is looked up in the screen's arguments each time. A null video list or an unknown
    // id returns without playing.
    val entity = DeepSearchAllResultFragmentArgs.fromBundle(fragment.requireArguments()).content.videos
        ?.find { it.videoId == videoId } ?: return
    fragment.playVideoEntity(entity)
}

fun MusicVideoAdapter<*>.setItems(list: List<MusicVideoEntity>) = MusicVideoAdapter.replaceItems(this, list)
