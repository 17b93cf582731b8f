// Waiting room of MainViewModel (app/mainactivity/MainViewModel.kt): its imports and members whose
// pieces are not in the build yet. Each moves back into MainViewModel, at its place in the class,
// when its pieces compile; delete this file once empty. What each still needs:
//   forEachDownload: DownloadItem and DownloadRepository.activeDownloads exist nowhere;
//   exportSongs: AppExecutors/RunnableTask (app/core, pending), ArtworkLoadTask (CustomGlideModule, SongKeys);
//   processVideo: UpdateVideoPathCoroutine (pending) takes (oldPath, newPath, mediaId), not the entity;
//   savePlaylistInfo: SavePlaylistInfoCoroutine (+ app.report.ui.VideoType) exist nowhere;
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
            // Each key's value is looked up again, so a key mapped to null counts as a missing
            // download.
            for (key in downloadRepository.activeDownloads.keys) {
                val download = downloadRepository.activeDownloads[key]
                if (download != null) {
                    // The action runs later on the main looper, after the lock is released, so it
                    // sees the item as captured here even if the map has since changed.
                    mainHandler.post { action(download) }
                    // Live entries skip the removal below.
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

    /**
     * context may be null; it is passed to ArtworkLoadTask unchecked.
     */
    fun exportSongs(context: Context?, inputSongs: List<Song>) {
        // Nothing is scheduled for an empty list.
        if (inputSongs.isEmpty()) return

        // A copy is handed to the background task so later changes to the caller's list cannot
        // reach it.
        val taskSongs = inputSongs.toList()

        // A new AppExecutors is built on every call. The task gets this view model along with the
        // copied songs.
        AppExecutors().runOnBackground(
            ArtworkLoadTask(
                taskSongs,
                context,
                this
            )
        )
    }

    fun processVideo(entity: MusicVideoEntity?) {
        // CoroutineErrors joins the IO context here. savePlaylistInfo and the copy jobs run
        // without it.
        viewModelScope.launch(Dispatchers.IO + CoroutineErrors) {
            // entity may be null and is passed through as it is.
            UpdateVideoPathCoroutine(this@MainViewModel, entity)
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

    /**
     * The song download table and the repository's cached path are both updated so readers of
     * either agree on the file location.
     */
    fun updateSongPathAfterCopy(songId: String, path: String?, fileName: String) =
        viewModelScope.launch(Dispatchers.IO) {
            // The table is written first. If updatePath throws, the repository's cached path is
            // left unchanged.
            appDatabase.songDownloadInfoDao().updatePath(songId, path, fileName)
            downloadRepository.updateSongPath(songId, path)
        }

    fun copyVideoFile(videoId: String, path: String?, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The job is built inside the IO coroutine, so its work starts off the main thread.
            UpdateVideoPathAfterCopyJob(null, this@MainViewModel, videoId, path, fileName)
        }
    }
