/*
 * Emits one fixed player event into the view model's events. Invoke must run inside a coroutine.
 */
package app.mainactivity

import app.playback.events.PlayerAction

class FireEventLambda (
    private val viewModel : MainViewModel,
    private val event: PlayerAction
) {
    suspend operator fun invoke(): Unit = viewModel.events.emit(event)
}
