/*
 * Handles a flow failure by printing the stack trace and emitting an argument-less Resource.Error
 * to the collector.
 */
package app.repository

import com.valnodex.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

class FetchObsaLinErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Resource<Nothing>>,
        throwable: Throwable
    ) {
        throwable.printStackTrace()
        flowCollector.emit(Resource.Error())
    }
}
