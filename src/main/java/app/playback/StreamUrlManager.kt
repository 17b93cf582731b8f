package app.playback

import app.data.song.SongUseCases
import app.media2.NetworkHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps the stream links of the songs in play order: fetches them in batches through the song use
 * cases, ahead of time for the songs to come, and on demand for the song the player opens.
 */
class StreamUrlManager(
    private val songUseCases: SongUseCases,
    private val networkHelper: NetworkHelper,
) {
    @JvmField
    val urlCache = StreamUrlCache(0)

    /** Called after each fetch, so the player can retry an item that waited for its link. */
    @JvmField
    @Volatile
    var onChange: Function0<Unit>? = null

    /** Play order from the current item on, as published by the player. */
    @Volatile
    private var playlist: List<PlayOrderEntry> = emptyList()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun setPlaylist(entries: List<PlayOrderEntry>) {
        playlist = entries
    }

    /** Fetches the links the current item and the next ones still need. */
    fun prefetchNext() {
        val entries = playlist
        // Offline, nothing is prefetched; resolve fetches on demand once the song is opened.
        if (entries.isEmpty() || !networkHelper.isConnected()) return
        // The current item's song goes with the play order; pickSongIds chooses which links the
        // batch asks for.
        scope.launch { fetch(entries.first().songId, entries) }
    }

    /** Near the end of an item: renews the current link when it is missing or about to expire. */
    fun refresh() {
        val entries = playlist
        if (!urlCache.shouldPrefetch(entries.firstOrNull(), true)) return
        scope.launch { fetch(entries.first().songId, entries) }
    }

    /** Drops every link, e.g. after the stream quality changed. */
    fun reset() {
        // Entries and lastUpdateTime are cleared together under the cache's lock.
        synchronized(urlCache.lock) {
            urlCache.entries.clear()
            urlCache.lastUpdateTime = null
        }
    }

    /** Drops every link when the user logs out. */
    fun clear() {
        reset()
    }

    /**
     * The link to open for a song: the stored one while it is valid, else one fetched now (after
     * waiting for a fetch already asking for it).
     */
    suspend fun resolve(songId: String): String {
        // A stored link that is still valid returns without waiting or network.
        urlCache.entryFor(songId).url?.let { if (urlCache.hasValidUrl(songId)) return it }
        var waited = 0L
        // A fetch already asking for this song is awaited, polling every 100 ms for at most 15 s
        // (150 polls), so the same link isn't asked for twice.
        while (urlCache.isPending(songId) && waited < 15_000L) {
            delay(100L)
            waited += 100L
        }
        // Checked again, because the awaited fetch may have stored the link.
        urlCache.entryFor(songId).url?.let { if (urlCache.hasValidUrl(songId)) return it }
        // Offline, this fails as NETWORK at once instead of trying a fetch.
        if (!networkHelper.isConnected()) {
            throw StreamPlaybackException(StreamPlaybackException.ErrorCategory.NETWORK, null)
        }
        // Success, or null when nothing was picked, falls through to the cache read below.
        when (val result = fetch(songId, playlist)) {
            is FetchResult.LicenseFailure ->
                throw StreamPlaybackException(StreamPlaybackException.ErrorCategory.LICENSE, null)
            is FetchResult.NetworkFailure ->
                throw StreamPlaybackException(StreamPlaybackException.ErrorCategory.NETWORK, null)
            is FetchResult.FetchError -> throw StreamPlaybackException(null, result.message)
            else -> {}
        }
        // A fetch that brought no link for this song ends as UNAVAILABLE.
        return urlCache.entryFor(songId).url
            ?: throw StreamPlaybackException(StreamPlaybackException.ErrorCategory.UNAVAILABLE, null)
    }

    /** Fetches the links pickSongIds chooses; null when none was needed. */
    private suspend fun fetch(currentSongId: String?, entries: List<PlayOrderEntry>): FetchResult? {
        val songIds = urlCache.pickSongIds(currentSongId, entries)
        // An empty pick returns null and skips onChange.
        if (songIds.isEmpty()) return null
        val result =
            try {
                songUseCases.fetchStreamLinksBatch.fetchStreamLinks(songIds)
            } catch (e: Exception) {
                // Any exception becomes a FetchError without a message, so resolve throws with
                // neither a category nor a message.
                FetchResult.FetchError(null)
            }
        // A song the play order holds as a local file keeps no link.
        urlCache.applyResult(songIds, result) { id -> entries.any { it.songId == id && !it.isStream } }
        // This is called after every fetch, failed or not, so a player waiting on a link can
        // retry.
        onChange?.invoke()
        return result
    }
}
