/*
 * Writes an edited song back through the song DAO.
 */
package app.repository

import com.valnodex.data.local.models.song.Song

suspend inline fun UpdateSongLambda(song: Song, repository: SongRepository) {
    repository.songDao.updateSong(song)
}
