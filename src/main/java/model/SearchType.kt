package model

/** Which list a search screen shows: the user's history, a plain or a deep search, or videos. */
enum class SearchType {
    History,
    Search,
    Deep,
    MusicVideo
}
