/*
 * Fetches the Telegram bot status from the repository and sends the outcome as a BotState event
 * into the view model's events channel. On the first call it emits a disconnected state before
 * fetching and clears firstLoad, so later calls skip that step. A success becomes BotConnected
 * carrying the returned data. Each failure kind becomes BotIdle: an API error passes its message,
 * while network and unknown errors pass a string resource instead.
 */
package setting.telegrambot

import app.playback.events.BotState
import app.util.Failure
import app.util.Success
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import app.repository.telegramBotStatusCoroutine
import com.valnodex.R
import net.ellazo.GeneralError

suspend fun TelegramBotViewModel.getTelegramBotStatus() {
    // Each emit casts events to a Channel and suspends in send until the channel accepts the
    // state.
    val eventEmitter = FlowCollector<BotState> { (events as Channel<BotState>).send(it) }
    // Only the first load starts from the disconnected state
    if (firstLoad) {
        eventEmitter.emit(
            BotState.BotDisconnected(null, null, 5)
        )
        firstLoad = false
    }
    when (
        val result = repository.telegramBotStatusCoroutine()

    ) {
        is Success -> {
            val data = result.data // TelegramBot
            eventEmitter.emit(
                BotState.BotConnected(
                    data, null, 4
                )
            )
        }

        is Failure -> {
            when (val error = result.error) { // GeneralError
                is GeneralError.ApiError -> {
                    eventEmitter.emit(
                        BotState.BotIdle(
                            2, null, error.message
                        )
                    )
                }

                is GeneralError.NetworkError -> {
                    eventEmitter.emit(
                        BotState.BotIdle(
                            0, R.string.check_network_connection, null
                        )
                    )
                }

                is GeneralError.UnknownError -> {
                    eventEmitter.emit(
                        BotState.BotIdle(
                            0, R.string.failed_to_load, null
                        )
                    )
                }
            }
        }
    }
}
