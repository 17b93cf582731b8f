package searchtypes

/**
 * Which kind of result a search asks for (the search screen's filter chips). The request sends the
 * name in lower case: "all", "songs", "albums", "artists", "playlists", "videos".
 */
enum class SearchFilter {
    /**
     * Renaming a constant changes the lower-case name the request sends.
     */
    ALL,
    SONGS,
    ALBUMS,
    ARTISTS,
    PLAYLISTS,
    VIDEOS
}
