/*
 * Loads the items available for a report of one video type and forwards each loaded resource to
 * the view model's event flow, tagged with the report's title, subtitle, tag and key. The invoke
 * method builds a flow from the home repository and the filter, handles upstream errors in a catch
 * step, runs that work on the IO dispatcher, and collects with the nested collector. The collector
 * wraps every resource in a ReportItemsInfo.
 */
package app.mainactivity

import app.report.ui.VideoType
import app.repository.ReportAvailableItemsContinuation
import app.repository.reportAvailableItemsError
import app.model2.ReportItemsInfo
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.responses.report.Issue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReportAvailableItemsCoroutine(
    private val viewModel: MainViewModel,
    private val reportFilter: VideoType,
    private val reportTitle: String,
    private val reportSubtitle: String,
    private val reportTag: String,
    private val reportKey: String,
) {
    /**
     * The constructor order is filter then title, but the collector takes title then filter, so
     * keep the two argument lists in step when editing.
     */
    suspend operator fun invoke() {
        val homeRepository = viewModel.homeRepository
        val filter = reportFilter
        val title = reportTitle
        val subtitle = reportSubtitle
        val tag = reportTag
        val key = reportKey
        
        // flowOn moves only the upstream flow and the catch step onto IO, while collection, and so
        // the emit into the view model, stays on the caller's dispatcher; catch sees only upstream
        // errors, not ones thrown by the collector.
        flow(ReportAvailableItemsContinuation(homeRepository, filter))
            .catch { reportAvailableItemsError(it) }
            .flowOn(Dispatchers.IO)
            .collect(ReportItemsCollector(viewModel, title, filter, subtitle, tag, key))
    }

    /**
     * Forwards each loaded resource, together with the report details, to the view model's events.
     */
    class ReportItemsCollector(
        private val viewModel: MainViewModel,
        private val reportTitle: String,
        private val reportFilter: VideoType,
        private val reportSubtitle: String,
        private val reportTag: String,
        private val reportKey: String
    ) : FlowCollector<Resource<List<Issue>>> {
        /**
         * Every resource value is passed on unchanged, with no filtering by its state, and
         * ReportItemsInfo takes title, filter, subtitle, tag and key before it.
         */
        override suspend fun emit(value: Resource<List<Issue>>) {
            viewModel.eventsFlow.emit(
                ReportItemsInfo(
                    reportTitle,
                    reportFilter,
                    reportSubtitle,
                    reportTag,
                    reportKey,
                    value
                )
            )
        }
    }
}
