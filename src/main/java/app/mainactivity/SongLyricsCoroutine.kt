/*
 * Fetches lyrics for one song and turns the states from the lyrics use case into player events on
 * the view model. The flow is built from the use case and the song, and a catch continuation
 * handles its errors. The flow runs on the IO dispatcher, while the nested collector maps each
 * state to an event on the caller's dispatcher.
 */
package app.mainactivity

import app.playback.events.PlayerAction
import app.data.song.SongLyricsContinuation
import app.data.song.SongLyricsErrorContinuation
import app.playback.events.LyricsState
import com.valnodex.data.local.models.song.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Coroutine class for fetching song lyrics and passing the result on as player events.
 */
class SongLyricsCoroutine(
    private val viewModel: MainViewModel,
    private val song: Song
) {
    suspend operator fun invoke() {
        val holder = viewModel.songUseCases.songLyrics
        flow(SongLyricsContinuation(holder, song))
            .catch(SongLyricsErrorContinuation())
            .flowOn(Dispatchers.IO)
            .collect(SongLyricsCollector(viewModel, song))
    }

    /**
     * Turns each lyrics state into the matching player event.
     */
    class SongLyricsCollector(
        private val viewModel: MainViewModel,
        private val song: Song
    ) : FlowCollector<LyricsState> {
        override suspend fun emit(value: LyricsState) {
            // Only these two states produce an event, and any other state is dropped because this
            // when is a statement. The updated case sends the lyrics with this song's id, and the
            // loaded case sends a queue update that carries no lyrics.
            when (value) {
                is LyricsState.LyricsUpdated -> {
                    viewModel.emitEvent(PlayerAction.OnPlaybackUpdate(null, null, null, null, null, null, null, value.lyrics!!, song.songId, null, 0))
                }
                is LyricsState.LyricsLoaded -> {
                    viewModel.emitEvent(PlayerAction.OnQueueUpdate(null, null, null, null, null, null, null, null, null, null, 1023))
                }
            }
        }
    }
}
