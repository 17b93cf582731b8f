package app.assistant

import app.util.unwrap
import com.valnodex.data.local.models.album.Album

internal class AlbumDetailLoader(
    private val repository: MediaAssistant,
    private val album: Album,
) {
    /**
     * unwrap is applied to the fetch result before it is returned to the caller.
     */
    suspend fun load() = repository.albumRepository.fetchAlbumDetail(album.albumId).unwrap()
}
