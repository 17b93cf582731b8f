package app.albumdetail

import app.repository.AlbumDetailFetch
import app.repository.AlbumDetailFetcher
import app.repository.AlbumRepository
import app.repository.InsertAlbumsSongsRequest
import app.repository.getAlbumsDetailSongs
import app.repository.updateAlbumsDetail
import app.songlist.SongListAdapter
import com.valnodex.data.local.models.album.AlbumDetail
import com.valnodex.data.local.models.song.CacheSong
import com.valnodex.data.local.models.song.Song
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The names the album detail view model calls, joined to the repository's pieces that do the
 * work under other names, and the Kotlin copy its jobs call on the Java state (the cache flags
 * carry over, as in the state's own copy).
 */
fun AlbumDetailState.copy(
    detail: AlbumDetail? = this.detail,
    searchResults: List<Song>? = this.searchResults,
    sortedList: List<Song>? = this.sortedList,
    message: String? = this.message,
    messageId: Int? = this.messageId,
    songsDownloadStart: Boolean? = this.songsDownloadStart,
    isLoading: Boolean = false,
    followState: Boolean? = this.followState,
): AlbumDetailState = AlbumDetailState(isLoading, detail, sortedList, searchResults, isAlbumCachedInDB, isAlbumCachedOnDisk,
    messageId, message, failed, followState, songsDownloadStart, backPressed, showPurchase)

/**
 * The same flow as uiState. Callers written against the underscored name read it here, so both
 * names see one state.
 */
val AlbumDetailViewModel._uiState get() = uiState

/** Asks the server for the album (songs given are kept, the missing ones fetched). */
suspend fun AlbumRepository.getAlbumDetail(albumId: String, songs: ArrayList<Song>?) = AlbumDetailFetch(this, albumId, songs).fetch()

/** The album detail kept in the cache table. */
suspend fun AlbumRepository.albumDetail(albumId: String) = AlbumDetailFetcher(this, albumId)()

/**
 * The album's stored songs, read through the repository's detail-songs query.
 */
suspend fun AlbumRepository.getSongsForAlbum(albumId: String) = getAlbumsDetailSongs(albumId)

/**
 * Writes the detail straight through the cache DAO. It does not go through the repository's update
 * path that updateAlbum takes.
 */
suspend fun AlbumRepository.insertAlbumWithSongs(album: AlbumDetail) = cacheDao.insertAlbumDetail(album)

suspend fun AlbumRepository.updateAlbum(album: AlbumDetail) = updateAlbumsDetail(album)

/**
 * The request takes an ArrayList, so the songs are copied. Later changes to the caller's list do
 * not reach the request.
 */
suspend fun AlbumRepository.insertAlbumSongs(songs: List<CacheSong>) = InsertAlbumsSongsRequest(this, ArrayList(songs)).execute()

/** Filters the album's songs by title into the state's search results (an empty query clears them). */
@Suppress("UNCHECKED_CAST")
suspend fun AlbumDetailViewModel.searchSongsInList(query: String) {
    (SearchSongsInListAction(query, this, null) as suspend CoroutineScope.() -> Any?).invoke(kotlinx.coroutines.GlobalScope)
}

/** Clears or shows a song's loading spinner. */
fun SongListAdapter.setLoading(songId: String, isLoading: Boolean) = onDownloadResult(songId, isLoading)

/** Download state of the songs from the database and the files (offline: only what is on disk). */
suspend fun app.data.song.SetSongDownloadInfo.setSongDownloadInfo(songs: List<Song>, isOffline: Boolean) = invoke(songs, isOffline)
