/*
 * Reacts to each report-info value collected from the main view model's event flow, based on its
 * Resource state. Loading shows the loading overlay. Success hides it and opens
 * ReportIssueFragment, with an IssueReportHandler bound to the same value. Error hides it and
 * shows a toast.
 */
package app.mainactivity

import android.content.ContentValues.TAG
import android.util.Log
import android.view.View
import android.widget.Toast
import com.valnodex.data.remote.Resource
import com.valnodex.ui.views.activity_main.MainActivity
import app.model2.ReportItemsInfo
import app.report.ui.ReportIssueFragment
import kotlinx.coroutines.flow.FlowCollector

class IssueReportCollector(
    private val activity: MainActivity
) : FlowCollector<ReportItemsInfo> {
    override suspend fun emit(value: ReportItemsInfo) {
        when (value.state) {
            is Resource.Loading -> {
                activity.binding.loadingOverlay.root.visibility = View.VISIBLE
                Log.i(TAG, "observeMainActivityEvents: Visibility")

            }

            is Resource.Success -> {
                activity.binding.loadingOverlay.root.visibility = View.GONE
                ReportIssueFragment(
                    value,
                    IssueReportHandler(activity, value)
                ).show(activity.supportFragmentManager)
            }

            is Resource.Error -> {
                activity.binding.loadingOverlay.root.visibility = View.GONE
                (value.state as Resource.Error).message?.let {
                    Toast.makeText(
                        activity,
                        it,
                        Toast.LENGTH_SHORT
                    ).show()
                } ?: run {
                    (value.state as Resource.Error).msgId?.let {
                        Toast.makeText(
                            activity,
                            activity.getString(it),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
