package app.artist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Reads artist data already saved in the local library and displays it.
 * If nothing is found locally, fetches the artist detail when connected,
 * otherwise shows an error state.
 */
class CheckLibraryForArtistAction(
    private val viewModel: ArtistDetailViewModel,
    private val artistName: String,
) {
    /**
     * The three reads run one after another, not in parallel, each on the IO dispatcher.
     */
    suspend operator fun invoke() {
        val albums = withContext(Dispatchers.IO) {
            viewModel.albumRepository.fetchSavedAlbumArtist(artistName)
        }
        val songs = withContext(Dispatchers.IO) {
            viewModel.songRepository.getSavedArtistSongs(artistName)
        }
        val videos = withContext(Dispatchers.IO) {
            viewModel.downloadRepository.getArtistObsaLin(artistName)
        }

        // A remote fetch happens only when all three local lists are empty; any saved item shows
        // local data instead.
        if (albums.isEmpty() && songs.isEmpty() && videos.isEmpty()) {
            if (viewModel.networkHelper.isConnected())
                viewModel.fetchArtistDetail(artistName)
            else
                viewModel._uiState.update { it.copy(failed = true) }
        } else {
            viewModel.fetchDetailWithItems(artistName, songs, albums, videos)
        }
    }
}
