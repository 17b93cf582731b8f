package app.mainactivity

import android.view.View
import android.widget.Toast
import com.valnodex.R
import com.valnodex.data.remote.Resource
import com.valnodex.ui.views.activity_main.MainActivity

/**
 * Initiates observation of UI messages and events from the ViewModel,
 * such as loading states, success messages for reports, or error messages.
 * Handles toasts and visibility of loading indicators based on the event type.
 */
suspend fun MainActivity.observeEventsCoroutine() {
    mainViewModel.messagesFlow
        .collect { event ->
            when (event) {
                is Resource.Loading<*> -> {
                    // Loading only shows the indicator. Error and Success both hide it, so a
                    // Loading with no later result leaves it visible.
                    binding.loading.root.visibility = View.VISIBLE
                }

                is Resource.Error -> {
                    binding.loading.root.visibility = View.GONE
                    // Message precedence is the literal text first, then the string resource id,
                    // then a generic fallback, so a toast always has something to show.
                    val message = event.message ?: event.msgId?.let {
                        getString(it)
                    } ?: getString(R.string.something_went_wrong)
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }

                is Resource.Success<*> -> {
                    binding.loading.root.visibility = View.GONE
                    // Every success is shown as a report confirmation whatever its payload.
                    Toast.makeText(this, getString(R.string.reported_successfully), Toast.LENGTH_SHORT).show()
                }
            }
        }
}
