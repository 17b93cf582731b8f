/*
 * Delivers one result for a request index. An index with no key does nothing. With no callback,
 * the value is stored and the key leaves pendingKeys. Otherwise the callback runs only if the key
 * was still in pendingCallbacks, so at most once.
 */
package result.dispatch

internal class ResultDispatchTask(
    private val pendingResults: PendingResults,
    private val requestIndex: Int,
    private val result: ResultHolder
): Runnable {

    override fun run() {
        // The value is read before the lookup, even when the index has no key.
        val value = result.value()

        pendingResults.apply {
            val key = keys.get(requestIndex) ?: return@apply
            val entry = entries.get(key)
            val callback = entry?.callback
            if (callback == null) {
                pendingKeys.remove(key)
                results.put(key, value)
            } else {
                if (pendingCallbacks.remove(key)) {
                    callback.onResult(value)
                }
            }
        }
    }
}
