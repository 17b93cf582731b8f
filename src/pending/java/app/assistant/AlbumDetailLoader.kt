package app.assistant

import app.repository.AlbumDetailFetch
import app.util.Success
import com.valnodex.data.local.models.album.Album

internal class AlbumDetailLoader(
    private val repository: MediaAssistant,
    private val album: Album,
) {
    /**
     * unwrap is applied to the fetch result before it is returned to the caller.
     */
    suspend fun load() = (AlbumDetailFetch(repository.albumRepository, album.albumId, null).fetch() as? Success)?.data
}
