/*
 * Starts a video download for a music video entity and shows each Int that the download flow emits
 * as a toast message. The fragment's request function is handed to the download call, and
 * emissions are dropped whenever the fragment has no context, as when it is detached.
 */
package app.search.allresult

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment
import extensions.showToastMessage
import kotlinx.coroutines.flow.FlowCollector

class FetchDownloadUrlContinuation(
    private val fragment: DeepSearchAllResultFragment,
    private val entity: MusicVideoEntity
) {

    suspend fun run() {
        fragment.videoUseCases.fetchVideoUrlAndDownload.download(
            entity, fragment::request
        ).collect(DownloadUrlCollector(fragment))
    }

    class DownloadUrlCollector(
        private val fragment: DeepSearchAllResultFragment
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            val context = fragment.context
            if (context != null) {
                context.showToastMessage(value)
            }
        }
    }
}
