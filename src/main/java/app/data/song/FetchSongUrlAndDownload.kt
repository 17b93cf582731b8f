/*
 * Resolves download links for songs through the repository and turns them into Fetch requests,
 * writing a local download row before each request is enqueued. In the single-song path, invoke
 * builds a link request from the stored quality and country and fetches the link on the IO
 * dispatcher. It syncs the song into the library when it is not local, then calls downloadSong.
 * The batch paths request every link in one call, match songs to links by id, skip songs with no
 * link, and write all rows before any request reaches Fetch. Every outcome is reported as a pair
 * of an optional error and a success flag.
 */
package app.data.song

import app.download.DownloadRequests
import com.valnodex.data.local.models.DownloadList
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.requests.SongDownloadLinkRequest
import com.valnodex.data.remote.requests.SongsDownloadLinkRequest
import com.valnodex.data.remote.responses.SongsLinkEntity
import com.valnodex.utils.AppPreference
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Request
import net.ellazo.GeneralError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.repository.DownloadRepository
import app.repository.SongRepository
import app.util.Failure
import app.util.Success
import app.repository.AddEmptyDownloadedInfoCoroutine
import app.repository.GetSongsLinkCoroutine
import app.repository.SongLinkFetch
import app.repository.addSongToDownloads
import app.repository.updateSong

/**
 * Resolves download links for one song or a set of songs and enqueues their downloads.
 */
