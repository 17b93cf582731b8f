package app.mylibrary

import app.util.ApiResult
import app.util.Failure
import app.util.Success
import net.ellazo.GeneralError

/**
 * Hands a repository result to the callback of its kind (written from AuthorizeJob, its caller):
 * the value on success, the error on failure.
 */
internal inline fun <T> processApiResult(
    result: ApiResult<T>,
    onSuccess: (T) -> Unit,
    onFailure: (GeneralError) -> Unit,
) {
    // Exactly one callback runs for a Success or a Failure; any other kind runs neither.
    when (result) {
        is Success -> onSuccess(result.value)
        is Failure -> onFailure(result.value)
    }
}
