package app.repository

import app.data.mapper.toSong
import app.util.processBody
import com.valnodex.data.remote.requests.MultipleIDsRequest

/**
 * Fetches the library songs of the given ids and stores them in the local song table; data is true
 * when the reply held no songs.
 */
suspend fun SongRepository.getSongsByIds(request: MultipleIDsRequest) = processBody(songApi.getSongByIds(request)) {
    // A non-zero error code short-circuits before any parsing or database write.
    if (it.error != 0) return@processBody ApiResponse(isError = true, error = it.msg)
    // This throws if the result or its songs array is missing. The songs are stored before the
    // reply reports whether any came back.
    val songs = it.result!!["songs"].asJsonArray.map { data -> data.asJsonObject.toSong() }
    songDao.insertSongs(songs)
    // data is true for an empty reply, after an empty insert.
    return@processBody ApiResponse(data = songs.isEmpty())
}
