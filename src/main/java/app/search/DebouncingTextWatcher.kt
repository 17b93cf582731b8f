package app.search

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hands the field's text to onText once no change came for delayMillis; the wait runs in the
 * lifecycle's scope, so it ends with the lifecycle.
 */
class DebouncingTextWatcher(
    private val lifecycle: Lifecycle,
    private val delayMillis: Long,
    private val onText: (String) -> Unit
) : TextWatcher {
    private var job: Job? = null

    override fun afterTextChanged(s: Editable?) {
        // Cancelling the pending wait first means only the last change in any delayMillis window
        // reaches onText, and earlier texts are dropped.
        job?.cancel()
        // The text is read now, while the field still holds it. A null Editable is passed on as an
        // empty string.
        val text = s?.toString().orEmpty()
        job = lifecycle.coroutineScope.launch {
            delay(delayMillis)
            onText(text)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
