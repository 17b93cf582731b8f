/*
 * Requests lyrics for a Song by sending its id, artists and title as AES-encrypted JSON through
 * songApi. The reply is decrypted with the same preference key and mapped with Gson to
 * SongLyricsEntity. The lyrics are stored through lyricDao on the IO dispatcher before they are
 * returned.
 */
package app.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.responses.song.SongLyricsEntity
import app.core.decryptJson
import app.core.encryptAes
import app.util.processBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.ApiResponse
import app.util.ApiResult

/** The preference the request's key is read from. */
private val SongRepository.appPreference get() = preferences

/** Fetching song lyrics **/
suspend fun SongRepository.fetchSongLyrics(song: Song): ApiResult<SongLyricsEntity>{
    val songNode = JsonObject().apply {
        addProperty("id", song.songId)
        addProperty("artists", song.artists)
        addProperty("title", song.title)
    }
    val dataNode = JsonObject().apply {
        add("song", songNode)
    }
    // The request body is the encrypted string of {"song": {...}}.
    val dataSending = encryptAes(dataNode.toString(), appPreference.getCryptoKey())
    return processBody(songApi.getSongLyric(dataSending)) { res ->
        val encryptedJson = res.string()
        val decryptedJson = decryptJson(encryptedJson, appPreference.getCryptoKey())
        // A failed decryption becomes an empty string, which the check below reports as an error.
        val jsonStr = decryptedJson ?: ""
        // Validate response
        if (jsonStr.isEmpty() || jsonStr.startsWith("{\"error\":1")) {
            // An empty reply, or one starting with an error value of 1, returns an error response
            // without parsing.
            return@processBody ApiResponse(isError = true, error = "NO_MESSAGE"
            )
        }
        try {
            /** Parsed lyrics */
            val lyricsObject = Gson().fromJson(
                jsonStr, TypeToken.get(SongLyricsEntity::class.java))
            // Store the lyrics on the IO dispatcher before returning
            withContext(Dispatchers.IO) {
                // The lyrics are saved under the song's id, so the parsed entity is stored before
                // it is handed back.
                lyricDao.insertLyric(song.songId, lyricsObject)
            }
            ApiResponse(
                data = lyricsObject
            )
        } catch (e: Exception) {
            // Exceptions from Gson parsing or the database insert are printed and turned into an
            // error response instead of propagating.
            e.printStackTrace()
            ApiResponse(true, "NO_MESSAGE")
        }
    }
}
