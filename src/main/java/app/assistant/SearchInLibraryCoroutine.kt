/*
 * Looks up songs for a query in three stages: matching songs, then the cached songs of the first
 * matching album, then those of the first matching playlist. The first non-empty list gets its
 * download info set and is returned.
 */
package app.assistant

import com.valnodex.data.local.models.song.Song

/**
 * Executed in Coroutine scope
 * Returns songs if Queries parameters are successfully able to filter
 * Else return null
 * */
internal suspend fun MediaAssistant.searchInLibrary(
    query: String,
    songs: Boolean,
    albums: Boolean,
    playlist: Boolean
): List<Song>? {

    val setSongDownloadInfo = songUseCases.setSongDownloadInfo

    // Songs are searched when songs is true or when neither albums nor playlist is set, so all
    // three flags false tries songs, then albums, then playlists.
    if ((songs || (!albums && !playlist))) {
        val songResult = appDatabase.songDao().searchWithQuery(query)

        if (songResult.isNotEmpty()) {
            setSongDownloadInfo(songResult, true)

            return songResult
        }
    }

    if ((albums || !playlist)) {
        val album = appDatabase.albumDao().searchWithQuery(query).firstOrNull()

        if (album != null) {
            val songResult = appDatabase.cacheDao().getCacheSongsWithAlbumId(album.albumId)

            if (songResult.isNotEmpty()) {
                return songResult.map { it.toSong() }
                    .also { setSongDownloadInfo(it, true) }
            }
        }
    }

    // Playlists are tried last whatever the flags.
    val playlistResult = appDatabase.playlistDao().searchWithQuery(query).firstOrNull()

    if (playlistResult != null) {
        val cacheSongsList = appDatabase.cacheDao().getCacheSongsWithPlaylistId(playlistResult.playlistId)

        if (cacheSongsList.isNotEmpty()) {
            return cacheSongsList
                .map { it.toSong() }
                .also { setSongDownloadInfo(it, true) }
        }
    }

    return null
}
