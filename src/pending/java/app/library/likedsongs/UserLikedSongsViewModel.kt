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

class UserLikedSongsViewModel(
  private val database: AppDatabase,
  private val songRepository: SongRepository,
  private val downloadRepository: DownloadRepository,
  private val appPreference: AppPreference,
  private val songUseCases: SongUseCases
) : ViewModel() {
  val songsState = MutableStateFlow(LikedSongsState())
  val songsFlow = songsState.asStateFlow()

  /**
   * Read once when the view model is built, so a later change to the preference is not seen by
   * this instance.
   */
  private var reversed: Boolean = appPreference.prefs.getBoolean("user_liked_songs_reversed", false)

  val likedSongs: Flow<List<Song>> =
    LikedSongsFlow(database.likedSongsDao().getLikedSongsFlow(), this)

  /**
   * Each collect starts a fresh collection of the DAO flow, so every collector gets its own stream
   * of mapped lists.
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

        // Checked again on every emission, so the order follows the current value of reversed.
        if (viewModel.reversed) {
          songs = songs.reversed()
        }
        // Runs after the reversal, so the download info is applied to the list in its final order.
        val downloadedSongs = viewModel.songUseCases.setSongDownloadInfo.setSongDownloadInfo(
          songs,
          false
        )
        collector.emit(downloadedSongs)
      }
    }
  }
}
