/*
 * Requests authorization for the device's SDK level, decrypts the body with the stored crypto key
 * and parses it as AuthorizeUserResponse; an error code of 0 yields data, any other code an error
 * ApiResponse with msg.
 */
package app.repository

import android.os.Build
import app.core.decryptJson
import app.util.processBody
import com.google.gson.Gson
import com.valnodex.data.remote.responses.authorize.AuthorizeUserResponse
import okhttp3.ResponseBody

internal suspend fun AuthRepository.authorize() = processBody(api.authorizeUser(Build.VERSION.SDK_INT)) { body: ResponseBody ->
    val encStr = body.bytes().decodeToString()
    val key = preferences.cryptoKey
    val plaintext = decryptJson(encStr, key)

    // A null decrypt result becomes empty, failing the check below and giving an error without a
    // message.
    val jsonStr = plaintext ?: ""
    if (jsonStr.isNotEmpty() && jsonStr.startsWith("{")) {
        val res = Gson().fromJson(jsonStr, AuthorizeUserResponse::class.java)
        if (res.error == 0) {
            ApiResponse(data = res)
        } else {
            ApiResponse(isError = true, error = res.msg)
        }
    } else ApiResponse<AuthorizeUserResponse>(isError = true)

}
