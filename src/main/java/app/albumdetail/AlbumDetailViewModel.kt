/*
 * Holds the album detail screen state in a MutableStateFlow and fills it from AlbumRepository,
 * running songs through songUseCases.setSongDownloadInfo before each publish. loadAlbum reads an
 * album by id, while loadAlbumSongs looks it up by keyword and rebuilds its songs from cached
 * rows. cacheAlbum writes the album back and picks insert or update from the state's
 * isAlbumCachedInDB flag, which CheckCacheStateJob sets, so that check should run first. The plain
 * var flags and keyword are read and written directly by the jobs and the fragment.
 */
package app.albumdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valnodex.data.local.models.album.AlbumDetail
import com.valnodex.utils.AppPreference

import app.data.song.SongUseCases
import app.media2.CoroutineErrors
import app.media2.NetworkHelper
import app.repository.AlbumRepository
import app.repository.SongRepository
import app.repository.DownloadRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumDetailViewModel(
    val albumRepository: AlbumRepository,
    val songRepository: SongRepository,
    val downloadRepository: DownloadRepository,
    @JvmField val appPreference: AppPreference,
    val networkHelper: NetworkHelper,
    private val songUseCases: SongUseCases
) : ViewModel() {

    // State Flow
    @JvmField
    val uiState = MutableStateFlow(AlbumDetailState())
    /**
     * Read-only view for collectors; every write goes through uiState.
     */
    val uiStateFlow = uiState.asStateFlow()

    // ui states
    var isLoadingAlbum: Boolean = false
    var isLoadingSongs: Boolean = false
    @JvmField
    var isDownloadOnly: Boolean = false
    var isOffline: Boolean = false

    // retry count
    var retryCount: Int = 0

    var isCacheChecked: Boolean = false

    var isFirstLoad: Boolean = true

    /**
     * Album key used by loadAlbumSongs, cacheAlbum and CheckCacheStateJob, so it must be set
     * before they run.
     */
    var keyword: String = ""

    // load album
    suspend fun loadAlbum(id: String) {
        // A null result leaves the state untouched.
        val album = albumRepository.loadAlbumDetail(id) ?: return
        val updatedList = songUseCases.setSongDownloadInfo.setSongDownloadInfo(album.songsList, isOffline = false)
        // The list is replaced in place, so the album object itself carries the annotated songs;
        // null as the second copy argument drops earlier search results, unlike
        // syncSongsWithPlaylist.
        album.songsList.clear()
        album.songsList.addAll(updatedList)
        uiState.update { it.copy(album, null) }
    }

    // load songs
    suspend fun loadAlbumSongs() {
        // The !! throws NullPointerException to the caller when no album exists for keyword.
        val albumDetail = withContext(Dispatchers.IO) {
            albumRepository.albumDetail(keyword)
        }!!

        val cacheSongs = withContext(Dispatchers.IO) {
            albumRepository.getSongsForAlbum(albumDetail.id)
        }

        val albumSongsList = cacheSongs.map { cacheSong -> cacheSong.toSong() }
        val updatedList = songUseCases.setSongDownloadInfo.setSongDownloadInfo(albumSongsList, isOffline = false)
        // Keeps the first song per songId; ids a, b, a become a, b.
        val distinctList = updatedList.distinctBy { it.songId }

        // An empty cache leaves the album with no songs.
        albumDetail.songsList.clear()
        if (distinctList.isNotEmpty()) {
            albumDetail.songsList.addAll(distinctList)
        }

        uiState.update { it.copy(albumDetail, null) }
    }

    // cache album
    suspend fun cacheAlbum(album: AlbumDetail) {
        // Without this flag check a second call would insert the album again instead of updating
        // it.
        if (!uiState.value.isAlbumCachedInDB) {
            withContext(Dispatchers.IO) {
                albumRepository.insertAlbumWithSongs(album)
            }
        } else {
            withContext(Dispatchers.IO) {
                albumRepository.updateAlbum(album)
            }
            // syncAlbum runs on the caller's dispatcher, not IO.
            albumRepository.syncAlbum(keyword)
        }

        // Song rows are tagged with keyword and inserted in both branches.
        val albumSongs = album.songsList.map { it.toAlbumCache(keyword) }
        withContext(Dispatchers.IO) {
            albumRepository.insertAlbumSongs(albumSongs)
        }
    }

    // update song download state
    fun setDownloadOnly(isDownloadOnly: Boolean) {
        // Launched in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            syncSongsWithPlaylist(isDownloadOnly)
        }
    }

    /** Marks whether only downloaded songs are wanted and redraws the songs with their download state. */
    private suspend fun syncSongsWithPlaylist(isDownloadOnly: Boolean) {
        // The flag is stored even when no album is loaded yet.
        this.isDownloadOnly = isDownloadOnly
        val album = uiState.value.detail ?: return
        val updatedList = songUseCases.setSongDownloadInfo(album.songsList, false)
        album.songsList.clear()
        album.songsList.addAll(updatedList)
        uiState.update { it.copy(album, it.searchResults) }
    }

    // search songs
    fun search(keyword: String) {
        // Runs on IO with CoroutineErrors.handler receiving uncaught exceptions from the search.
        viewModelScope.launch(Dispatchers.IO + CoroutineErrors.handler) {
            searchSongsInList(keyword)
        }
    }
}
