/*
 * Emits a failed-to-load error resource to the flow collector, then prints the throwable's stack
 * trace.
 */
package app.repository

import com.valnodex.R
import com.valnodex.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun findTrackErrorCoroutine(
    collector: FlowCollector<Resource<SongMedia>>,
    e: Throwable
) {
    collector.emit(Resource.Error(resId = R.string.failed_to_load))
    e.printStackTrace()
}
