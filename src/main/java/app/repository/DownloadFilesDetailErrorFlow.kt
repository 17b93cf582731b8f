/*
 * Emits one Failure wrapping an unknown GeneralError around a plain Exception into the given
 * collector, and throws nothing.
 */
package app.repository

import app.util.Failure
import net.ellazo.GeneralError
import kotlinx.coroutines.flow.FlowCollector

class DownloadFilesDetailErrorFlow(
) {
    suspend fun invoke(
        flow: FlowCollector<Failure>
    ) {
        flow.emit(
            Failure(
                GeneralError.UnknownError(
                    Exception("NO_MESSAGE")
                )
            )
        )
    }
}
