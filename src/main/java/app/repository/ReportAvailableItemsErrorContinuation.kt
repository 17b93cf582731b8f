/*
 * Emits a Resource.Error with the failed_to_load string and no data, then prints the throwable's
 * stack trace.
 */
package app.repository

import com.valnodex.R
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<Resource<T>>.reportAvailableItemsError(error: Throwable) {
    emit(Resource.Error(null, R.string.failed_to_load))
    error.printStackTrace()
}
