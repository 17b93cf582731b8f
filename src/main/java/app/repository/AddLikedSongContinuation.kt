/*
 * Converts the song to a LikedSong and inserts it through likedSongsDao.
 */
package app.repository

import com.valnodex.data.local.models.song.LikedSong
import com.valnodex.data.local.models.song.Song

suspend fun SongRepository.addLikedSong(song: Song) {
    likedSongsDao.insertNewSong(LikedSong.fromSong(song))
}
