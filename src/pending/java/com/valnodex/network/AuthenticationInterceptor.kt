/*
 * OkHttp interceptor that copies each outgoing request into a builder and logs every incoming
 * header name. It passes the builder fixed client values and the stored language. When the stored
 * is_login flag is true, it also passes a bearer token from the preferences. It then sends the
 * built request down the chain. A logged-in call that comes back 401 clears the session.
 * Exceptions thrown anywhere in the chain turn into a synthetic response instead of propagating.
 */
package com.valnodex.network

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import preferences.SessionPreferences
import session.AppLog
import session.SessionManager

class AuthenticationInterceptor(
    private val appPreference: SessionPreferences,
    private val sessionManager: SessionManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val requestBuilder = chain.request().newBuilder()
            val headers = chain.request().headers
            val keys = headers.names()
            keys.forEach {
                AppLog.log(it)
            }

            requestBuilder.a("Content-Type", "application/json")
            requestBuilder.a("Accept", "application/json")
            requestBuilder.a("build", "17")
            requestBuilder.a("version", "1.5.2")
            requestBuilder.a("accept-language", appPreference.language())
            requestBuilder.a("client-type", "android")


            // The flag defaults to false, so if it is missing the request goes out without the
            // bearer value.
            return if (appPreference.sharedPreferences.getBoolean("is_login", false)) {
                requestBuilder.a("Authorization", "Bearer ${appPreference.accessToken()}")

                val response = chain.proceed(requestBuilder.build())

                // The 401 response is still returned after the session is cleared, so callers also
                // see the failure.
                if (response.code == 401) {
                    sessionManager.clearSession()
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
            builder.code(1)
            val responseBody = "".toResponseBody()
            builder.body(responseBody)
            builder.request(chain.request())
            builder.build()
        }
    }


}
