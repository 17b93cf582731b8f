/*
 * Runs the fetch-and-download flow, suspending until it completes, and reports its errors through
 * DownloadEventCollector.
 */
package app.mylibrary

import com.valnodex.data.local.models.song.Song

suspend fun MyLibraryViewModel.downloadTheSong(song: Song) {
    songUseCases.fetchAndDownloadSong(song).collect(DownloadEventCollector(this))
}
