package app.data.song

import app.playback.events.LyricsState
import app.repository.fetchSongLyrics
import app.util.Failure
import app.util.Success
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of the lyrics flow (app/mainactivity/SongLyricsCoroutine): fetches the song's lyrics
 * through the repository; found lyrics go out as LyricsUpdated, a failed fetch as LyricsLoaded
 * without lyrics.
 */
class SongLyricsContinuation(
    private val holder: FetchSongLyric,
    private val song: Song
) : suspend (FlowCollector<LyricsState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LyricsState>) {
        // Success is tagged with the song's id. Failure emits LyricsLoaded(null), so the collector
        // gets one state either way.
        when (val result = holder.songRepository.fetchSongLyrics(song)) {
            is Success -> collector.emit(LyricsState.LyricsUpdated(song.songId, result.value))
            is Failure -> collector.emit(LyricsState.LyricsLoaded(null))
        }
    }
}
