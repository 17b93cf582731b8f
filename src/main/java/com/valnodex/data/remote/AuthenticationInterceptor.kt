/*
 * Adds fixed JSON and client headers and the user's language to each outgoing request; while the
 * preference says a user is logged in, it also adds a bearer token from the same preferences. A
 * 401 on such a call logs the session out but is still returned to the caller. Any exception
 * raised while building or sending the request becomes a made-up response instead of propagating.
 */
package com.valnodex.data.remote

import app.core.AuthManager
import com.valnodex.utils.AppPreference
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Adds the client headers to every request and, while logged in, the bearer token. A 401 on an
 * authorised call clears the session.
 */
class AuthenticationInterceptor(
    private val appPreference: AppPreference,
    private val sessionManager: AuthManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val requestBuilder = chain.request().newBuilder()
            requestBuilder.addHeader("Content-Type", "application/json")
            requestBuilder.addHeader("Accept", "application/json")
            requestBuilder.addHeader("build", "17")
            requestBuilder.addHeader("version", "1.5.2")
            requestBuilder.addHeader("accept-language", appPreference.appLanguage)
            requestBuilder.addHeader("client-type", "android")
            // Logged-out requests carry no Authorization header, and a 401 on them does not log
            // out.
            if (appPreference.isLoggedIn) {
                requestBuilder.addHeader("Authorization", "Bearer ${appPreference.token}")
                val response = chain.proceed(requestBuilder.build())
                if (response.code == 401) {
                    sessionManager.logout()
                }
                response
            } else {
                chain.proceed(requestBuilder.build())
            }
        } catch (e: Exception) {
            // Any failure yields an empty placeholder response with code 1
            val builder = Response.Builder()
            builder.protocol(Protocol.HTTP_1_1)
            builder.message("")
            // Code 1 lies outside 200..299, so a caller checking isSuccessful sees a failure.
            builder.code(1)
            builder.body("".toResponseBody())
            builder.request(chain.request())
            builder.build()
        }
    }
}
