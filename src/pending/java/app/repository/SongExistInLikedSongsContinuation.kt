/*
 * Asks the liked-songs DAO whether the given songId is already stored.
 */
package app.repository

internal suspend fun SongRepository.checkIsSongExistInLikedSongs(songId: String) = likedSongsDao.isSongExist(songId)
