package app.data.song

/**
 * The song use case the component builds for stream links; nothing calls a member of it.
 */
class FetchSongUrl
