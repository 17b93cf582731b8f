package com.valnodex.data.remote

import com.valnodex.utils.AppPreference
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the server named by the base_url preference: the scheme, host and port
 * of the request are replaced by the preference's, the path and query are kept. The preference is
 * read on each request, so a new base URL takes effect at once.
 */
class DynamicBaseUrlInterceptor(
    private val appPreference: AppPreference
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // toHttpUrl throws IllegalArgumentException on a malformed preference. That exception
        // leaves this interceptor and fails the call.
        val baseUrl = appPreference.baseUrl.toHttpUrl()
        val url = request.url.newBuilder()
            .scheme(baseUrl.scheme)
            .host(baseUrl.host)
            .port(baseUrl.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
