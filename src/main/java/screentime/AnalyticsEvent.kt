package screentime

/**
 * The context an analytics event happened in (for example a playlist and its id): a key and an
 * optional value. EMPTY, with an empty key, stands for no context.
 */
data class AnalyticsEvent(val key: String, val value: String?) {
    companion object {
        @JvmField
        val EMPTY = AnalyticsEvent("", null)
    }
}
