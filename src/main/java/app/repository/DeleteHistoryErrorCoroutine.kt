/*
 * Reports a failed request to the collector as a generic failed-request message, then prints the
 * stack trace.
 */
package app.repository

import com.valnodex.R
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun DeleteHistoryErrorCoroutine(
    collector: FlowCollector<Resource<Any?>>,
    it: Throwable
) {
    collector.emit(Resource.Error(msgId = R.string.request_failed))
    it.printStackTrace()
}
