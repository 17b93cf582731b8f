/*
 * Deletes the Telegram bot through the repository on the IO dispatcher and reports the outcome.
 * Success refreshes the view model, and each failure kind is sent on the view model's event
 * channel as a BotIdle state. The class is itself a suspend function taking a CoroutineScope, so
 * it can be launched directly, and invoking it just calls run.
 */
package setting.telegrambot

import app.playback.events.BotState
import app.util.Failure
import app.util.Success
import com.valnodex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import app.repository.deleteTelegramBot
import net.ellazo.GeneralError

internal class DeleteTelegramBotContinuation(
    private val viewModel: TelegramBotViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** As melmetia.ImportActionClickListener launches it (its completion is the launch's). */
    constructor(viewModel: TelegramBotViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope argument is ignored; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The events are cast to a Channel so that failures can be sent; send suspends if the
        // channel cannot accept the value yet.
        val eventChannel = viewModel.events as Channel<BotState>
        val profileRepository = viewModel.repository

        when (
            val response =
                withContext(Dispatchers.IO) {
                    profileRepository.deleteTelegramBot()
                }
        ) {
            is Success -> {
                // Success sends no event here; the state shown after deletion comes from the
                // refresh.
                viewModel.refresh()
            }
            is Failure -> {
                when (val error = response.error) {
                    is GeneralError.ApiError -> {
                        val msg = error.message
                        // API failures pass code 2 with the server message and no resource id,
                        // while the other failures pass 0 with a string resource and no message.
                        eventChannel.send(BotState.BotIdle(2, null, msg))
                    }
                    is GeneralError.NetworkError -> {
                        eventChannel.send(BotState.BotIdle(0, R.string.check_network_connection, null))
                    }
                    is GeneralError.UnknownError -> {
                        eventChannel.send(BotState.BotIdle(0, R.string.failed_to_load, null))
                    }
                }
            }
        }
    }
}
