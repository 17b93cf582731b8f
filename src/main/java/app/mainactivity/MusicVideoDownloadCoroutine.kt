/*
 * Runs the video use case's fetch-and-download flow for the entity, emitting a player reset from
 * its callback and an item-ref event for each collected value.
 */
package app.mainactivity

import app.playback.events.PlayerAction
import com.valnodex.data.local.models.music_video.MusicVideoEntity

internal suspend fun MainViewModel.downloadTheMusicVideo(entity: MusicVideoEntity) {
    videoUseCases
        .fetchVideoUrlAndDownload
        .invoke(entity) {
            emitEvent(PlayerAction.OnReset())
        }
        .collect { e ->
            emitEvent(PlayerAction.OnSetItemRef(2, e, null))
        }
}
