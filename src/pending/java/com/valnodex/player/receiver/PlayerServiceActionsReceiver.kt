package com.valnodex.player.receiver

import android.content.Context
import android.content.Intent
import base.BaseBroadcastReceiver
import com.valnodex.player.PlayerService
import com.valnodex.ui.views.activity_main.MainActivity
import playback.SparsePlayer

/**
 * Receives player actions and execute them.
 *
 * @property sparsePlayer player that executes the received actions
 */
class PlayerServiceActionsReceiver : BaseBroadcastReceiver() {
    //region Properties
    lateinit var sparsePlayer: SparsePlayer
    //endregion

    //region On Receive Function
    /**
     * This function will be invoked onReceive data.
     *
     * play/pause, stop, next and previous action will be read from the action data and player has
     * to behave accordingly.
     *
     * @param context context used to stop the player service
     * @param intent received intent to get the data from it
     */
    override fun onReceive(context: Context, intent: Intent) {
        // The base class handles the broadcast first, and only then is the action dispatched to
        // the player.
        super.onReceive(context, intent)

        when (intent.action) {

            //region Sub Actions
            "sparse_play_pause_song_action" -> {
                sparsePlayer.togglePlayPause()
            }

            "sparse_stop_song_action" -> {
                // When the main screen is active, playback stops but the service stays alive so
                // the UI can handle the stop through its callback.
                if (MainActivity.isActive) {
                    sparsePlayer.stopPlayback()
                    sparsePlayer.playerCallback?.onStopRequested()
                    return
                }

                // With no active main screen, the player is stopped and the whole service is shut
                // down.
                sparsePlayer.exoPlayer?.stop()
                context.stopService(Intent(context, PlayerService::class.java))
            }

            "sparse_next_song_action" -> {
                sparsePlayer.playNext()
            }

            "sparse_previous_song_action" -> {
                sparsePlayer.playPrevious()
            }
            //endregion
        }
    }
    //endregion
}
