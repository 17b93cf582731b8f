/*
 * Backs the liked-songs screen. It keeps screen state in a MutableStateFlow that is exposed
 * read-only as uiState. It also offers likedSongs, where each database emission is mapped to Song,
 * reversed when isReversed is set, and passed through songUseCases.setSongDownloadInfo before
 * reaching collectors. loadOfflineList fills uiState from a one-shot read of the same table, while
 * search and revertList run their jobs on the IO dispatcher inside viewModelScope.
 */
package app.library.likedsongs

import androidx.lifecycle.ViewModel
import app.data.song.SongUseCases
import app.repository.DownloadRepository
import app.repository.SongRepository
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.song.LikedSong
import com.valnodex.data.local.models.song.Song
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserLikedSongsViewModel(
  internal val database: AppDatabase,
  internal val songRepository: SongRepository,
  internal val repository: DownloadRepository,
  internal val appPreference: AppPreference,
  internal val songUseCases: SongUseCases
) : ViewModel() {
  val mutableUiState = MutableStateFlow(LikedSongsState())
  val uiState = mutableUiState.asStateFlow()

  /**
   * Read once from preferences at construction; the flow and loadOfflineList check the field on
   * each use, so a later change affects the next emission or load.
   */
  internal var isReversed: Boolean = appPreference.prefs.getBoolean("user_liked_songs_reversed", false)

  val likedSongs: Flow<List<Song>> =
    LikedSongsFlow(database.likedSongsDao().getLikedSongsFlow(), this)

  /**
   * Cold flow: every collect call subscribes to the DAO flow anew and wraps the downstream
   * collector, so each list is transformed before it is passed on.
   */
  class LikedSongsFlow(
    private val upstream: Flow<List<LikedSong>>,
    private val viewModel: UserLikedSongsViewModel
  ) : Flow<List<Song>> {
    override suspend fun collect(collector: FlowCollector<List<Song>>) {
      upstream.collect(LikedSongsCollector(collector, viewModel))
    }

    class LikedSongsCollector(
      private val collector: FlowCollector<List<Song>>,
      private val viewModel: UserLikedSongsViewModel
    ) : FlowCollector<List<LikedSong>> {
      override suspend fun emit(value: List<LikedSong>) {
        var songs = value.map { it.toSong() }

        if (viewModel.isReversed) {
          songs = songs.reversed()
        }
        val downloadedSongs = viewModel.songUseCases.setSongDownloadInfo(
          songs,
          false
        )
        collector.emit(downloadedSongs)
      }
    }
  }

  // The loads the screen calls (onResume, onRefresh, search field)
  /** True when the liked songs stored here carry the server's latest update time. */
  suspend fun isUpdated(): Boolean {
    // A null from the server counts as not updated; otherwise the value must equal the one saved
    // under user_liked_songs_updated_at.
    val updatedAt = songRepository.fetchLikedSongsUpdatedAt() ?: return false
    return updatedAt == appPreference.prefs.getString("user_liked_songs_updated_at", "")
  }

  /** Shows the stored liked songs, in the saved order. */
  suspend fun loadOfflineList() {
    var songs = songUseCases.setSongDownloadInfo(database.likedSongsDao().getLikedSongs().map(LikedSong::toSong), false)
    // The list is reversed here after download info is set, the opposite order from
    // LikedSongsCollector.emit.
    if (isReversed) songs = songs.reversed()
    mutableUiState.update { it.copy(isLoading = false, listOfSongs = songs) }
  }

  suspend fun loadData() = CheckUpdatedAndLoadDataJob(this).run()

  /**
   * Returns the launched Job; the search runs on the IO dispatcher and is cancelled when
   * viewModelScope is cleared.
   */
  fun search(query: String) = viewModelScope.launch(Dispatchers.IO) { SearchQueryJob(query, this@UserLikedSongsViewModel).run() }

  fun revertList() = viewModelScope.launch(Dispatchers.IO) { RevertListJob(this@UserLikedSongsViewModel).run() }
}
