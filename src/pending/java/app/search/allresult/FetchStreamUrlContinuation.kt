/*
 * Resolves a stream URL for a music video and opens the streaming screen with it. When offline, it
 * only shows a network toast and removes the adapter's loading item. Otherwise it fetches the URL
 * on the IO dispatcher and, on a null or empty result, hands the response to
 * StreamErrorContinuation. With a URL, it clears the loading item, stores the URL on the entity,
 * sends OnClearAll to playback and starts StreamMusicVideoActivity with the entity as the "item"
 * extra.
 */
package app.search.allresult

import android.content.Intent
import android.widget.Toast
import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment
import extensions.showToast
import extensions.showToastRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.playback.events.PlayerAction
import net.ellazo.ApiResponse
import app.repository.FetchVideoStreamUrlCoroutine

class FetchStreamUrlContinuation(
    private val fragment: DeepSearchAllResultFragment,
    private val entity: MusicVideoEntity
) {
    suspend fun run() {
        if (!fragment.networkHelper.isOnline()) {
            withContext(Dispatchers.Main) {
                ShowNetworkErrorContinuation(fragment).run()
            }
        } else {
            val response = withContext(Dispatchers.IO) {
                FetchVideoStreamUrlCoroutine(
                    entity.videoId, fragment.homeRepository
                ).run()
            }
            val u = response.data
            if (u.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {StreamErrorContinuation(response, fragment).run()}
            } else {
                withContext(Dispatchers.Main) {ResetAdapterContinuation(fragment).run()}
                // The URL is set before the intent is built so that the entity passed as the extra
                // carries it.
                entity.streamUrl = u
                fragment.playbackViewModel().send(PlayerAction.OnClearAll())
                fragment.startActivity(
                    Intent(fragment.context,
                        StreamMusicVideoActivity::class.java
                    ).putExtra("item", entity)
                )
            }
        }
    }

    class StreamErrorContinuation(
        private val response: ApiResponse<String>,
        private val fragment: DeepSearchAllResultFragment
    ) {
        suspend fun run() {
            val msg = response.error
            val err = response.errorId
            // A 403 resets the player instead of showing an error
            when {
                err == 403 -> fragment.playbackViewModel().send(PlayerAction.OnReset())
                // With no message, errorId itself is used as the string resource to show, falling
                // back to request_failed when errorId is null; for example, a null errorId with an
                // empty message shows request_failed.
                msg.isNullOrEmpty() -> fragment.showToastRes(err ?: R.string.request_failed)
                else -> fragment.showToast(msg)
            }
        }
    }

    class ShowNetworkErrorContinuation(
        private val fragment: DeepSearchAllResultFragment
    ) {
        suspend fun run() {
            Toast.makeText(fragment.context, R.string.check_network_connection, Toast.LENGTH_LONG).show()
            fragment.videosAdapter.clearLoadingItem()
        }
    }

    class ResetAdapterContinuation(
        private val fragment: DeepSearchAllResultFragment
    ) {
        suspend fun run() {
            fragment.videosAdapter.clearLoadingItem()
        }
    }
}