class FetchSongUrlAndDownload (
    private val repository: SongRepository,
    val downloadRepository: DownloadRepository,
    private val preferences: AppPreference,
    private val downloadManager: Fetch,
    private val linkRepository: ToggleSongInLibrary
) {

    /**
     * Adds one song to the active download manager using the provided link.
     *
     * If a download record already exists, the method only attaches a fresh listener
     * to that existing request instead of creating another task.
     */
    private suspend fun downloadSong(
        song: Song,
        link: String
    ) {

        // The lookup is keyed by songId, so a non-null record means this song already has a stored
        // requestId from an earlier enqueue.
        val existsInDb =
            downloadRepository.getDownload(song.songId)

        if (existsInDb != null) {
            // Observers are attached to the stored requestId, which reuses the earlier Fetch task,
            // so no second row or file is created for the same song.
            downloadManager.attachFetchObserversForDownload(
                existsInDb.requestId,
                DownloadRequest(
                    this, existsInDb
                )
            )
            return
        }

        // The result is forced non-null, so a missing song throws here, and invoke's catch turns
        // that into an UnknownError pair.
        val latestSong =
            repository.fetchSongFromServer(song.songId)!!

        // The returned string is the local file path that Fetch writes to and that is stored with
        // the row.
        val destination =
            withContext(Dispatchers.IO) {
                AddEmptyDownloadedInfoCoroutine(downloadRepository,
                    latestSong
                ).invoke()
            }

        val request = Request(
            link,
            destination
        )

        // The tag carries the songId, which ties Fetch callbacks on this request back to the song.
        request.tag =
            latestSong.songId

        val extras =
            request.extras.toMutableExtras()
        // The flag is put into a mutable copy of the extras, so assigning the copy back is what
        // attaches it to the request.
        extras.putBoolean(
            "download_from_library",
            true
        )
        request.extras = extras

        // Fetch computes Request.id from the url and the file, so it is read only after both are
        // set, and the same id is stored in the row.
        val requestId = request.id

        withContext(Dispatchers.IO) {
            downloadRepository.addSongToDownloads(
                song = latestSong,
                requestId = requestId
            )
        }

        // Enqueueing comes last, after the row with this request id has been written on the IO
        // dispatcher.
        downloadManager.enqueue(
            request
        )
    }

    /**
     * Syncs the songs that are not stored locally, requests their links and
     * enqueues the downloads that could be prepared.
     */
    private suspend fun prepareLinks(songs: List<Song>
    ): Pair<GeneralError?, Boolean> {

        val notDownloaded = mutableListOf<Song>()

        // The result of fetchSongDetails is treated as whether the song is already local, and the
        // songs where it is false are collected for a library sync.
        songs.forEach {

            val isDownloaded =
                repository.fetchSongDetails(
                    it.songId
                )

            if (!isDownloaded) {
                notDownloaded.add(
                    it
                )
            }
        }

        if (
            notDownloaded.isNotEmpty()
        ) {
            // The sync runs only when at least one song is missing, and it is called with
            // shouldAdd set to true.
            linkRepository.dispatchListSync(
                songs = notDownloaded,
                shouldAdd = true
            )
        }

        // Links are requested for all songs, including those that are already local.
        val songIds =
            songs.map {
                it.songId
            }

        // The country comes from the current_country preference, and a null from getString is
        // replaced with an empty string so the request always gets a non-null value.
        val linksRequest =
            SongsDownloadLinkRequest(
                ids = songIds,
                qualityFormat =
                    preferences.songsDownloadQuality,
                isStreaming = false,
                preferences.sharedPreferences
                    .getString(
                        "current_country",
                        ""
                    ) ?: ""
            )

        val token =
            preferences.getToken()

        val linksResponse =
            withContext(
                Dispatchers.IO
            ) {
                GetSongsLinkCoroutine(repository,
                    linksRequest,
                    token
                ).invoke()
            }

        // On Success, every request built by collectDownloadedSongs is enqueued and the result is
        // (null, true); on Failure, nothing is enqueued and the repository error comes back with
        // false.
        when (linksResponse) {

            is Success -> {

                val songsLink =
                    linksResponse.data

                val downloaded =
                    collectDownloadedSongs(
                        songs = songs,
                        links = songsLink
                    )

                coroutineScope {

                    downloaded.forEach {
                        downloadManager.enqueue(it)
                    }
                }

                return Pair(
                    null,
                    true
                )
            }

            is Failure -> {
                return Pair(
                    linksResponse.error,
                    false
                )
            }
        }
    }

    /**
     * Batch download entry.
     *
     * Requests playable links, reserves a local row for every song that has one,
     * then enqueues all valid requests.
     */
    suspend fun downloadSongsBatch(
        songs: ArrayList<Song>,
        quality: Int
    ): Pair<GeneralError?, Boolean> {

        // Requests and rows are gathered in two lists, and the link is used only after the loop
        // has finished.
        val downloadRequests =
            ArrayList<Request>()

        val lists =
            ArrayList<DownloadList>()

        val songIds =
            songs.map { it.songId }

        // The link quality comes from preferences; the quality parameter is used only as each
        // request's groupId.
        val response =
            SongsDownloadLinkRequest(
                songIds,
                preferences.songsDownloadQuality,
                false,
                preferences.sharedPreferences.getString(
                    "current_country",
                    ""
                ) ?: ""
            )

        val token =
            preferences.getToken()

        val linkList =
            withContext(
                Dispatchers.IO
            ) {
                GetSongsLinkCoroutine(repository,
                    response,
                    token
                ).invoke()
            }

        when (linkList) {

            is Success -> {

                val songsLink =
                    linkList.data

                for (song in songs) {

                    // The download state is read before a new destination is reserved, so it
                    // reflects any earlier download of this song.
                    val isDownloaded =
                        downloadRepository
                            .queryDownloadState(
                                song.songId
                            )

                    // A song with no matching link entry is skipped with continue, so it gets
                    // neither a row nor a request.
                    val link =
                        songsLink
                            .firstOrNull { it.id == song.songId }
                            ?.link
                            ?: continue

                    val destinations =
                        HashSet<String>()

                    val destination =
                        withContext(Dispatchers.IO) {

                            AddEmptyDownloadedInfoCoroutine(downloadRepository,
                                song
                            ).invoke()
                        }

                    if (!destinations.add(destination))
                        continue

                    if (
                        link.isEmpty() ||
                        destination.isEmpty()
                    )
                        continue

                    // DownloadRequests.createSong builds the Fetch request from the link, the
                    // destination and the songId.
                    val request =
                        DownloadRequests.createSong(
                                link,
                                destination,
                                song.songId
                        )
                    // The groupId lets Fetch act on all requests of the same quality value as one
                    // group.
                    request.groupId =
                        quality

                    if (isDownloaded) {
                        // An earlier record for this song and destination is removed so that the
                        // new row can replace it.
                        downloadRepository.deleteDownloadWithId(
                            song.songId,
                            destination
                        )
                    }

                    val downloadList =
                        withContext(
                            Dispatchers.IO
                        ) {

                            // The row holds a display name of artists and title joined by " - ",
                            // so artists "A" and title "B" give "A - B". It also holds the request
                            // id that links the row to its Fetch request.
                            DownloadList(song.songId, "${song.artists} - ${song.title}", song.photo,
                                song.stream, destination, request.id)

                        }

                    lists.add(
                        downloadList
                    )
                    downloadRequests.add(
                        request
                    )
                }

                // All rows are inserted in one call, and only after the loop has finished.
                downloadRepository.insertDownloads(
                    lists
                )
            }

            is Failure -> {

                // Returning here means that no rows are inserted and no requests are enqueued.
                return Pair(
                    linkList.error,
                    false
                )
            }
        }

        // Requests are handed to Fetch only after insertDownloads has stored their rows.
        coroutineScope {
            downloadRequests.forEach {
                downloadManager.enqueue(it)
            }
        }

        return Pair(
            null,
            true
        )
    }

    /**
     * Fetches every song again, stores its local path and creates download requests
     * for the songs that have a link.
     */
    suspend fun collectDownloadedSongs(
        songs: List<Song>,
        links: List<
                SongsLinkEntity>
    ): List<
            Request> {

        // Requests are built and recorded here but not enqueued, so the caller must enqueue them.
        val downloadedUrls =
            mutableListOf<
                    Request>()
        songs.forEach { song ->

            val isDownloaded =
                downloadRepository.
                queryDownloadState(song.songId)

            // A song the server does not return is skipped before any destination or row is
            // created for it.
            val latestSong =
                repository.fetchSongFromServer(
                    songId = song.songId
                ) ?: return@forEach

            val link =
                links
                    .firstOrNull { it.id == song.songId }
                    ?.link
                    ?: return@forEach

            // create / get local path
            val destination =
                withContext(
                    Dispatchers.IO
                ) {

                    AddEmptyDownloadedInfoCoroutine(downloadRepository,
                        latestSong
                    ).invoke()
                }

            // songPath is set to the destination so that the updateSong call below persists the
            // local path.
            latestSong.songPath =
                destination

            val request =
                DownloadRequests.createSong(
                        link,
                        destination,
                        latestSong.songId
                )

            // An earlier download record is deleted before the new row is added under the new
            // request id.
            if (isDownloaded) {
                downloadRepository
                    .deleteDownloadWithId(
                        song.songId,
                        destination
                    )
            }

            withContext(
                Dispatchers.IO
            ) {

                // The row is keyed to request.id, the same id that Fetch will report for this
                // request.
                downloadRepository.addSongToDownloads(
                    latestSong,
                    request.id
                )
            }

            withContext(
                Dispatchers.IO
            ) {

                // The song is updated after its download row exists, and it is saved with the new
                // songPath.
                repository.updateSong(
                    latestSong
                )
            }

            downloadedUrls.add(
                request
            )
        }

        return downloadedUrls
    }

    /**
     * Fetches the download link of one song and starts its download, emitting the
     * error on failure or success otherwise.
     */
    operator fun invoke(song: Song): Flow<Pair<GeneralError?, Boolean>> = flow {
        // Whether the song is local is read before the link request, and the result is used only
        // on success.
        val isLocal = repository.fetchSongDetails(song.songId)
        val linkRequest = SongDownloadLinkRequest(song.songId, preferences.songsDownloadQuality,
            preferences.sharedPreferences.getString("current_country", "") ?: "")

        val token = preferences.getToken()

        // Get song download link
        val linkResponse = withContext(Dispatchers.IO) {
            // SongLinkFetch returns the link itself as Success data, or a Failure that carries the
            // error.
            SongLinkFetch(repository, linkRequest, token).fetch()
        }

        when(linkResponse) {
            is Success -> {
                val link = linkResponse.data
                val isDownloaded = isLocal
                if (!isDownloaded) {
                    // Only songs that are not yet local are synced into the library, with the add
                    // flag set to true.
                    linkRepository.dispatchSongSync(song, true)
                }
                // Success is emitted only after downloadSong has either attached observers to an
                // existing task or enqueued a new one.
                downloadSong(song, link)
                emit(Pair(null, true))
            }
            is Failure -> {
                val error = linkResponse.error
                // On failure the song is refreshed from the repository before the error is emitted
                // with false.
                repository.refreshSong(song.songId)
                emit(Pair(error, false))
            }
        }
    }.catch {
        // Any exception from the flow body, including one from downloadSong, becomes an
        // UnknownError with a fixed message and false, and all of the work runs on the IO
        // dispatcher because of flowOn.
        emit(Pair(GeneralError.UnknownError(Throwable("NO_MESSAGE")), false))
    }.flowOn(Dispatchers.IO)
}
