package app.assistant

import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import app.repository.updatePlayCount
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class PlaySongsAction(
    private val items: List<MediaItem>,
    private val controller: MediaController,
    private val songs: List<Song>,
    private val repository: MediaAssistant,
) {
    suspend fun run() {
        try {
            Log.i("MediaAssistant", "playSongs: setting ${items.size} items on controller")
            controller.setMediaItems(items)
            controller.prepare()
            controller.play()
            Log.i("MediaAssistant", "playSongs: play() called")
            // Play counts are updated off the main thread after playback has already started.
            withContext(Dispatchers.IO) {
                for (song in songs) {
                    repository.downloadRepository.updatePlayCount(song.songId)
                }
            }
            // Keeps run suspended for one second after the counts are updated.
            delay(1_000)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
