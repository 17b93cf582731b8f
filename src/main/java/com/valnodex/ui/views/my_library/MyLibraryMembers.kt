package com.valnodex.ui.views.my_library

import app.mylibrary.MyLibraryViewModel
import app.mylibrary.OnProgressCoroutine
import app.mylibrary.OnRemovedCoroutine
import app.mylibrary.OnResumedCoroutine
import app.mylibrary.OnStartedCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock

/*
 * MyLibraryViewModel members that MyLibraryActivity calls and the view model in the build lacks,
 * written from the activity's calls.
 */

/** The library's data: the user's own playlists, fetched from the server when none is stored. */
internal suspend fun MyLibraryViewModel.loadData() {
    // Runs to completion before returning, so whatever follows loadData sees the owned playlists
    // already loaded.
    getOwnedPlaylists()
}

/** A later resume or a VPN change syncs the user's playlists with the server's. */
internal suspend fun MyLibraryViewModel.syncData() = syncUserPlaylists()

/** The song the player plays (MySongsFragment reads it as cachedUserId). */
internal var MyLibraryViewModel.currentSongId: String?
    get() = cachedUserId
    set(value) {
        // Both names read and write the one cachedUserId, so a write through either is seen by the
        // other.
        cachedUserId = value
    }

/** The screens told of the playing song's id, by tag. */
internal val MyLibraryViewModel.listeners get() = pendingDownloads

/*
 * Download events, handed on to the listeners registered with the download repository: the view
 * model's onProgress/onResumed/onRemoved/onStarted jobs (app/mylibrary/On*Coroutine), and the same
 * hand-on for the events that have no job of their own.
 */
private fun MyLibraryViewModel.relay(event: (FetchListener) -> Unit) {
    // The listeners are copied under the map's lock and called outside it, so a listener that
    // registers or unregisters while handling an event changes the map, not this loop.
    val listeners = synchronized(downloadRepository.fetchListeners) { downloadRepository.fetchListeners.values.toList() }
    listeners.forEach { event(it) }
}

/**
 * Each On*Coroutine object is launched as a suspend block on viewModelScope, so it is cancelled
 * when the view model is cleared. The cast is unchecked and is the only check on the job's type.
 */
@Suppress("UNCHECKED_CAST")
private fun MyLibraryViewModel.launchRelay(job: Any) = viewModelScope.launch(block = job as suspend CoroutineScope.() -> Unit)

/**
 * The job constructors take their arguments in different orders (this first here, null first for
 * resumed and removed); keep each one as it stands.
 */
internal fun MyLibraryViewModel.onProgressCoroutine(download: Download, eta: Long, speed: Long) =
    launchRelay(OnProgressCoroutine(this, download, eta, speed, null))

internal fun MyLibraryViewModel.onResumedCoroutine(download: Download) = launchRelay(OnResumedCoroutine(null, download, this))

internal fun MyLibraryViewModel.onRemovedCoroutine(download: Download) = launchRelay(OnRemovedCoroutine(null, download, this))

/**
 * Error, paused, completed and cancelled start no coroutine: they reach the listeners at once, on
 * the calling thread.
 */
internal fun MyLibraryViewModel.onErrorCoroutine(download: Download, error: Error, throwable: Throwable?) =
    relay { it.onError(download, error, throwable) }

internal fun MyLibraryViewModel.onStartedCoroutine(download: Download, blocks: List<DownloadBlock>, total: Int) =
    launchRelay(OnStartedCoroutine(this, download, blocks, total, null))

internal fun MyLibraryViewModel.onPausedCoroutine(download: Download) = relay { it.onPaused(download) }

internal fun MyLibraryViewModel.onCompletedCoroutine(download: Download) = relay { it.onCompleted(download) }

internal fun MyLibraryViewModel.onCancelledCoroutine(download: Download) = relay { it.onCancelled(download) }

/** The screen's events while it is started: app/mylibrary/ObserveEventsJob handles them. */
internal suspend fun MyLibraryViewModel.observeEventsJob(context: MyLibraryActivity) =
    app.mylibrary.observeEventsJob(context)
