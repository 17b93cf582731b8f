package app.repository

import net.ellazo.ApiResponse

/**
 * The named-argument form the repositories' Kotlin code builds net.ellazo.ApiResponse with (the
 * class is Java, so its own constructor takes no names or defaults).
 */
fun <T> ApiResponse(
    isError: Boolean = false,
    error: String? = null,
    errorId: Int? = null,
    data: T? = null,
): ApiResponse<T> = ApiResponse(isError, error, errorId, data, 0)
