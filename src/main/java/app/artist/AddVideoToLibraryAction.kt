package app.artist

import app.repository.InsertMusicVideoToLibraryCoroutine
import com.valnodex.data.local.models.music_video.MusicVideoEntity

/**
 * Persists a music video to local storage (library).
 */
class AddVideoToLibraryAction(
    private val viewModel: ArtistDetailViewModel,
    private val video: MusicVideoEntity,
) {
    /**
     * No dispatcher switch, so the repository call runs on the caller's context.
     */
    suspend operator fun invoke() {
        InsertMusicVideoToLibraryCoroutine(viewModel.downloadRepository, video)()
    }
}
