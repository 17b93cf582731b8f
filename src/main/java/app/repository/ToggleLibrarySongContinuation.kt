/*
 * Sends a library toggle request for the song; any exception is printed and swallowed, never
 * rethrown.
 */
package app.repository

import com.valnodex.data.remote.requests.SingleIDRequest

suspend fun SongRepository.toggleAddOrRemoveSongFromLibrary(songId: String) {
    try {
        songApi.addOrRemoveSongFromLibrary(SingleIDRequest(songId))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
