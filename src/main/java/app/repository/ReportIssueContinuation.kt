/*
 * Sends an issue report as a cold flow that emits a loading state, then exactly one success or
 * error result.
 */
package app.repository

import repositories.HomeRepository
import com.valnodex.R
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.requests.ReportIssueRequest
import kotlinx.coroutines.flow.flow

fun HomeRepository.reportIssue(request: ReportIssueRequest) = flow {
        // Loading is emitted before the request is made.
        emit(Resource.Loading(true))

        val response = api.reportIssue(request)
        if (response.isSuccessful) {
            response.body()!!.let {
                if (it.error == 0) {
                    emit(Resource.Success(it.msg))
                } else if (it.msg != null) {
                    emit(Resource.Error(message = it.msg))
                } else {
                    // Uses the generic load-failure string when the server reports an error
                    // without a message.
                    emit(Resource.Error(msgId = R.string.failed_to_load))
                }
            }
        } else {
            emit(Resource.Error(msgId = R.string.failed_to_load))
        }
    }
