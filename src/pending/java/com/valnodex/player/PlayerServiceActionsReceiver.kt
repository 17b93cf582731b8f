/*
 * Routes broadcast actions to the shared SparsePlayer: play/pause, previous and next each map to
 * one player call, while stop depends on whether the main screen is running.
 */
package com.valnodex.player

import android.content.Context
import android.content.Intent

import com.valnodex.ui.views.activity_main.MainActivity

import core.base.player.BaseActionsReceiver
import core.base.player.SparsePlayer

class PlayerServiceActionsReceiver : BaseActionsReceiver() {

    /**
     * Must be assigned before any broadcast arrives, because every recognised action reads it.
     */
    lateinit var sparsePlayer: SparsePlayer

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Runs after the base receiver, so action-less intents still reach it.
        val intentAction = intent.action ?: return

        when (intentAction) {
            "sparse_play_pause_song_action" -> sparsePlayer.togglePlayPause()
            "sparse_previous_song_action" -> sparsePlayer.skipToPrevious()
            "sparse_next_song_action" -> sparsePlayer.skipToNext()
            "sparse_stop_song_action" -> {
                // While the main screen is running only playback stops; otherwise the service goes too
                if (MainActivity.isRunning) {
                    sparsePlayer.stop()
                    // With no callback set, playback stops silently.
                    sparsePlayer.callback?.onPlayerStopped()
                } else {
                    // Skips the stopped callback and stops only the inner player before ending the
                    // service.
                    sparsePlayer.player?.stop()
                    context.stopService(Intent(context, PlayerService::class.java))
                }
            }
        }
    }
}
