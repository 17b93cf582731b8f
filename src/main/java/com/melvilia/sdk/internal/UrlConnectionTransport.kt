/*
 * Sends one JSON request per call and returns its status code and body text as an HttpResponse.
 * The connection is disconnected in finally, even when writing or reading throws.
 */
package com.melvilia.sdk.internal

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Transport built on [java.net.HttpURLConnection]. Sends the body as UTF-8 JSON and
 * reads the response (or error) body as UTF-8 text.
 */
public class UrlConnectionTransport : HttpTransport {
  @Throws(IOException::class)
  override fun send(method: String, url: String, body: String): HttpResponse {
    val connection = URL(url).openConnection() as HttpURLConnection
    return try {
      connection.requestMethod = method
      connection.connectTimeout = 30_000
      connection.readTimeout = 30_000
      connection.doOutput = true
      connection.setRequestProperty("Content-Type", "application/json")
      connection.setRequestProperty("Accept", "application/json")
      connection.setRequestProperty("User-Agent", "BeaconSDK-Android/0.1.0")
      connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }

      // Reading responseCode completes the exchange, and any IOException propagates to the caller.
      val status = connection.responseCode
      // Status 400 and above are read from errorStream, which can be null; a null stream yields an
      // empty body.
      val stream = if (status >= 400) connection.errorStream else connection.inputStream
      val responseBody = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
      HttpResponse(status, responseBody)
    } finally {
      connection.disconnect()
    }
  }
}
