package setting.telegrambot

import app.playback.events.BotState
import app.util.Failure
import app.util.Success
import com.valnodex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.GeneralError

internal class DeleteTelegramBotContinuation(
    private val viewModel: TelegramBotViewModel,
) {
    suspend fun run() {
        val eventChannel = viewModel.eventChannel
        val profileRepository = viewModel.profileRepository

        when (
            val response =
                withContext(Dispatchers.IO) {
                    app.repository.DeleteTelegramBotContinuation(
                        profileRepository,
                    ).run()
                }
        ) {
            is Success -> {
                // On success the view model handles the removed bot, and no event is sent on the
                // channel.
                viewModel.onBotDeleted()
            }
            is Failure -> {
                // Each failure kind is sent as a BotIdle event. API errors carry the server
                // message, and the others carry a string resource id.
                when (val error = response.error) {
                    is GeneralError.ApiError -> {
                        val msg = error.message
                        eventChannel.send(BotState.BotIdle(message = msg))
                    }
                    is GeneralError.NetworkError -> {
                        eventChannel.send(BotState.BotIdle(messageId = R.string.check_network_connection))
                    }
                    is GeneralError.UnknownError -> {
                        eventChannel.send(BotState.BotIdle(messageId = R.string.failed_to_load))
                    }
                }
            }
        }
    }
}
