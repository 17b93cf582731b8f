/*
 * Requests deletion of the Telegram bot on the IO dispatcher and maps the reply to an ApiResponse.
 */
package app.repository

import app.util.processBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileRepository.deleteTelegramBot() = withContext(Dispatchers.IO) {
    api.deleteTelegramBot().processBody {
        // An error code of zero gives false first and true last; any other code gives true first,
        // with the server msg second.
        if (it.error == 0) {
            ApiResponse(
                false,
                null, null,
                true
            )
        } else {
            ApiResponse(
                true,
                it.msg,
                null,
                null
            )
        }
    }
}
