package app.repository

/** Removes one liked song from local storage by its id (DeleteLikedSongContinuation). */
suspend fun SongRepository.deleteLikedSong(songId: String) = DeleteLikedSongContinuation(this, songId).execute()
