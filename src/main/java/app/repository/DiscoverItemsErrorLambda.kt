/*
 * Handles a failed discover-items flow by emitting a bare Resource.Error to the collector, then
 * printing the throwable's stack trace.
 */
package app.repository

import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.responses.home.HomeEntity
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun DiscoverItemsErrorLambda(collector: FlowCollector<Resource<HomeEntity>>, error: Throwable) {
    collector.emit(Resource.Error())
    error.printStackTrace()
}
