package app.report.ui

/**
 * The kind of item a report (or a saved playlist entry) is about; the report request sends its
 * name in lower case ("songs", "playlists", ...).
 */
enum class VideoType {
    /**
     * Renaming a constant changes the lower-cased name sent in report requests.
     */
    Songs, Albums, Artists, Playlists, Videos
}
