/*
 * Turns a failure into a generic failed-to-load error resource for the collector, then prints the
 * stack trace.
 */
package app.repository

import com.valnodex.R
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<*>>.reportIssueErrorCoroutine(throwable: Throwable) {
    emit(Resource.Error<Any>(msgId = R.string.failed_to_load))
    throwable.printStackTrace()
}
