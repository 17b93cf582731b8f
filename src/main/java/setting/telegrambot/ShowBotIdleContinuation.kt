package setting.telegrambot

import app.playback.events.BotState
import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment
import helpers.KeyboardHelper

/**
 * The idle state (the status could not be loaded, or a disconnect failed): the loading view goes
 * and the reason is shown, the server's message when it sent one, else the state's string resource.
 */
internal class ShowBotIdleContinuation(
    private val fragment: TelegramBotFragment,
    private val state: BotState.BotIdle,
) {
    fun run() {
        // The loading view hides even when no message is shown.
        fragment.binding.loadingView.hide()
        val message = state.message
        if (message != null) {
            KeyboardHelper.showMessage(fragment, message)
        } else {
            // Without a message, chatId is shown as a string resource id; when both are null
            // nothing is shown.
            state.chatId?.let { KeyboardHelper.showMessage(fragment, it) }
        }
    }
}
