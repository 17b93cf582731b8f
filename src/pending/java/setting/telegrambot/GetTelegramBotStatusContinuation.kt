package setting.telegrambot

import app.playback.events.BotState
import app.util.Failure
import app.util.Success
import com.valnodex.R
import net.ellazo.GeneralError

/**
 * Emits a disconnected state only on the first call, then a connected or idle state based on the
 * repository result.
 */
private suspend fun TelegramBotViewModel.getTelegramBotStatus() {
    val eventEmitter = events
    // Only the first load starts from the disconnected state
    if (firstLoad) {
        eventEmitter.emit(
            BotState.BotDisconnected()
        )
        // Cleared right after the emit so later refreshes go straight to the result.
        firstLoad = false
    }
    when (
        val result = repository.getTelegramBotStatus()

    ) {
        is Success -> {
            val data = result.data // TelegramBot
            eventEmitter.emit(
                BotState.BotConnected(
                    status = data
                )
            )
        }

        is Failure -> {
            when (val error = result.error) { // GeneralError
                is GeneralError.ApiError -> {
                    // API errors show the server's message text; the other failures use a string
                    // resource instead.
                    eventEmitter.emit(
                        BotState.BotIdle(
                            message = error.message
                        )
                    )
                }

                // NetworkError is matched by equality because it carries no data.
                GeneralError.NetworkError -> {
                    eventEmitter.emit(
                        BotState.BotIdle(
                            messageId = R.string.check_network_connection
                        )
                    )
                }

                is GeneralError.UnknownError -> {
                    eventEmitter.emit(
                        BotState.BotIdle(
                            messageId = R.string.failed_to_load
                        )
                    )
                }
            }
        }
    }
}
