package com.valnodex.ui.views.my_library

import app.mylibrary.MyLibraryEvent
import app.mylibrary.MyLibraryViewModel
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock
import com.valnodex.ui.views.activity_main.MainActivity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import helpers.KeyboardHelper

/*
 * MyLibraryViewModel members that MyLibraryActivity calls and the view model in the build lacks,
 * written from the activity's calls.
 */

/** The library's data: the user's own playlists, fetched from the server when none is stored. */
internal suspend fun MyLibraryViewModel.loadData() {
    getOwnedPlaylists()
}

/** A later resume or a VPN change syncs the user's playlists with the server's. */
internal suspend fun MyLibraryViewModel.syncData() = syncUserPlaylists()

/** The song the player plays (MySongsFragment reads it as cachedUserId). */
internal var MyLibraryViewModel.currentSongId: String?
    get() = cachedUserId
    set(value) {
        cachedUserId = value
    }

/** The screens told of the playing song's id, by tag. */
internal val MyLibraryViewModel.listeners get() = pendingDownloads

/*
 * Download events, handed on to the listeners registered with the download repository
 * (as the view model's onProgress/onResumed/onRemoved/onStarted jobs, app/mylibrary/On*Coroutine).
 */
private fun MyLibraryViewModel.relay(event: (FetchListener) -> Unit) {
    val listeners = synchronized(downloadRepository.fetchListeners) { downloadRepository.fetchListeners.values.toList() }
    listeners.forEach { event(it) }
}

internal fun MyLibraryViewModel.onProgressCoroutine(download: Download, eta: Long, speed: Long) =
    relay { it.onProgress(download, eta, speed) }

internal fun MyLibraryViewModel.onResumedCoroutine(download: Download) = relay { it.onResumed(download) }

internal fun MyLibraryViewModel.onRemovedCoroutine(download: Download) = relay { it.onRemoved(download) }

internal fun MyLibraryViewModel.onErrorCoroutine(download: Download, error: Error, throwable: Throwable?) =
    relay { it.onError(download, error, throwable) }

internal fun MyLibraryViewModel.onStartedCoroutine(download: Download, blocks: List<DownloadBlock>, total: Int) =
    relay { it.onStarted(download, blocks, total) }

internal fun MyLibraryViewModel.onPausedCoroutine(download: Download) = relay { it.onPaused(download) }

internal fun MyLibraryViewModel.onCompletedCoroutine(download: Download) = relay { it.onCompleted(download) }

internal fun MyLibraryViewModel.onCancelledCoroutine(download: Download) = relay { it.onCancelled(download) }

/**
 * The screen's events while it is started. app/mylibrary/ObserveEventsJob handles them all, but it
 * is written against MainActivity's members and the panel's and downloads' pieces not in the build;
 * here the messages and the completion are handled, the player's and downloads' events wait for it.
 */
internal suspend fun MyLibraryViewModel.observeEventsJob(context: MyLibraryActivity) {
    context.repeatOnLifecycle(Lifecycle.State.STARTED) {
        eventFlow.collect { event ->
            when (event) {
                is MyLibraryEvent.ErrorState -> {
                    event.code?.let { KeyboardHelper.showMessage(context, it) }
                    event.text?.let { KeyboardHelper.showMessage(context, it) }
                }
                is MyLibraryEvent.ShowMessageEvent -> {
                    event.messageRes?.let { KeyboardHelper.showMessage(context, it) }
                    event.message?.let { KeyboardHelper.showMessage(context, it) }
                }
                is MyLibraryEvent.CompleteState -> {
                    context.startActivity(Intent(context, MainActivity::class.java))
                    context.finish()
                }
                else -> {}
            }
        }
    }
}
