/*
 * Turns a free-text or spoken query into playback and returns a status message in Farsi or
 * English, chosen by the preference flag. playQuery checks login, then routes the normalized query
 * in a fixed order: whole-collection phrases, the today phrases, an item limited to the library by
 * a collection keyword, and finally an online search. The online search tries songs, then the
 * first album, then the first playlist, and a trailing song, album or playlist word limits which
 * of these are tried. Every path that finds songs hands them to playSongs, which records the
 * analytics context, builds media items and drives a MediaController kept in the mediaController
 * field and reused while it stays connected. sortSongs orders library matches by the user's saved
 * song-list preferences before they are played.
 */
package app.assistant

import android.content.ComponentName
import android.content.Intent
import android.util.Log
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.MoreExecutors
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.local.models.song.Song
import com.valnodex.player.PlaybackService
import com.valnodex.utils.AppPreference
import app.component.InjectingApplication
import app.data.song.SongUseCases
import app.repository.AlbumRepository
import app.repository.DownloadRepository
import repositories.HomeRepository
import app.repository.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import screentime.AnalyticsEvent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import java.util.Collections
import java.util.NoSuchElementException
import kotlin.random.Random

class MediaAssistant(
    val context: InjectingApplication,
    val homeRepository: HomeRepository,
    val albumRepository: AlbumRepository,
    val playlistRepository: PlaylistRepository,
    val songUseCases: SongUseCases,
    val appPreference: AppPreference,
    val appDatabase: AppDatabase,
    val playerInfoContainer: PlayerInfoContainer,
    val downloadRepository: DownloadRepository,
    val audioListeningTracker: AudioListeningTracker,
) {
    /**
     * Shared across calls; playSongs replaces it only when it is null or no longer connected, so
     * one controller serves consecutive requests.
     */
    var mediaController: MediaController? = null

    /**
     * Returns the message to show or speak, and starts playback as a side effect through
     * playSongs. Every early return ends the routing, so the order of the checks below decides
     * which meaning a query gets.
     */
    suspend fun playQuery(query: String): String {
        val isFarsi = appPreference.isFarsi

        if (!appPreference.isLoggedIn) {
            return if (isFarsi) "لطفاً برای پخش موسیقی وارد حساب کاربری خود شوید." else "Please log in to Tunevale to play music."
        }

        // All matching below compares against this lowercased, trimmed text, so a spoken "Eminem
        // Playlist" becomes "eminem playlist" and then matches the playlist suffix.
        var lowerQuery = query.lowercase().trim()

        // TEST MODE
        val testPrompts =
            listOf(
                "collection",
                "today",
                "mordad song",
                "mordad album",
                "Eminem playlist",
                "1111 in library",
                "mordad",
                "library",
                "my music",
                "Sahar",
                "Adele in collection",
                "امروز",
                "مجموعه",
                "شجریان در کالکشن",
                "داریوش آلبوم"
            )

        if (lowerQuery == "test_random") {
            if (testPrompts.isEmpty()) throw NoSuchElementException("Collection is empty.")
            val randomIndex = Random.nextInt(testPrompts.size)
            // The chosen prompt is not lowercased again, so a prompt with capitals keeps them
            // through the routing that follows.
            lowerQuery = testPrompts[randomIndex]
            Log.i("MediaAssistant", "Random test mode: selected query '$lowerQuery'")
        }

        // Fetch "in my collection"
        val isCollectionRequest =
            listOf(
                "collection",
                "library",
                "my music",
                "مجموعه",
                "کالکشن",
                "آهنگ\u200cهای من",
                "آهنگ های من"
            ).contains(lowerQuery)

        // Only an exact match of the whole query counts here, so a query such as "rock in my
        // library" is handled by the keyword stripping further down instead.
        if (isCollectionRequest) {
            val collectionSongs = withContext(Dispatchers.IO) { CollectionSongsLoader(this@MediaAssistant).load() }
            val songListToPlay = collectionSongs
            if (songListToPlay.isEmpty()) {
                return if (isFarsi) "کالکشن شما خالی است." else "Your collection is empty."
            }
            // The collection plays in the order the loader returns it; sortSongs is applied only
            // to keyword-limited library matches.
            playSongs(songListToPlay, AnalyticsEvent("library", "songs"))
            return if (isFarsi) "در حال پخش کالکشن شما." else "Playing your collection."
        }

        // Fetch "today/امروز" specifically
        if (lowerQuery == "today" || lowerQuery == "امروز") {
            val todaySongs = withContext(Dispatchers.IO) { TodaySongsLoader(this@MediaAssistant).load() }
            if (todaySongs.isEmpty()) {
                return if (isFarsi) "آهنگی برای امروز پیدا نشد." else "Could not find any songs for today."
            }
            playSongs(todaySongs, AnalyticsEvent.current)
            return if (isFarsi) "در حال پخش آهنگ\u200cهای پیشنهادی امروز." else "Playing today's selection."
        }

        // NORMAL MODE
        val isSongRequest =
            lowerQuery.endsWith(" song") ||
                    lowerQuery.endsWith(" آهنگ") ||
                    lowerQuery.endsWith(" ترانه")
        val isAlbumRequest = lowerQuery.endsWith(" album") || lowerQuery.endsWith(" آلبوم")
        val isPlaylistRequest =
            lowerQuery.endsWith(" playlist") || lowerQuery.endsWith(" لیست پخش")

        // Only one branch applies, and of its chained removeSuffix calls only the matching one
        // changes the text. The leading space in each suffix means a bare "song" or "album" is not
        // treated as a request type. Example: "mordad album" sets isAlbumRequest and leaves
        // "mordad".
        var cleanQuery =
            when {
                isSongRequest ->
                    lowerQuery.removeSuffix(" song").removeSuffix(" آهنگ").removeSuffix(" ترانه")
                        .trim()

                isAlbumRequest -> lowerQuery.removeSuffix(" album").removeSuffix(" آلبوم").trim()
                isPlaylistRequest ->
                    lowerQuery.removeSuffix(" playlist").removeSuffix(" لیست پخش").trim()

                else -> lowerQuery
            }

        // STRIPPING "IN COLLECTION" FOR A SPECIFIC ITEM
        var hasInCollection = false
        val collectionKeywords =
            listOf(
                "in collection",
                "in my collection",
                "in library",
                "in my library",
                "from collection",
                "from library",
                "در مجموعه",
                "در کالکشن",
                "در کالکشن من",
                "در مجموعه من",
                "از مجموعه",
                "از کالکشن",
                "توی مجموعه",
                "توی کالکشن"
            )

        // The first keyword found, longest first, is removed, including every occurrence of it, and
        // the loop stops. Matching is by substring, so longer phrases are tried before the shorter
        // keywords inside them, e.g. "در کالکشن من" is removed whole, not leaving "من" behind.
        for (keyword in collectionKeywords.sortedByDescending { it.length }) {
            // Example: "adele in collection" has no type suffix, so it arrives unchanged, loses
            // "in collection", becomes "adele", and sets hasInCollection.
            if (cleanQuery.contains(keyword)) {
                cleanQuery = cleanQuery.replace(keyword, "").trim()
                hasInCollection = true
                break
            }
        }

        // Play the matching items from the library
        if (hasInCollection) {
            // The type flags are passed along so the library search can narrow by type. A null or
            // empty result ends the request with a not-found message and does not fall back to
            // online search.
            val foundMatches = withContext(Dispatchers.IO) {
                searchInLibrary(cleanQuery, isSongRequest, isAlbumRequest, isPlaylistRequest)
            }
            if (foundMatches == null || foundMatches.isEmpty()) {
                return if (isFarsi) "مورد '$cleanQuery' در کالکشن شما پیدا نشد." else "Could not find '$cleanQuery' in your library."
            }
            // The count in the reply is taken after sortSongs, so it reflects any downloaded-only
            // filter.
            val songs = sortSongs(foundMatches)
            playSongs(songs, AnalyticsEvent("library", "songs"))
            return if (isFarsi) "در حال پخش ${songs.size} مورد از کالکشن شما." else "Playing ${songs.size} items from your library."
        }

        // Uses Online Search to find exact targets based on intent
        val queryRef = Ref.ObjectRef<String>().apply { element = cleanQuery }
        // The cleaned query is passed in a Ref.ObjectRef holder. A null result ends the request,
        // while a non-null result can still hold empty sections, which the checks below treat as
        // misses.
        val onlineResults = withContext(Dispatchers.IO) { SearchResultLoader(this@MediaAssistant, queryRef).load() }
        if (onlineResults == null) {
            return if (isFarsi) "نتیجه\u200cای برای '$cleanQuery' یافت نشد." else "No results found for '$cleanQuery'."
        }

        // Album and playlist requests skip the song results. For a plain query such as "mordad",
        // songs are tried first, then the first album, then the first playlist, and each step is
        // reached only when the one before played nothing.
        val song = if(isAlbumRequest || isPlaylistRequest) null else onlineResults.songEntities

        if (!song.isNullOrEmpty()) {
            playSongs(song, AnalyticsEvent.searchWithQuery(cleanQuery))
            return if (song.size == 1) {
                if (isFarsi) "در حال پخش آهنگ: ${song[0].title}" else "Playing song: ${song[0].title}"
            } else {
                if (isFarsi) "در حال پخش ${song.size} آهنگ برای '$cleanQuery'." else "Playing ${song.size} songs for '$cleanQuery'."
            }
        } else if (isSongRequest) {
            // A song request with no songs stops here and never reaches the album or playlist
            // steps.
            return if (isFarsi) "آهنگی با نام '$cleanQuery' پیدا نشد." else "Could not find a song named '$cleanQuery'."
        }

        val album = if(isSongRequest || isPlaylistRequest) null else onlineResults.albums?.firstOrNull()
        if (album != null) {
            // The search hit carries no usable track list, so one is loaded here. An album whose
            // list comes back null or empty falls through as if none was found.
            val loadedAlbum = withContext(Dispatchers.IO) { AlbumDetailLoader(this@MediaAssistant, album).load() }
            if(loadedAlbum?.songsList?.isNotEmpty() == true){
                playSongs(loadedAlbum.songsList, AnalyticsEvent.searchWithQuery(cleanQuery))
                return if (isFarsi) "در حال پخش آلبوم: ${album.albumTitle}" else "Playing album: ${album.albumTitle}"
            }
        }
        if(isAlbumRequest) return if (isFarsi) "آلبومی با نام '$cleanQuery' پیدا نشد." else "Could not find an album named '$cleanQuery'."

        val playlist = if(isSongRequest || isAlbumRequest) null else onlineResults.playlists?.firstOrNull()
        if (playlist != null) {
            // Same pattern as the album step: only the first playlist hit is loaded, and an empty
            // result falls through to the final reply.
            val loadedPlaylist = withContext(Dispatchers.IO) { PlaylistDetailLoader(this@MediaAssistant, playlist).load() }
            if(loadedPlaylist?.songsList?.isNotEmpty() == true){
                playSongs(loadedPlaylist.songsList, AnalyticsEvent.searchWithQuery(cleanQuery))
                return if (isFarsi) "در حال پخش لیست پخش: ${playlist.title}" else "Playing playlist: ${playlist.title}"
            }
        }
        if(isPlaylistRequest) return if (isFarsi) "لیست پخشی با نام '$cleanQuery' پیدا نشد." else "Could not find a playlist named '$cleanQuery'."

        // Unlike the other replies, this one quotes the query as received, not the lowercased and
        // stripped form.
        return if (isFarsi) "موردی برای پخش '$query' پیدا نشد." else "Could not find a match to play for '$query'."
    }

    /**
     * Callers may be on any dispatcher, because item building is moved to IO and all controller
     * work to Main.
     */
    suspend fun playSongs(songs: List<Song>, pendingContext: AnalyticsEvent) {
        // Set context BEFORE playback starts so AudioListeningTracker knows where did you get this from
        audioListeningTracker.setPendingContext(pendingContext)
        val mediaItems = withContext(Dispatchers.IO) { PlayableItemsCoroutine(songs, this@MediaAssistant).run() }
        // When the songs yield no playable items, the method returns without starting the service
        // or touching the controller.
        if (mediaItems.isEmpty()) return
        val sessionToken = SessionToken(context, ComponentName(context, PlaybackService::class.java))

        // Try to start service if not running
        try {
            // A failure to start the service is only printed, and the controller connection below
            // is still attempted.
            context.startService(Intent(context, PlaybackService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (mediaController == null || !mediaController!!.isConnected) {
            // Connect a new controller to the playback service and wait until it is ready
            mediaController =
                withContext(Dispatchers.Main) {
                    val future = MediaController.Builder(context, sessionToken).buildAsync()
                    // Bridges the ListenableFuture into a suspension. The listener runs on
                    // whichever thread completes the future, because of the direct executor, and
                    // resumes the coroutine with the connected controller.
                    suspendCancellableCoroutine { continuation ->
                        future.addListener(
                            {
                                try {
                                    continuation.resume(future.get())
                                } catch (e: Exception) {
                                    // future.get() wraps a failed connection in an
                                    // ExecutionException, so its cause, when present, is what
                                    // reaches the caller of playSongs.
                                    continuation.resumeWithException(e.cause ?: e)
                                }
                            },
                            MoreExecutors.directExecutor(),
                        )
                    }
                }
        }

        mediaController?.let { controller ->
            withContext(Dispatchers.Main) {
                // Runs on Main because a MediaController must be used on the thread it was built
                // on, which is Main here.
                PlaySongsAction(mediaItems, controller, songs, this@MediaAssistant).run()
            }
        }
    }

    /**
     * Returns a new mutable list and leaves the input unchanged. Missing preference keys fall back
     * to "recently_added", "desc" and "songs".
     */
    fun sortSongs(songs: List<Song>): MutableList<Song> {
        val prefs = appPreference.prefs
        val sortType = prefs.getString("user_songs_sort_type", "recently_added")!!
        val sortOrder = prefs.getString("user_songs_sort_order", "desc")!!
        val showType = prefs.getString("user_songs_show_type", "songs")!!

        var filteredSongs = songs
        // Only these two show types drop songs that are not downloaded; any other value keeps all
        // matches.
        if (showType == "downloads_in_collection" || showType == "all_downloads") {
            filteredSongs = filteredSongs.filter { it.isDownloaded }
        }

        val sortedList = filteredSongs.toMutableList()

        // Sort by user preference
        when (sortType) {
            "title" -> if (sortedList.size > 1) sortedList.sortBy { it.title.lowercase() }
            "downloaded" -> if (sortedList.size > 1) sortedList.sortBy { it.isDownloaded }
            "most_played" -> if (sortedList.size > 1) sortedList.sortBy { it.playedCount }
            "last_played" -> if (sortedList.size > 1) sortedList.sortBy { it.lastPlayed }
        }

        // Descending order is made by reversing the ascending result. Under the default
        // "recently_added" with "desc", the list comes back in exact reverse of the order passed
        // in, and under "downloaded" downloaded songs move to the front.
        if (sortOrder == "desc") {
            Collections.reverse(sortedList)
        }
        return sortedList
    }

}
