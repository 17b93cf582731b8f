package app.ui.fragments3

/** Sort choices of the user playlist lists; each key is the value stored in preferences. */
object LibrarySort {
    enum class SortType(val key: String) {
        /**
         * Keys are stored in preferences. Renaming one orphans saved choices.
         */
        RecentlyAdded("recently_added"), Alphabetical("alphabetical"), RecentlyPlayed("recently_played")
    }

    enum class SortOrder(val key: String) {
        Ascending("asc"), Descending("desc")
    }
}
