/*
 * Fetches the bot status: error code 0 yields its result, and any other code yields an error with
 * the server message.
 */
package app.repository

import app.util.processBody

suspend fun ProfileRepository.telegramBotStatusCoroutine() = processBody(
    responseBody = api.getTelegramBotStatus(),
    converter = { response ->
        if (response.error == 0)
            ApiResponse(data = response.result!!)
        else
            ApiResponse(isError = true, error = response.msg)
    }
)
