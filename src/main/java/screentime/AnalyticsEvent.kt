package screentime

/**
 * The context an analytics event happened in (for example a playlist and its id): a key and an
 * optional value. EMPTY, with an empty key, stands for no context.
 */
data class AnalyticsEvent(val key: String, val value: String?) {
    /**
     * DEFAULT and SCREEN are the same instance as EMPTY, so == is true between them.
     */
    companion object {
        @JvmField
        val EMPTY = AnalyticsEvent("", null)

        /** No particular context (same as EMPTY). */
        @JvmField
        val DEFAULT = EMPTY

        /**
         * Same instance as EMPTY: no context.
         */
        @JvmField
        val SCREEN = EMPTY

        /** A playlist opened from the discover screen. */
        @JvmField
        val PLAYLIST_OPEN = AnalyticsEvent("discover", "playlists")

        /** The today (home) screen, where the day's selection is played and opened from. */
        val current = AnalyticsEvent("today", null)

        /**
         * Returns the same instance each call; as a data class, equality is by key and value.
         */
        fun current() = current

        /** A context with the given key and no value. */
        fun from(key: String) = AnalyticsEvent(key, null)

        /** The search history list. */
        fun searchHistory() = AnalyticsEvent("search_history", null)

        /** A plain search for the query. */
        fun searchWithQuery(query: String?) = AnalyticsEvent("search", query)

        /** A deep (filtered) search for the query. */
        fun searchWithFilter(query: String?) = AnalyticsEvent("deep_search", query)
    }
}
