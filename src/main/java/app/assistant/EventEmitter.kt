/*
 * Carries player actions to collectors through a shared flow without replay: emitEvent drops an
 * action while nobody collects, and suspends only once five buffered actions are waiting.
 */
package app.assistant

import app.playback.events.PlayerAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventEmitter {
    @JvmField
    val events = MutableSharedFlow<PlayerAction>(extraBufferCapacity = 5)
    @JvmField
    val sharedFlow: SharedFlow<PlayerAction> = events.asSharedFlow()

    suspend fun emitEvent(action: PlayerAction) {
        events.emit(action)
    }
}
