package app.util

import net.ellazo.GeneralError

/**
 * Outcome of a repository call: Success carries the parsed value, Failure the error (read as
 * value or error).
 */
sealed class ApiResult<out T>

/**
 * data is the same value; equals, hashCode and copy use value only.
 */
data class Success<out T>(val value: T) : ApiResult<T>() {
    val data: T get() = value
}

data class Failure(val value: GeneralError) : ApiResult<Nothing>() {
    val error: GeneralError get() = value

    /**
     * Always returns value, so it is never null on a Failure.
     */
    fun getOrNull(): GeneralError? = value
}
