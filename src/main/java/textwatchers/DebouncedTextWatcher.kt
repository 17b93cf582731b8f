package textwatchers

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the action once typing has paused for delayMillis: each change cancels the wait started by
 * the one before. The wait lives in the lifecycle's scope, so it ends with it.
 */
class DebouncedTextWatcher(
    private val lifecycle: Lifecycle,
    private val delayMillis: Long,
    private val action: () -> Any?
) : TextWatcher {
    private var pending: Job? = null

    override fun afterTextChanged(s: Editable?) {
        // Each change cancels the wait before it: typing "abc" quickly runs action once,
        // delayMillis after the "c".
        pending?.cancel()
        // The job runs in the lifecycle's scope, on the main thread, so action may touch views. A
        // destroyed lifecycle cancels it.
        pending = lifecycle.coroutineScope.launch {
            delay(delayMillis)
            action()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
