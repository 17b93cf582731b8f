/*
 * Emits a Resource.Error carrying the failed-to-load string id, then prints the held throwable's
 * stack trace.
 */
package app.repository

import com.valnodex.R
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

class HomeSearchErrorFlow(
    private val error: Throwable
) {
    suspend fun invoke(collector: FlowCollector<Resource<List<Any>>>) {
        collector.emit(Resource.Error(msgId = R.string.failed_to_load))
        error.printStackTrace()
    }
}
