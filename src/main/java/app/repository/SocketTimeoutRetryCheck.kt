/*
 * Returns true only for a SocketTimeoutException cause, and always suspends 500 ms before giving
 * either answer.
 */
package app.repository

import kotlinx.coroutines.delay
import java.net.SocketTimeoutException

class SocketTimeoutRetryCheck(
    private val cause: Throwable
) {
    suspend operator fun invoke(): Boolean {
        val shouldRetry = cause is SocketTimeoutException
        delay(500L)
        return shouldRetry
    }
}
