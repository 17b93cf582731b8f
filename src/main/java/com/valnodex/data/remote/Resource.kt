package com.valnodex.data.remote

/**
 * State of a screen's request: Success carries data, Error a server message or a string
 * resource id (msgId), Loading whether loading is under way.
 */
sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
    val msgId: Int? = null,
    val isLoading: Boolean? = null,
) {
    /**
     * data may be null even on success.
     */
    class Success<T>(data: T?) : Resource<T>(data = data)

    class Error<T>(message: String? = null, msgId: Int? = null) : Resource<T>(message = message, msgId = msgId)

    /**
     * Loading(false) signals that loading has ended without carrying any data.
     */
    class Loading<T>(isLoading: Boolean = true) : Resource<T>(isLoading = isLoading)
}
