/*
 * Handles a failed flow of today's items by emitting an internet-problem error resource and then
 * printing the stack trace.
 */
package app.repository

import com.valnodex.R
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

class GetTodayItemsErrorHandler {
    suspend fun invoke(collector: FlowCollector<Resource<List<*>>>, cause: Throwable) {
        collector.emit(Resource.Error(msgId = R.string.internet_problem_try_again))
        cause.printStackTrace()
    }
}
