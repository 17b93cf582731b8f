package app.data.song

import app.playback.events.LyricsState
import kotlinx.coroutines.flow.FlowCollector

/** The lyrics flow's catch: a fetch that threw ends like a failed one, as LyricsLoaded without lyrics. */
class SongLyricsErrorContinuation : suspend (FlowCollector<LyricsState>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LyricsState>, cause: Throwable) {
        // The cause is printed and not rethrown, so the flow completes normally.
        cause.printStackTrace()
        collector.emit(LyricsState.LyricsLoaded(null))
    }
}
