// Waiting room of MainViewModel (app/mainactivity/MainViewModel.kt): its imports and members whose
// pieces are not in the build yet. Each moves back into MainViewModel, at its place in the class,
// when its pieces compile; delete this file once empty. What each still needs:
//   forEachDownload: DownloadItem and DownloadRepository.activeDownloads exist nowhere;
//   addSongsToPlaylist: PlaylistUseCases.addSongToPlaylist (AddSongToPlaylistHolder) has no invoke returning pairs;
//   exportSongs: AppExecutors/RunnableTask (app/core, pending), ArtworkLoadTask (CustomGlideModule, SongKeys);
//   deleteSong: SongRepository.fetchSong, DownloadRepository.deleteSongFiles, copyFileToInternal;
//   processVideo: UpdateVideoPathCoroutine (pending) takes (oldPath, newPath, mediaId), not the entity;
//   processSongs, savePlaylistInfo, copyFileToInternal: ProcessSongsCoroutine,
//     SavePlaylistInfoCoroutine (+ app.report.ui.VideoType), CopyFileCoroutine exist nowhere;
//   updateSongPathAfterCopy, copyVideoFile: the copied path may be null but the DAOs take a non-null path
//     (MainViewModel's copyVideoFile is the storage screen's).
import app.core.AppExecutors
import app.download.DownloadItem
import app.report.ui.VideoType

    // Hands every tracked download to the action on the main thread; entries without a download are dropped.
    private fun forEachDownload(action: (DownloadItem) -> Unit) {
        // Callers that touch activeDownloads elsewhere must lock the same map object for this walk
        // to see a consistent set of keys.
        synchronized(downloadRepository.activeDownloads) {
            for (key in downloadRepository.activeDownloads.keys) {
                val download = downloadRepository.activeDownloads[key]
                if (download != null) {
                    // The action runs later on the main looper, after the lock is released, so it
                    // sees the item as captured here even if the map has since changed.
                    mainHandler.post { action(download) }
                    continue
                }
                // Entries whose download is null are removed while iterating the key set under the
                // same lock; a HashMap-style key iterator can throw
                // ConcurrentModificationException on the next step, so removal here is only safe
                // if the map tolerates it.
                downloadRepository.activeDownloads.remove(key)
            }
        }
    }

    fun addSongsToPlaylist(playlistId: String, list: List<Song>?) = viewModelScope.launch(Dispatchers.IO) {
        val useCase = playlistUseCases.addSongToPlaylist
        // Each pair from the use case carries a resource id first and a message second; each is
        // forwarded to the UI as it arrives.
        useCase(list, playlistId).collect { p0 ->
            val resId = p0.first
            val message = p0.second
            emitEvent(
                PlayerAction.OnSetItemRef(message, resId)
            )
        }
    }

    fun exportSongs(context: Context?, inputSongs: List<Song>) {
        // Nothing is scheduled for an empty list.
        if (inputSongs.isEmpty()) return

        // A copy is handed to the background task so later changes to the caller's list cannot
        // reach it.
        val taskSongs = inputSongs.toList()

        AppExecutors().runOnBackground(
            ArtworkLoadTask(
                taskSongs,
                context,
                this
            )
        )
    }

    fun deleteSong(
        songEntity: Song,
        resolver: ContentResolver?,
        intentLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Songs without a stored path have nothing to copy or delete, so the whole removal is
        // skipped.
        if (songEntity.songPath.isNotEmpty().not()) return@launch

        // This only launches a new coroutine and returns at once, so the copy is not finished
        // before the download record and files below are deleted.
        copyFileToInternal(songEntity.songPath, resolver, intentLauncher)

        // The download record is deleted only when the repository still knows the song; the files
        // are deleted either way.
        songRepository.fetchSong(songEntity.songId)?.let {
            downloadRepository.deleteDownloadWithId(it.songId)
        }
        downloadRepository.deleteSongFiles(songEntity.songId)
    }

    fun processVideo(entity: MusicVideoEntity?) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
            UpdateVideoPathCoroutine(this@MainViewModel, entity)
        }
    }

    fun processSongs(list: List<Song>?) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
            ProcessSongsCoroutine(null, this@MainViewModel, list)
        }
    }

    fun savePlaylistInfo(
        id: String,
        type: VideoType?,
        title: String,
        subtitle: String,
        cover: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            SavePlaylistInfoCoroutine(this@MainViewModel, type, id, title, subtitle, cover)
        }
    }

    fun copyFileToInternal(
        uri: String,
        resolver: ContentResolver?,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        viewModelScope.launch {
            CopyFileCoroutine(uri, resolver, launcher)
        }
    }

    /**
     * The song download table and the repository's cached path are both updated so readers of
     * either agree on the file location.
     */
    fun updateSongPathAfterCopy(songId: String, path: String?, fileName: String) =
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.songDownloadInfoDao().updatePath(songId, path, fileName)
            downloadRepository.updateSongPath(songId, path)
        }

    fun copyVideoFile(videoId: String, path: String?, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            UpdateVideoPathAfterCopyJob(null, this@MainViewModel, videoId, path, fileName)
        }
    }
