package app.artist

import app.repository.ArtistDetailFromCacheFetcher
import app.repository.ArtistPlayItemsFetcher
import app.repository.ArtistRepository
import app.repository.getArtistDetail as requestArtistDetail
import com.valnodex.data.local.models.artist.ArtistDetail
import com.valnodex.data.local.models.song.Song

/**
 * The names the artist detail view model and its jobs call, joined to the repository's pieces
 * that do the work under other names, and the Kotlin copy they call on the Java state (a clear
 * field takes the argument, isLoading ends, the other two flags carry over).
 */
fun ArtistDetailState.copy(
    detail: ArtistDetail? = this.detail,
    messageId: Int? = this.messageId,
    message: String? = this.message,
    failed: Boolean = this.failed,
    followState: Boolean? = this.followState,
    artistPlaySongs: List<Song>? = this.artistPlaySongs,
    isLoading: Boolean = false,
): ArtistDetailState = ArtistDetailState(isLoading, detail, messageId, message, failed, followState, artistPlaySongs, artistIsEmpty, backPressed)

/** The artist row kept in the database (its sections are not stored there). */
suspend fun ArtistRepository.getArtistDetail(artistId: String): ArtistDetail? = ArtistDetailFromCacheFetcher(this, artistId)()

/** The stored detail when it still has its sections; otherwise the screen asks the server. */
suspend fun ArtistRepository.getArtistDetailFromCache(artistId: String): ArtistDetail? =
    getArtistDetail(artistId)?.takeIf { it.items.isNotEmpty() }

/** Asks the server for the artist with its sections (songs, albums, videos). */
suspend fun ArtistRepository.getListArtistDetail(artistId: String) = requestArtistDetail(artistId)

/** The artist's songs to play: "shuffle" or in order. */
suspend fun ArtistRepository.getArtistPlayItems(artistId: String, type: String) = ArtistPlayItemsFetcher(this, artistId, type).fetch()

/** The server's message of an API error (the jobs read it from the failure's error). */
val net.ellazo.GeneralError.message: String? get() = (this as? net.ellazo.GeneralError.ApiError)?.message

/**
 * The name the artist jobs call for the helper's connectivity check. Whatever isConnected returns
 * is passed back unchanged, so the jobs see exactly the helper's answer.
 */
fun app.media2.NetworkHelper.isNetworkConnected() = isConnected()
