/*
 * Catch handler for a Resource flow: on any error it emits Resource.Error with the failed_to_load
 * string id, then prints the stack trace.
 */
package app.repository

import com.valnodex.R
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

class SearchHistoryErrorHandler<T> : suspend (FlowCollector<Resource<T>>, Throwable) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<Resource<T>>, throwable: Throwable) {
        flowCollector.emit(Resource.Error(msgId = R.string.failed_to_load))
        throwable.printStackTrace()
    }
}
